// Stand-in for the transit agency's REST server and for Google's places search, used by tests (started
// in-process) and by the start command (main below). Not the real servers: it answers from its own
// state and the seed files in stubs/server/data. Paths and bodies follow the app's Retrofit interface
// (src/main/java/com/obtetia/selfservice/app/api/ObtetiaApi.kt):
// <base>api/ (normal set), <base>testing/api/ (testing set, its own state), <base>places/ (Google).
package com.obtetia.selfservice.stubs.server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64

class StubServer(port: Int = 0, dataDir: File = File("stubs/server/data")) {
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val seed = Seed(dataDir, json)
    private val lock = Any()
    /** The seed trips are placed relative to this moment (e.g. the next trip 2 h later). */
    val startedAt: Instant = Instant.now()
    private val normal = Realm(seed, startedAt)
    private val testing = Realm(seed, startedAt)
    private val places = Places(seed.gazetteer, seed.agencies.mapNotNull { it.config.str("googlePlacesAPIKey") }.toSet())
    private val http = HttpServer.create(InetSocketAddress(port), 0).apply { createContext("/") { serve(it) } }

    val baseUrl: String get() = "http://localhost:${http.address.port}/"

    fun start() = http.start()
    fun stop() = http.stop(0)

    // ---- for tests: inspect and change the state (testing = the testing set's state) ----

    /** The rider's trips of every kind, as the API sends them, by pick-up time. */
    fun trips(agency: String, login: String, testing: Boolean = false): List<Map<String, Any?>> = locked(realm(testing)) {
        val u = rider(agency, login)
        trips.filter { it.user === u }.sortedBy { it.pickupAt }.map { tripJson(it, Instant.now()) }
    }

    /** The rider as `GET user` sends it. */
    fun user(agency: String, login: String, testing: Boolean = false): Map<String, Any?> = locked(realm(testing)) { rider(agency, login).json() }

    /** The push-message token the rider's app last sent (`POST notifications/token`), or null. */
    fun notificationToken(agency: String, login: String, testing: Boolean = false): String? = locked(realm(testing)) { rider(agency, login).notificationToken }

    /** Adds a trip between two gazetteer addresses (search text, e.g. "Pasadena City Hall" or "120 East Colorado Boulevard"), paid by the rider's first card, with an optional pick-up note; returns its id. */
    fun addTrip(agency: String, login: String, from: String, to: String, pickupAt: Instant, status: String = "SCHEDULED",
                vehicleId: Int? = null, testing: Boolean = false, pickupNote: String? = null): String = locked(realm(testing)) {
        val u = rider(agency, login)
        val (f, t) = listOf(from, to).map { gazetteer.search(it).firstOrNull() ?: error("not in the gazetteer: $it") }
        val a = u.agency
        val trip = Trip(nextTripId(), u, f, t, pickupAt, pickupAt.plus(travelTime(f.at, t.at)), a.pickupWindowMinutes, status,
            a.vehicles.firstOrNull { it.id == vehicleId }, a.baseFare, 0, u.cards.firstOrNull(), fundingJson(a.funding.firstOrNull(), null),
            false, mapOf("mobilityDevice" to u.mobility(), "pickupNote" to pickupNote))
        trips += trip
        trip.id
    }

    /** Sets the trip's status and will-call status (`none`, `not_handled`, `handled`), and what its vehicle reports (a vehicle status value, a position) over what the clock gives. */
    fun setTrip(tripId: String, status: String? = null, vehicleStatus: String? = null, latitude: Double? = null,
                longitude: Double? = null, willcallStatus: String? = null, testing: Boolean = false) = locked(realm(testing)) {
        val t = trips.first { it.id == tripId }
        status?.let { t.status = it }
        willcallStatus?.let { t.willcallStatus = it }
        vehicleStatus?.let { t.fixedVehicleStatus = it }
        if (latitude != null && longitude != null) t.fixedPosition = LatLng(latitude, longitude)
        if (t.vehicle == null && (vehicleStatus != null || latitude != null)) t.vehicle = t.user.agency.vehicles.first()
    }

    /** The mails the server sent (password reset): to, subject, body. */
    fun sentMails(testing: Boolean = false): List<Map<String, String>> = locked(realm(testing)) { outbox.toList() }

