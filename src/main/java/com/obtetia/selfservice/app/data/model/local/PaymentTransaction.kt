package com.obtetia.selfservice.app.data.model.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A payment transaction of the user; amount is in minor units, as the server sends it.
 */
@Entity
data class PaymentTransaction(
    @Id var id: Long = 0,
    val referenceName: String?,
    val timestamp: String?,
    val currency: String?,
    val amount: Int?,
)
