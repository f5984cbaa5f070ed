// Stand-in for the transit agency's REST server, used by tests and the start command: the rules for
// trips - quote and validation, booking, cancelling, rating, and where a trip's vehicle is and what
// it reports, worked out from the trip's times and the clock. Not the agency's real dispatcher.
package com.obtetia.selfservice.stubs.server

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit

/** Trips not yet done: the vehicle and the clock move them on. */
val LIVE = setOf("SCHEDULED", "ACCEPTED", "ASSIGNED", "ACTIVE")
private val ASSIGN_LEAD = Duration.ofMinutes(60)  // a vehicle is given to a trip this long before pick-up
private val APPROACH = Duration.ofMinutes(20)     // the vehicle leaves for the pick-up this long before it
private val BOARDING = Duration.ofMinutes(2)

// The app reads and writes times as UTC with milliseconds (utils/DateUtils ISO_8601_PATTERN).
fun iso(t: Instant, zone: ZoneId): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(t.atOffset(ZoneOffset.UTC))

fun parseTime(s: String, zone: ZoneId): Instant = runCatching { OffsetDateTime.parse(s).toInstant() }
    .recoverCatching { LocalDateTime.parse(s).atZone(zone).toInstant() }
    .recoverCatching { LocalDate.parse(s).atStartOfDay(zone).toInstant() }
    .getOrElse { fail(400, "The time $s could not be read.") }

/** Driving time at 30 km/h plus 5 minutes, in whole minutes. */
fun travelTime(a: LatLng, b: LatLng): Duration = Duration.ofMinutes(5 + (a.metresTo(b) / 500).toLong())

class Quote(
    val pickup: Loc, val dropoff: Loc, val pickupAt: Instant, val dropoffAt: Instant, val windowMinutes: Long,
    val extended: Boolean, val funding: Map<String, Any?>, val copay: Int, val passengerAmount: Int,
)

/** A booking address (RemoteBookingAddress): its own coordinates when sent, else found in the gazetteer. */
fun Realm.resolve(m: Map<String, Any?>?): Loc? {
    m ?: return null
    val known = gazetteer.geocode(m.str("name"), m.str("streetNumber"), m.str("addressString"))
    val lat = m.dbl("latitude")
    val lng = m.dbl("longitude")
    if (lat == null || lng == null) return known
    return Loc(m.str("name"), m.str("streetNumber"), m.str("addressString"), m.str("city"), m.str("postcode"), m.str("county"),
        m.str("state"), m.str("country"), LatLng(lat, lng), id = known?.id)
}

/** Validation and fare of a NewTripRequest: service area, advance booking, purpose cost + additional passengers. */
fun Realm.quote(u: User, b: Map<String, Any?>, now: Instant): Quote {
    val a = u.agency
    val pickup = resolve(b.obj("pickupAddress")) ?: tripFail("The pick-up address could not be found.")
    val dropoff = resolve(b.obj("dropoffAddress")) ?: tripFail("The drop-off address could not be found.")
    if (!a.inArea(pickup.at)) tripFail("The pick-up address is outside the service area.", "outside_service_area")
    val travel = travelTime(pickup.at, dropoff.at)
    val pickupAt = b.str("pickupTime")?.let { parseTime(it, a.zone) }
        ?: b.str("dropoffTime")?.let { parseTime(it, a.zone).minus(travel).minusSeconds(60 * a.pickupWindowMinutes) }
        ?: tripFail("A pick-up or drop-off time is needed.")
    val major = b.obj("funding")?.obj("majorFundingSource")?.str("id")
    val funding = a.funding.firstOrNull { it.str("id") == major } ?: a.funding.firstOrNull()
    val advance = funding?.int("minimumAdvanceBookingMinutes") ?: a.config.int("orderTimeBufferMinutes") ?: 0
    if (pickupAt < now.plusSeconds(60L * advance)) tripFail("Trips must be booked at least $advance minutes ahead.")
    val purposeId = b.obj("funding")?.obj("purpose")?.str("id")
    val purpose = purposeId?.let { id -> a.purposes.firstOrNull { it.id == id } ?: tripFail("This ride purpose is not offered.") }
    val passengers = listOf("companions", "children", "otherPassengers").sumOf { b.int(it) ?: 0 }
    // The window widens when the agency has no free vehicle left around that time.
    val busy = trips.count { it.user.agency === a && it.status in LIVE && Duration.between(it.pickupAt, pickupAt).abs() < Duration.ofMinutes(30) }
    val extended = busy >= a.vehicles.size
    return Quote(pickup, dropoff, pickupAt, pickupAt.plus(travel), a.pickupWindowMinutes * if (extended) 2 else 1, extended,
        fundingJson(funding, purpose),
        purpose?.cost ?: a.baseFare, passengers * a.passengerFare)
}