    private inline fun <T> locked(r: Realm, f: Realm.() -> T): T = synchronized(lock) { r.f() }
    private fun realm(testing: Boolean) = if (testing) this.testing else normal
    private fun Realm.rider(agency: String, login: String) = users.first { it.agency.endpoint == agency && it.login == login }

    // ---- HTTP ----

    private class Call(val method: String, path: String, val query: Map<String, String>, val agencyId: String?,
                       val bearers: List<String>, val host: String, val body: Map<String, Any?>) {
        private val segments = path.split('/').filter { it.isNotEmpty() }
        var args = emptyList<String>()

        /** Whether the call is [method] on [pattern] ("trips/{}/cancel"); the `{}` parts go to [args]. */
        fun route(method: String, pattern: String): Boolean {
            val p = pattern.split('/')
            if (method != this.method || p.size != segments.size || p.indices.any { p[it] != "{}" && p[it] != segments[it] }) return false
            args = p.indices.filter { p[it] == "{}" }.map { segments[it] }
            return true
        }
    }

    private fun serve(ex: HttpExchange) {
        val (status, body) = try {
            val path = ex.requestURI.path.trimStart('/')
            val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val kv = it.split('=', limit = 2)
                URLDecoder.decode(kv[0], Charsets.UTF_8) to URLDecoder.decode(kv.getOrElse(1) { "" }, Charsets.UTF_8)
            }
            val text = ex.requestBody.readBytes().toString(Charsets.UTF_8)
            @Suppress("UNCHECKED_CAST")
            val parsed = if (text.isBlank()) emptyMap() else runCatching { json.fromJson(text) as Map<String, Any?> }.getOrElse { fail(400, "The request could not be read.") }
            val h = ex.requestHeaders
            fun call(p: String) = Call(ex.requestMethod, p, query, h["X-Obtetia-System-ID"].orEmpty().firstOrNull { it.isNotBlank() },
                h["Authorization"].orEmpty().filter { it.startsWith("Bearer ") }.map { it.removePrefix("Bearer ").trim() },
                h.getFirst("Host") ?: "localhost", parsed)
            synchronized(lock) {
                when {
                    path.startsWith("places/") -> 200 to places.answer(path.removePrefix("places/"), query)
                    path.startsWith("testing/api/") -> answer(testing, call(path.removePrefix("testing/api/")), Instant.now())
                    path.startsWith("api/") -> answer(normal, call(path.removePrefix("api/")), Instant.now())
                    else -> fail(404, "The server has no such service.")
                }
            }
        } catch (f: Fail) {
            f.status to f.body
        } catch (e: Exception) {
            500 to mapOf("message" to "Something went wrong on the server. Please try again.", "type" to e.toString())
        }
        val bytes = json.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun answer(r: Realm, c: Call, now: Instant): Pair<Int, Any?> = with(r) {
        if (c.route("GET", "agencies")) return 200 to agencies.map { it.json(c.host) }
        val a = agency(c.agencyId)
        // Reading u checks the bearer token (401 unless it is a live token of this agency's rider).
        val u by lazy { c.bearers.firstNotNullOfOrNull { tokens[it] }?.takeIf { it.agency === a } ?: fail(401, "You are not logged in. Please log in again.") }
        fun trip() = trips.firstOrNull { it.id == c.args[0] && it.user === u } ?: fail(404, "This trip could not be found.")
        val done = mapOf("message" to "ok", "type" to "success")
        200 to when {
            c.route("GET", "sso/config") -> a.ssoJson()
            c.route("POST", "auth/login") -> {
                val user = users.firstOrNull { it.agency === a && it.login == c.body.str("username") && it.password == c.body.str("password") }
                    ?: throw Fail(400, mapOf("message" to "invalid_credentials", "passwordChangeRequired" to false))
                mapOf("jwt" to issueToken(user))
            }
            c.route("POST", "auth/sso") -> mapOf("jwt" to issueToken(ssoUser(r, a, c.body.str("accessToken"), now)))
            c.route("POST", "notifications/token") -> done.also { u.notificationToken = c.body.str("notificationToken") ?: fail(400, "The request could not be read.") }
            c.route("POST", "auth/password/reset") -> {
                val email = c.body.str("email")
                val user = users.firstOrNull { it.agency === a && email?.equals(it.email, ignoreCase = true) == true }
                    ?: fail(404, "There is no ${a.label} account with the e-mail address $email.")
                outbox += mapOf("to" to user.email!!, "subject" to "Reset your ${a.label} password",
                    "body" to "A new password was asked for login name ${user.login}. Follow the link in this mail to choose it.")
                done
            }
            c.route("POST", "auth/logout") -> done.also { u; tokens.keys.removeAll(c.bearers.toSet()) }
            c.route("GET", "user") -> u.json()
            c.route("GET", "config") -> a.config.also { u }
            c.route("GET", "registration/fields") -> mapOf("fields" to a.registrationFields, "devices" to a.mobilityDevices)
            c.route("POST", "registration") -> return 201 to done.also { register(r, a, c.body) }
            c.route("POST", "user/password") -> {
                if (u.password != c.body.str("oldPassword")) fail(400, "wrong_password")
                u.password = c.body.str("newPassword")?.takeIf { it.isNotBlank() } ?: fail(400, "The new password may not be empty.")
                done
            }
            c.route("POST", "user/payment-methods") -> {
                val nonce = c.body.str("nonce")?.takeIf { it.isNotBlank() } ?: fail(400, "The card details did not arrive. Please add the card again.")
                if (!usedNonces.add(nonce)) fail(400, "This card was already added.")
                Card(nextCardId(), c.body.str("name") ?: "Card", "braintree").also { u.cards += it }.json()
            }
            c.route("DELETE", "user/payment-methods/{}") -> done.also {
                if (!u.cards.removeIf { "${it.id}" == c.args[0] }) fail(404, "The card is not on this account.")
            }
            c.route("POST", "user/remove") -> done.also {
                val gone = u
                users.remove(gone)
                tokens.values.removeAll { it === gone }
                trips.removeAll { it.user === gone }
            }
            c.route("PUT", "user/mobility-device") -> done.also {
                val code = c.body.obj("mobilityDevice")?.str("code")
                if (code != null && a.mobilityDevices.none { it["code"] == code }) fail(400, "${a.label} does not offer this mobility aid.")
                u.mobilityCode = code
            }
            c.route("GET", "trips/upcoming") -> trips.filter { it.user === u }.onEach { advance(it, now) }
                .filter { it.status in LIVE }.sortedBy { it.pickupAt }.map { tripJson(it, now) }
            c.route("GET", "trips/history") -> {
                val from = c.query["from"]?.let { parseTime(it, a.zone) } ?: Instant.EPOCH
                val to = c.query["to"]?.let { parseTime(it, a.zone) } ?: Instant.MAX
                trips.filter { it.user === u }.onEach { advance(it, now) }
                    .filter { it.status !in LIVE && it.pickupAt >= from && it.pickupAt < to }.sortedByDescending { it.pickupAt }.map { tripJson(it, now) }
            }
            c.route("POST", "trips/validate") -> quote(u, c.body, now).json(u)
            c.route("POST", "trips/cancel") -> {
                val (ok, failed) = c.body.list<Any>("tripIds").map { "$it".removeSuffix(".0") }
                    .partition { id -> trips.firstOrNull { it.id == id && it.user === u }?.let { cancel(it, now) } == true }
                mapOf("cancelledTrips" to ok.map { it.toLong() }, "failedTrips" to failed.map { it.toLong() })
            }
            c.route("POST", "trips") -> tripJson(book(u, c.body, now), now)
            c.route("GET", "trips/{}") -> tripJson(trip(), now)
            c.route("POST", "trips/{}/cancel") -> if (cancel(trip(), now)) done else fail(400, "This trip can no longer be cancelled.")
            c.route("POST", "trips/{}/rating") -> done.also {
                val t = trip().also { advance(it, now) }
                if (a.config.bool("tripRatingEnabled") != true) fail(400, "${a.label} does not take trip ratings.")
                if (t.status != "COMPLETE") fail(400, "Only a completed trip can be rated.")
                val range = (a.config.int("tripRatingMinValue") ?: 1)..(a.config.int("tripRatingMaxValue") ?: 5)
                val stars = c.body.int("rating")?.takeIf { it in range } ?: fail(400, "A rating of ${range.first} to ${range.last} stars is needed.")
                t.rating = mapOf("rating" to stars, "comment" to c.body.str("comment"), "timestamp" to iso(now, a.zone))
            }
            c.route("GET", "trips/{}/vehicle-status") -> vehicleStatusJson(trip(), now)
            c.route("GET", "vehicles/{}/position") -> vehiclePositionJson(u.let { a.vehicles.firstOrNull { "${it.id}" == c.args[0] } } ?: fail(404, "The vehicle could not be found."), now)
            c.route("GET", "addresses/search") -> {
                val q = c.query["query"].orEmpty()
                val words = Gazetteer.norm(q).split(' ').filter { it.isNotEmpty() }
                val recent = trips.filter { it.user === u }.sortedByDescending { it.pickupAt }.flatMap { listOf(it.pickup, it.dropoff) }
                    .distinctBy { "${it.name} ${it.line}" }.filter { Gazetteer.matches(words, "${it.name} ${it.line}") }.take(5)
                mapOf("addresses" to gazetteer.search(q).filter { it.id == null && a.inArea(it.at) }.map { it.remote() },
                    "pointsOfInterest" to a.pois.filter { Gazetteer.matches(words, "${it.name} ${it.line}") }.map { it.remote() },
                    "recent" to recent.map { it.remote() })
            }
            else -> fail(404, "The server has no such service.")
        }
    }

