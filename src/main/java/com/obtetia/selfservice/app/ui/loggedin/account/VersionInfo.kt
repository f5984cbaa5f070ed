package com.obtetia.selfservice.app.ui.loggedin.account

/**
 * What the about screen shows of this build: version text, last-update text and commit id.
 */
data class VersionInfo(
    val version: String,
    val lastUpdate: String,
    val commitId: String
)