fun Quote.json(u: User) = mapOf(
    "valid" to true, "currency" to u.agency.currency, "copayAmount" to copay, "additionalPassengerAmount" to passengerAmount,
    "totalAmount" to copay + passengerAmount, "pickupTime" to iso(pickupAt, u.agency.zone), "dropoffTime" to iso(dropoffAt, u.agency.zone),
    "extendedWindow" to extended,
)

fun Realm.book(u: User, b: Map<String, Any?>, now: Instant): Trip {
    if (!u.bookingsAllowed) tripFail("This account may not book trips.")
    val q = quote(u, b, now)
    val card = b.int("paymentMethodId")?.let { id -> u.cards.firstOrNull { it.id == id } ?: tripFail("The card is not on this account.") }
    val total = q.copay + q.passengerAmount
    if (card == null && total > u.balance) tripFail("The account balance does not cover this trip.")
    val code = b.obj("mobilityDevice")?.str("code")
    val request = b + ("mobilityDevice" to code?.let { c -> mapOf("code" to c, "label" to u.agency.mobilityDevices.firstOrNull { it["code"] == c }?.get("label")) })
    val trip = Trip(nextTripId(), u, q.pickup, q.dropoff, q.pickupAt, q.dropoffAt, q.windowMinutes, "SCHEDULED", null, q.copay,
        q.passengerAmount, card, q.funding, q.extended, request)
    if (card == null) u.charge("Trip ${trip.id}", total, now)
    trips += trip
    return trip
}

fun Realm.cancellable(t: Trip, now: Instant) = t.user.cancelsAllowed && t.status in LIVE && t.status != "ACTIVE" &&
    now < t.pickupAt.minusSeconds(60L * (t.user.agency.config.int("cancelDenyMinutes") ?: 0))

/** Cancels the trip if it may still be cancelled; a trip paid from the balance is refunded. */
fun Realm.cancel(t: Trip, now: Instant): Boolean {
    advance(t, now)
    if (!cancellable(t, now)) return false
    t.status = "CANCEL"
    if (t.card == null) t.user.charge("Refund trip ${t.id}", -(t.copay + t.passengerAmount), now)
    return true
}

/** Moves a live trip on with the clock: a vehicle is given, it sets off (ACTIVE), it drops off (COMPLETE). */
fun Realm.advance(t: Trip, now: Instant) {
    if (t.status !in LIVE) return
    if (t.vehicle == null && now >= t.pickupAt.minus(ASSIGN_LEAD)) {
        t.vehicle = t.user.agency.vehicles.minByOrNull { v ->
            trips.count { it.vehicle === v && it.status in LIVE && it.pickupAt.minus(APPROACH) < t.dropoffAt && it.dropoffAt > t.pickupAt.minus(APPROACH) }
        }
    }
    if (t.vehicle == null) return
    t.status = when {
        now >= t.dropoffAt -> "COMPLETE"
        now >= t.pickupAt.minus(APPROACH) -> "ACTIVE"
        t.status == "SCHEDULED" -> "ASSIGNED"
        else -> t.status
    }
}

class VehicleState(val status: String, val at: LatLng?)

/** Where the vehicle waits before a trip: the last drop-off it made, else its depot. */
private fun Realm.restingPlace(v: Vehicle, before: Instant, except: Trip?) = trips
    .filter { it.vehicle === v && it !== except && it.status !in setOf("CANCEL", "NOSHOW") && it.dropoffAt <= before }
    .maxByOrNull { it.dropoffAt }?.dropoff?.at ?: v.depot

fun Realm.vehicleState(t: Trip, now: Instant): VehicleState {
    advance(t, now)
    val v = t.vehicle
    val leave = t.pickupAt.minus(APPROACH)
    fun part(from: Instant, to: Instant) = (now.toEpochMilli() - from.toEpochMilli()).toDouble() / (to.toEpochMilli() - from.toEpochMilli())
    val s = when {
        t.status == "CANCEL" -> VehicleState("cancel", null)
        t.status == "NOSHOW" -> VehicleState("noshow", null)
        v == null -> VehicleState("not_allocated", null)
        t.status == "COMPLETE" -> VehicleState("completed", t.dropoff.at)
        now < leave -> VehicleState("allocated", restingPlace(v, leave, t))
        now < t.pickupAt -> VehicleState("arriving", restingPlace(v, leave, t).towards(t.pickup.at, part(leave, t.pickupAt)))
        now < t.pickupAt.plus(BOARDING) -> VehicleState("arrived", t.pickup.at)
        else -> VehicleState("in_progress", t.pickup.at.towards(t.dropoff.at, part(t.pickupAt.plus(BOARDING), t.dropoffAt)))
    }
    return VehicleState(t.fixedVehicleStatus ?: s.status, t.fixedPosition ?: s.at)
}