    private fun register(r: Realm, a: Agency, b: Map<String, Any?>) = with(r) {
        if (a.registrationFields.isEmpty()) fail(403, "${a.label} does not take sign-ups in the app.")
        a.registrationFields.firstOrNull { it.bool("required") == true && b.str(it.str("name")!!).isNullOrBlank() }?.let { fail(400, "${it.str("displayName") ?: it.str("name")} is needed.") }
        val login = b.str("username")?.takeIf { it.isNotBlank() } ?: fail(400, "A login name is needed.")
        if (users.any { it.agency === a && it.login.equals(login, ignoreCase = true) }) fail(409, "The login name $login is taken. Please choose another.")
        val home = b.str("homeStreet")?.takeIf { it.isNotBlank() }?.let { street ->
            val found = gazetteer.geocode(null, b.str("homeStreetNumber"), street)
            mapOf("number" to b.str("homeStreetNumber"), "street" to street, "city" to b.str("homeCity"), "postalCode" to b.str("homePostcode"),
                "state" to b.str("homeState"), "note" to b.str("homeApartment"), "latitude" to found?.at?.lat, "longitude" to found?.at?.lng)
        }
        users += User(nextUserId(), a, login, b.str("password")?.takeIf { it.isNotBlank() } ?: fail(400, "A password is needed."),
            listOfNotNull(b.str("firstName"), b.str("lastName")).joinToString(" "), b.str("email"), b.str("phone"), home, emptyList(), 0,
            b.str("mobilityDeviceCode")?.takeIf { c -> a.mobilityDevices.any { it["code"] == c } })
    }

