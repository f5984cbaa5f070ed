package com.obtetia.selfservice.app.ui.loggedout.signup

/**
 * A row of the US state list: a state with its two-letter abbreviation, or, with no abbreviation,
 * the header row of an initial letter.
 */
data class StateOfUS(val name: String, val abbreviations: String?)
