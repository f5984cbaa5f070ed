package com.obtetia.selfservice.app.data.model.local

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * A trip of the user as stored on the device. type: 1 upcoming, 2 past, 3 cancelled. The
 * parameter order is the one of BookedTrip_ (ObjectBox reads through this constructor).
 */
@Entity
data class BookedTrip(
    @Id var id: Long = 0,
    var type: Int,
    var extendedWindow: Boolean? = null,
    var cancellable: Boolean? = null,
    @Convert(converter = VehicleStatusEnumConverter::class, dbType = Int::class)
    var vehicleStatus: VehicleStatusEnum? = null,
    @Convert(converter = WillcallStatusEnumConverter::class, dbType = Int::class)
    var willcallStatus: WillcallStatusEnum? = null,
    @Convert(converter = TripRatingConverter::class, dbType = String::class)
    var rating: TripRating? = null,
    val tripId: String,
    @Convert(converter = AddressConverter::class, dbType = String::class)
    val pickupLocation: Address? = null,
    @Convert(converter = AddressConverter::class, dbType = String::class)
    val dropoffLocation: Address? = null,
    var pickupRequested: Boolean? = null,
    var earliestPickupTimeIso8601: String? = null,
    var latestPickupTimeIso8601: String? = null,
    var earliestDropoffTimeIso8601: String? = null,
    var latestDropoffTimeIso8601: String? = null,
    @Convert(converter = TripStatusEnumConverter::class, dbType = Int::class)
    var status: TripStatusEnum? = null,
    @Convert(converter = TripCostAmountConverter::class, dbType = String::class)
    var costAmount: TripCostAmount? = null,
    var pickupTime: String? = null,
    var dropoffTime: String? = null,
    @Convert(converter = TripFundingConverter::class, dbType = String::class)
    val funding: TripFunding? = null,
    val personalAssistant: Boolean? = null,
    val companions: Int? = null,
    val children: Int? = null,
    val otherPassengers: Int? = null,
    val pickupNote: String? = null,
    val dropoffNote: String? = null,
    val mobilityAidLabel: String? = null,
    val mobilityAidCode: String? = null,
    @Convert(converter = TripPaymentMethodsConverter::class, dbType = String::class)
    val paymentMethod: TripPaymentMethod? = null,
    var isNextTrip: Boolean = false,
    var updatedTimeMillis: Long? = null,
    var isSyncedWithServer: Boolean? = null,
    var transportationProvider: String? = null,
    var vehiclePublicId: String? = null,
    var driverName: String? = null,
)
