// Stand-in for the transit agency's REST server, used by tests and the start command: the state one
// server set (normal or testing) holds - agencies, riders, cards, tokens, trips - built from the seed
// files in stubs/server/data and changed by the calls. Not the agency's real server.
package com.obtetia.selfservice.stubs.server

import com.squareup.moshi.JsonAdapter
import java.io.File
import java.security.SecureRandom
import java.time.Instant
import java.time.ZoneId
import java.util.Base64

/** A failed call: the HTTP status and the JSON body sent. */
class Fail(val status: Int, val body: Map<String, Any?>) : Exception(body.toString())

/** An error answer: `message` is a code the app maps or branches on, else a sentence the rider can read (the app shows it as it comes). */
fun fail(status: Int, message: String): Nothing = throw Fail(status, mapOf("message" to message))

/** Booking and validation errors (BookNewTripErrorResponse): `errorCode` is the [code] the app maps, else the sentence, as with [fail]. */
fun tripFail(message: String, code: String? = null): Nothing = throw Fail(400, mapOf("errorCode" to (code ?: message), "errorMessage" to message))

/** A trip's funding (RemoteTripFunding) from the rider's funding source and the ride purpose. */
fun fundingJson(source: Map<String, Any?>?, purpose: Purpose?): Map<String, Any?> = mapOf(
    "majorFundingSource" to source?.let { mapOf("id" to it.str("id"), "value" to it.str("fundingSourceName")) },
    "purpose" to purpose?.let { mapOf("id" to it.id, "value" to it.value) },
)

/** The parsed seed files; numbers that are whole become Long. */
class Seed(private val dir: File, private val json: JsonAdapter<Any>) {
    @Suppress("UNCHECKED_CAST")
    private fun read(name: String): Map<String, Any?> = norm(json.fromJson(File(dir, name).readText())) as Map<String, Any?>
    val gazetteer = Gazetteer(read("gazetteer.json"))
    val agencies = read("agencies.json").list<Map<String, Any?>>("agencies").map { Agency(it, gazetteer) }
    val users = read("users.json").list<Map<String, Any?>>("users")

    private fun norm(v: Any?): Any? = when (v) {
        is Double -> if (v == Math.rint(v) && Math.abs(v) < 1e15) v.toLong() else v
        is Map<*, *> -> v.entries.associate { it.key as String to norm(it.value) }
        is List<*> -> v.map { norm(it) }
        else -> v
    }
}

class Vehicle(val id: Int, val publicId: String, val provider: String, val driverName: String, val depot: LatLng)

class Purpose(val id: String, val value: String, val cost: Int)

class Agency(json: Map<String, Any?>, gazetteer: Gazetteer) {
    val endpoint = json.str("endpoint")!!
    val label = json.str("label")!!
    private val apiVersions = json.list<Any>("api_versions")
    private val sso = json.obj("sso")!!
    val config = json.obj("config")!!
    val zone: ZoneId = ZoneId.of(json.str("timeZone"))
    val pickupWindowMinutes = json.int("pickupWindowMinutes")!!.toLong()
    val baseFare = json.int("baseFare")!!
    val passengerFare = json.int("passengerFare")!!
    val registrationFields = json.list<Map<String, Any?>>("registrationFields")
    val purposes = json.list<Map<String, Any?>>("ridePurposes").map { Purpose(it.str("id")!!, it.str("value")!!, it.int("cost")!!) }
    val funding = json.list<Map<String, Any?>>("funding")
    val pois = json.list<Number>("pointsOfInterest").map { gazetteer.place(it.toInt())!! }
    val vehicles = json.list<Map<String, Any?>>("vehicles").map {
        Vehicle(it.int("id")!!, it.str("publicId")!!, it.str("provider")!!, it.str("driverName")!!, Gazetteer.latLng(it.list("depot")))
    }
    val currency = config.str("currency") ?: json.str("currency")!!
    val mobilityDevices = config.list<Map<String, Any?>>("mobilityDevices")

    /** The service area is the places search circle of the configuration. */
    fun inArea(p: LatLng): Boolean {
        val c = config.obj("googlePlacesCenter")!!
        return LatLng(c.dbl("latitude")!!, c.dbl("longitude")!!).metresTo(p) <= config.dbl("googlePlacesRadius")!!
    }

    fun json(host: String) = mapOf("api_versions" to apiVersions, "endpoint" to endpoint, "label" to label, "host" to host)
    fun ssoJson() = sso + ("agencyPhoneNumber" to config["agencyPhoneNumber"])
}

class Card(val id: Int, val name: String, val provider: String?) {
    fun json() = mapOf("id" to id, "valid" to true, "name" to name, "provider" to provider)
}

class User(
    val id: Int, val agency: Agency, val login: String, var password: String, val name: String, val email: String?,
    val phone: String?, val home: Map<String, Any?>?, val favorites: List<Map<String, Any?>>, var balance: Int, var mobilityCode: String?,
) {
    val cards = mutableListOf<Card>()
    val transactions = mutableListOf<Map<String, Any?>>()
    var notificationToken: String? = null
    var bookingsAllowed = true
    var cancelsAllowed = true

    fun mobility() = mobilityCode?.let { code -> mapOf("code" to code, "label" to agency.mobilityDevices.firstOrNull { it["code"] == code }?.get("label")) }

    fun json() = mapOf(
        "id" to id, "name" to name, "email" to email, "phoneNumber" to phone, "addressesAllowed" to true,
        "cancelsAllowed" to cancelsAllowed, "bookingsAllowed" to bookingsAllowed, "homeLocation" to home,
        "favoriteLocations" to favorites, "pois" to agency.pois.map { it.remote() }, "funding" to agency.funding,
        "purposes" to agency.purposes.map { mapOf("id" to it.id, "value" to it.value) }, "currency" to agency.currency,
        "currentBalance" to balance, "paymentMethods" to cards.map { it.json() }, "paymentTransactions" to transactions,
        "mobilityDevice" to mobility(),
    )

    fun charge(reference: String, amount: Int, at: Instant) {
        balance -= amount
        transactions += mapOf("referenceName" to reference, "timestamp" to iso(at, agency.zone), "status" to "Billed",
            "currency" to agency.currency, "amount" to -amount)
    }
}

