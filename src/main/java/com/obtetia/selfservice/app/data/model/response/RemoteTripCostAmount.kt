/*
 * Holds a trip's cost figures as whole numbers. Only currency and totalAmount have no default, and
 * the other amounts default to null.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteTripCostAmount (
  val currency: String,
  val majorFundingSourceAmount: Int? = null,
  val sponsorFundingSourceAmount: Int? = null,
  val copayAmount: Int? = null,
  val additionalPassengerAmount: Int? = null,
  val totalAmount: Int
)
