/*
 * Makes stored payment methods mirror the given list, matched by idFromServer: stored cards
 * missing from it are deleted, and matching cards are replaced.
 */
package com.obtetia.selfservice.app.data.database

import com.obtetia.selfservice.app.data.model.local.PaymentMethod

fun LocalDataSource.syncSavePaymentMethods(
    validCards: List<PaymentMethod>
) {
    val validIds = validCards.map { it.idFromServer }
    val existingCards = paymentMethodBox.all

    existingCards.forEach { existing ->
        if (!validIds.contains(existing.idFromServer)) {
            paymentMethodBox.remove(existing.id)
        }
    }

    validCards.forEach { newCard ->
        val existing = existingCards.firstOrNull { it.idFromServer == newCard.idFromServer }
        if (existing != null) {
            // Deleting the old row first keeps a single row per server id.
            paymentMethodBox.remove(existing.id)
        }
        paymentMethodBox.put(newCard)
    }

}
