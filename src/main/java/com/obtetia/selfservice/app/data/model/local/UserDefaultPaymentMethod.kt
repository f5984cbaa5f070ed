package com.obtetia.selfservice.app.data.model.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The default card (its server id) a user chose, by the user's email.
 */
@Entity
data class UserDefaultPaymentMethod(
    @Id var id: Long = 0,
    val userEmail: String?,
    val defaultPaymentMethodID: Int,
)
