package com.obtetia.selfservice.app.utils

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {
    override fun onChanged(event: Event<T>) {
        // Only a non-null result of consume() reaches the callback, so handled content is not
        // delivered again.
        event.consume()?.let {
            onEventUnhandledContent(it)
        }
    }
}