class Trip(
    val id: String, val user: User, val pickup: Loc, val dropoff: Loc, val pickupAt: Instant, val dropoffAt: Instant,
    val windowMinutes: Long, var status: String, var vehicle: Vehicle?, val copay: Int, val passengerAmount: Int,
    val card: Card?, val funding: Map<String, Any?>?, val extendedWindow: Boolean, val request: Map<String, Any?>,
) {
    var rating: Map<String, Any?>? = null
    /** `none`, `not_handled` (a will-call trip: the rider calls the agency when ready to be picked up) or `handled`. */
    var willcallStatus = "none"
    /** What a test set the vehicle to report, over the computed values. */
    var fixedVehicleStatus: String? = null
    var fixedPosition: LatLng? = null
}

/** One server set: the normal one (`api/`) or the testing one (`testing/api/`), each with its own state. */
class Realm(seed: Seed, val start: Instant) {
    val gazetteer = seed.gazetteer
    val agencies = seed.agencies
    val users = mutableListOf<User>()
    val trips = mutableListOf<Trip>()
    val tokens = mutableMapOf<String, User>()
    val usedNonces = mutableSetOf<String>()
    /** Mails the server sent (password reset links): to, subject, body. */
    val outbox = mutableListOf<Map<String, String>>()
    private val random = SecureRandom()

    init {
        seed.users.forEach { u ->
            val a = agency(u.str("agency"))
            val user = User(u.int("id")!!, a, u.str("login")!!, u.str("password")!!, u.str("name")!!, u.str("email"),
                u.str("phoneNumber"), u.obj("home")?.let { place(it).remote() }, u.list<Map<String, Any?>>("favorites").map { place(it).copy(label = it.str("label")).remote() },
                u.int("balance") ?: 0, u.str("mobilityDevice"))
            u.list<Map<String, Any?>>("cards").forEach { user.cards += Card(it.int("id")!!, it.str("name")!!, it.str("provider")) }
            users += user
            u.list<Map<String, Any?>>("trips").forEach { t -> trips += seedTrip(user, t) }
        }
    }

    fun agency(endpoint: String?) = agencies.firstOrNull { it.endpoint == endpoint } ?: fail(404, "This agency is not served here.")

    /** A seed address: {"place": id} or {"number", "street"}. */
    private fun place(m: Map<String, Any?>) = m.int("place")?.let { gazetteer.place(it) }
        ?: gazetteer.geocode(null, m.str("number"), m.str("street")) ?: error("seed address not in the gazetteer: $m")

    private fun seedTrip(u: User, t: Map<String, Any?>): Trip {
        val from = place(t.obj("from")!!)
        val to = place(t.obj("to")!!)
        val inTwoDaysAt = t.str("pickupInTwoDaysAt")?.let { start.atZone(u.agency.zone).toLocalDate().plusDays(2).atTime(java.time.LocalTime.parse(it)).atZone(u.agency.zone).toInstant() }
        val pickupAt = inTwoDaysAt ?: start.plusSeconds(60 * t.int("pickupInMinutes")!!.toLong()).truncatedTo(java.time.temporal.ChronoUnit.MINUTES)
        val purpose = u.agency.purposes.firstOrNull { it.id == t.str("purpose") }
        val passengers = (t.int("companions") ?: 0)
        return Trip(t.str("id")!!, u, from, to, pickupAt, pickupAt.plus(travelTime(from.at, to.at)), u.agency.pickupWindowMinutes,
            t.str("status")!!, u.agency.vehicles.firstOrNull { it.id == t.int("vehicle") }, purpose?.cost ?: u.agency.baseFare,
            passengers * u.agency.passengerFare, u.cards.firstOrNull { it.id == t.int("card") }, fundingJson(u.agency.funding.firstOrNull(), purpose), false,
            mapOf("companions" to passengers, "mobilityDevice" to u.mobility()),
        ).apply {
            t.str("willcallStatus")?.let { willcallStatus = it }
            rating = t.int("rating")?.let { mapOf("rating" to it, "comment" to t.str("comment"), "timestamp" to iso(dropoffAt.plusSeconds(3600), u.agency.zone)) }
        }
    }


    fun nextTripId() = ((trips.maxOfOrNull { it.id.toLong() } ?: 1000) + 1).toString()
    fun nextUserId() = (users.maxOfOrNull { it.id } ?: 7000) + 1
    fun nextCardId() = (users.flatMap { it.cards }.maxOfOrNull { it.id } ?: 500) + 1

    /** An opaque token shaped like a JWT; the server remembers which rider it stands for. */
    fun issueToken(u: User): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        fun part(s: String) = b64.encodeToString(s.toByteArray())
        val sig = ByteArray(32).also { random.nextBytes(it) }
        val token = part("""{"alg":"HS256","typ":"JWT"}""") + "." +
            part("""{"sub":"${u.id}","agency":"${u.agency.endpoint}","iat":${Instant.now().epochSecond}}""") + "." + b64.encodeToString(sig)
        tokens[token] = u
        return token
    }
}
