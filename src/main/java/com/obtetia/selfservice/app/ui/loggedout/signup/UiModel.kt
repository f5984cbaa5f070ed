package com.obtetia.selfservice.app.ui.loggedout.signup

import com.obtetia.selfservice.app.utils.Event

/**
 * Pairs an optional error-message event with an optional success response-code event.
 */
data class UiModel(
  val showError: Event<String>?,
  val showSuccess: Event<Int>?
  )
