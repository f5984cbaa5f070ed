package com.obtetia.selfservice.app.data.model.local

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * This class is used for saving and retrieving info about the payment methods
 * ObjectBox database will generate according variation of this class
 */
@Entity
data class PaymentMethod(
    /**
     * ObjectBox database ID
     */
    @Id
    var id: Long = 0,
    val name: String,
    val provider: String?,
    val idFromServer: Int,
    val valid: Boolean,
)
