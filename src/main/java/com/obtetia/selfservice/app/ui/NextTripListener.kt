package com.obtetia.selfservice.app.ui

/** Told by SharedViewModelForLoggedin when the followed next trip has finished. */
interface NextTripListener {
    fun tripCompleted()
}
