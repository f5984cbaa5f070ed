package com.obtetia.selfservice.app.data.model.local

/**
 * This enum will specify the state of the payment transactions.
 */
enum class PaymentTransactionStatusEnum {
    /**
     * Reordering these constants changes their ordinals and any ordering based on them.
     */
    Billed,
    Rejected,
    Pending,
    Other,
}
