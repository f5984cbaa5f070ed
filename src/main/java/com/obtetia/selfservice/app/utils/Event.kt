package com.obtetia.selfservice.app.utils

/**
 * A value exposed through LiveData that is to be handled once (a navigation, a dialog): the
 * first consume() returns it, later calls return null.
 */
open class Event<out T>(private val content: T) {

    var consumed: Boolean = false
        private set

    fun consume(): T? =
        if (consumed) null else content.also { consumed = true }
}
