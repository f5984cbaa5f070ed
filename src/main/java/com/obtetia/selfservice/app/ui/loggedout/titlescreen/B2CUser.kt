/*
 * Declares a class whose only constructor is private, so no outside code can create one.
 */
package com.obtetia.selfservice.app.ui.loggedout.titlescreen

class B2CUser private constructor()