    /** The rider an SSO access token names: a JWT whose payload has `email` (or `emails`), else 401; first sign-in adds the rider. */
    private fun ssoUser(r: Realm, a: Agency, token: String?, now: Instant): User = with(r) {
        if (a.ssoJson()["ssoEnabled"] != true) fail(400, "sso_not_enabled")
        @Suppress("UNCHECKED_CAST")
        val claims = runCatching { json.fromJson(String(Base64.getUrlDecoder().decode(token!!.split('.')[1]))) as Map<String, Any?> }
            .getOrNull() ?: fail(401, "invalid_token")
        claims.dbl("exp")?.let { if (it < now.epochSecond) fail(401, "token_expired") }
        val email = claims.str("email") ?: claims.list<Any>("emails").firstOrNull()?.toString() ?: fail(401, "invalid_token")
        users.firstOrNull { it.agency === a && it.email.equals(email, ignoreCase = true) } ?: User(nextUserId(), a, email,
            Base64.getEncoder().encodeToString(ByteArray(18).also { SecureRandom().nextBytes(it) }),
            claims.str("name") ?: listOfNotNull(claims.str("given_name"), claims.str("family_name")).joinToString(" ").ifEmpty { email },
            email, null, null, emptyList(), 0, null).also { users += it }
    }
}

/** Runs the stand-in server alone: `main [port (8642)] [data dir (stubs/server/data)]`. */
fun main(args: Array<String>) {
    val server = StubServer(args.getOrNull(0)?.toInt() ?: 8642, File(args.getOrNull(1) ?: "stubs/server/data"))
    server.start()
    println("Stand-in server at ${server.baseUrl} (api/, testing/api/, places/)")
}