/** RemoteVehicleStatus of the trip. */
fun Realm.vehicleStatusJson(t: Trip, now: Instant): Map<String, Any?> {
    val s = vehicleState(t, now)
    val z = t.user.agency.zone
    val v = t.vehicle
    // Stops the vehicle makes for other riders before this rider's pick-up and drop-off.
    fun stopsBefore(end: Instant) = trips.filter { it.vehicle === v && v != null && it !== t && it.status in LIVE }
        .sumOf { o -> listOf(o.pickupAt, o.dropoffAt).count { it > now && it < end } }
    return mapOf(
        "latitude" to s.at?.lat, "longitude" to s.at?.lng, "locationTimestamp" to s.at?.let { iso(now, z) }, "status" to s.status,
        "estimatedPickup" to iso(t.pickupAt, z), "estimatedDropoff" to iso(t.dropoffAt, z),
        "stopsBeforePickup" to stopsBefore(t.pickupAt), "stopsBeforeDropoff" to stopsBefore(t.dropoffAt),
        "dropoffCoordinates" to mapOf("latitude" to t.dropoff.at.lat, "longitude" to t.dropoff.at.lng),
        "vehicleId" to v?.id, "vehiclePublicId" to v?.publicId,
    )
}

/** RemoteVehiclePosition: from the trip the vehicle is on, else where it rests. */
fun Realm.vehiclePositionJson(v: Vehicle, now: Instant): Map<String, Any?> {
    val on = trips.filter { it.vehicle === v }.onEach { advance(it, now) }.firstOrNull { it.fixedPosition != null || it.status == "ACTIVE" }
    val at = on?.let { vehicleState(it, now).at } ?: restingPlace(v, now, null)
    return mapOf("latitude" to at.lat, "longitude" to at.lng, "locationTimestamp" to iso(now, agencies.first { v in it.vehicles }.zone))
}

/** RemoteBookedTrip. */
fun Realm.tripJson(t: Trip, now: Instant): Map<String, Any?> {
    val s = vehicleState(t, now)
    val a = t.user.agency
    val z = a.zone
    val window = Duration.ofMinutes(t.windowMinutes)
    val payment = t.card?.let { mapOf("name" to it.name, "provider" to it.provider, "id" to it.id, "paymentTarget" to "card") }
        ?: mapOf("name" to "Account balance", "provider" to "balance", "paymentTarget" to "balance")
    val r = t.request
    return mapOf(
        "tripId" to t.id, "pickupLocation" to t.pickup.remote(), "dropoffLocation" to t.dropoff.remote(), "pickupRequested" to (r["pickupTime"] != null),
        "earliestPickupTime" to iso(t.pickupAt, z), "latestPickupTime" to iso(t.pickupAt.plus(window), z),
        "earliestDropoffTime" to iso(t.dropoffAt, z), "latestDropoffTime" to iso(t.dropoffAt.plus(window), z), "status" to t.status,
        "costAmount" to mapOf("currency" to a.currency, "majorFundingSourceAmount" to 0, "sponsorFundingSourceAmount" to 0,
            "copayAmount" to t.copay, "additionalPassengerAmount" to t.passengerAmount, "totalAmount" to t.copay + t.passengerAmount),
        "paymentMethods" to listOf(payment), "pickupTime" to iso(t.pickupAt, z), "dropoffTime" to iso(t.dropoffAt, z),
        "funding" to t.funding, "personalAssistant" to r["personalAssistant"], "companions" to r.int("companions"),
        "children" to r.int("children"), "otherPassengers" to r.int("otherPassengers"), "pickupNote" to r["pickupNote"],
        "dropoffNote" to r["dropoffNote"], "mobilityDevice" to r["mobilityDevice"], "extendedWindow" to t.extendedWindow,
        "cancellable" to cancellable(t, now), "vehicleStatus" to s.status, "willcallStatus" to t.willcallStatus, "rating" to t.rating,
        "transportationProvider" to t.vehicle?.provider, "vehiclePublicId" to t.vehicle?.publicId,
        "driverName" to t.vehicle?.driverName?.takeIf { a.config.bool("showDriverName") == true },
    )
}
