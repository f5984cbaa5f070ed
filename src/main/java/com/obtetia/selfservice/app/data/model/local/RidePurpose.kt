package com.obtetia.selfservice.app.data.model.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A trip purpose the user may book with, as the server's id and its display value.
 */
@Entity
data class RidePurpose(
    @Id var id: Long = 0,
    var idOnServer: String? = null,
    var value: String? = null,
)
