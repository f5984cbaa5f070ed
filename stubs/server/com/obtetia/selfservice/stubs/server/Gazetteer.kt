// Stand-in for Google's places search (autocomplete, place details, reverse geocoding) and for the
// agency's own geocoder, used by tests and the start command: a small gazetteer of one city read
// from stubs/server/data/gazetteer.json. Not Google: no network, only the streets and places listed.
package com.obtetia.selfservice.stubs.server

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

data class LatLng(val lat: Double, val lng: Double) {
    /** Great-circle distance in metres. */
    fun metresTo(o: LatLng): Double {
        val r = Math.toRadians(1.0)
        val h = sin((o.lat - lat) * r / 2).let { it * it } +
            cos(lat * r) * cos(o.lat * r) * sin((o.lng - lng) * r / 2).let { it * it }
        return 2 * 6_371_000 * asin(sqrt(h))
    }

    /** The point the fraction [f] of the way to [o], to 6 decimals. */
    fun towards(o: LatLng, f: Double) = f.coerceIn(0.0, 1.0).let {
        LatLng(Math.round((lat + (o.lat - lat) * it) * 1e6) / 1e6, Math.round((lng + (o.lng - lng) * it) * 1e6) / 1e6)
    }
}

/** One address: a named place, a numbered street address, a whole street or a point given by a caller. */
data class Loc(
    val name: String?, val number: String?, val street: String?, val city: String?, val postalCode: String?,
    val county: String?, val state: String?, val country: String?, val at: LatLng,
    val id: Int? = null, val placeId: String? = null, val types: List<String> = emptyList(), val label: String? = null,
) {
    val line get() = listOfNotNull(number, street).joinToString(" ")

    /** The agency server's RemoteLocation. */
    fun remote(): Map<String, Any?> = mapOf(
        "id" to id, "name" to name, "label" to label, "latitude" to at.lat, "longitude" to at.lng, "number" to number,
        "street" to street, "city" to city, "postalCode" to postalCode, "county" to county, "state" to state, "country" to country,
    )
}

class Gazetteer(json: Map<String, Any?>) {
    private class Street(val id: Int, val name: String, val short: String, val from: LatLng, val to: LatLng, val first: Int, val last: Int, val postalCode: String)

    private val city = json.str("city")!!
    private val county = json.str("county")
    private val state = json.str("state")
    private val stateName = json.str("stateName")
    private val country = json.str("country")
    private val countryName = json.str("countryName")
    private val streets = json.list<Map<String, Any?>>("streets").map {
        val range = it.list<Number>("numbers")
        Street(it.int("id")!!, it.str("name")!!, it.str("short")!!, latLng(it.list("from")), latLng(it.list("to")),
            range[0].toInt(), range[1].toInt(), it.str("postalCode")!!)
    }
    val places: List<Loc> = json.list<Map<String, Any?>>("places").map {
        Loc(it.str("name"), it.str("number"), it.str("street"), city, it.str("postalCode"), county, state, country,
            LatLng(it.dbl("latitude")!!, it.dbl("longitude")!!), it.int("id"), "p${it.int("id")}", it.list("types"))
    }

    fun place(id: Int) = places.firstOrNull { it.id == id }

    private fun address(s: Street, number: Int?): Loc = if (number == null) {
        Loc(null, null, s.name, city, s.postalCode, county, state, country, s.from.towards(s.to, 0.5), placeId = "s${s.id}", types = listOf("route"))
    } else {
        val at = s.from.towards(s.to, (number - s.first).toDouble() / (s.last - s.first))
        Loc(null, "$number", s.name, city, s.postalCode, county, state, country, at, placeId = "s${s.id}-$number", types = listOf("street_address"))
    }

    private fun street(text: String?): Street? {
        val t = norm(text ?: return null)
        return streets.firstOrNull { norm(it.name) == t || norm(it.short) == t }
            ?: streets.firstOrNull { t.isNotEmpty() && matches(t.split(' '), it.name + " " + it.short) }
    }

    /** Finds an address from what a booking sends: a place's name, else street and number. */
    fun geocode(name: String?, number: String?, streetText: String?): Loc? {
        places.firstOrNull { name != null && norm(it.name!!) == norm(name) }?.let { return it }
        val s = street(streetText) ?: return null
        val n = number?.trim()?.toIntOrNull()
        return address(s, n?.takeIf { it in s.first..s.last })
    }

    fun byPlaceId(id: String): Loc? {
        places.firstOrNull { it.placeId == id }?.let { return it }
        val m = Regex("s(\\d+)(?:-(\\d+))?").matchEntire(id) ?: return null
        val s = streets.firstOrNull { it.id == m.groupValues[1].toInt() } ?: return null
        val n = m.groupValues[2].ifEmpty { return address(s, null) }.toInt()
        return if (n in s.first..s.last) address(s, n) else null
    }

    /** Places and streets whose words start with every word typed; a leading number picks a house on the street. */
    fun search(query: String): List<Loc> {
        val q = norm(query)
        if (q.isEmpty()) return emptyList()
        val m = Regex("^(\\d+)\\s*(.*)$").find(q)
        val number = m?.groupValues?.get(1)?.toIntOrNull()
        val words = (m?.groupValues?.get(2) ?: q).split(' ').filter { it.isNotEmpty() }
        val hits = places.filter { p -> matches(words, "${p.name} ${p.street}") && (number == null || p.number == "$number") }
        return hits + streets.filter { matches(words, it.name + " " + it.short) && (number == null || number in it.first..it.last) }
            .map { address(it, number) }
    }

    /** The nearest street address within 500 m. */
    fun reverse(p: LatLng): Loc? {
        val k = cos(Math.toRadians(p.lat))
        return streets.map { s ->
            val dx = (s.to.lng - s.from.lng) * k
            val dy = s.to.lat - s.from.lat
            val f = (((p.lng - s.from.lng) * k * dx + (p.lat - s.from.lat) * dy) / (dx * dx + dy * dy)).coerceIn(0.0, 1.0)
            Triple(s, f, s.from.towards(s.to, f).metresTo(p))
        }.filter { it.third <= 500 }.minByOrNull { it.third }?.let { (s, f, _) ->
            address(s, (s.first + f * (s.last - s.first)).roundToInt()).copy(at = p)
        }
    }

    fun formatted(l: Loc) = listOfNotNull(l.line.ifEmpty { null }, "${l.city}, ${l.state} ${l.postalCode ?: ""}".trim(), countryName).joinToString(", ")

    /** Google's address_components of an address. */
    fun components(l: Loc): List<Map<String, Any?>> {
        fun c(long: String?, short: String?, vararg types: String) = long?.let { mapOf("long_name" to it, "short_name" to (short ?: it), "types" to types.toList()) }
        return listOfNotNull(
            c(l.number, l.number, "street_number"),
            c(l.street, streets.firstOrNull { it.name == l.street }?.short, "route"),
            c(l.city, l.city, "locality", "political"),
            c(county, county, "administrative_area_level_2", "political"),
            c(stateName, state, "administrative_area_level_1", "political"),
            c(countryName, country, "country", "political"),
            c(l.postalCode, l.postalCode, "postal_code"),
        )
    }

    companion object {
        fun norm(s: String) = s.lowercase().replace(Regex("[^a-z0-9]+"), " ").trim()
        fun matches(words: List<String>, text: String): Boolean {
            val have = norm(text).split(' ')
            return words.all { w -> have.any { it.startsWith(w) } }
        }
        fun latLng(l: List<Number>) = LatLng(l[0].toDouble(), l[1].toDouble())
    }
}

/** Google's places web services over the gazetteer: `<base>places/autocomplete|details|geocode/json`. */
class Places(private val gazetteer: Gazetteer, private val keys: Set<String>) {
    fun answer(path: String, q: Map<String, String>): Map<String, Any?> {
        // Any key outside the agencies' googlePlacesAPIKey values is denied on every path, even an
        // unknown one, before the path is looked at; Google checks the key against its own
        // accounts, so a key Google accepts can still be denied here.
        if (q["key"] !in keys) return mapOf("status" to "REQUEST_DENIED", "error_message" to "The provided API key is invalid.",
            "predictions" to emptyList<Any>(), "results" to emptyList<Any>())
        return when (path) {
            "autocomplete/json" -> {
                val input = q["input"] ?: return invalid()
                val typed = q["offset"]?.toIntOrNull()?.let { input.take(it) } ?: input
                val near = q["location"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 }?.let { LatLng(it[0], it[1]) }
                // Hits come only from the gazetteer's places and streets whose words start with
                // the typed words, at most five, and a location sorts them strictly by distance;
                // Google's autocomplete searches its whole map and uses location only to bias the
                // ranking.
                val hits = gazetteer.search(typed).let { l -> if (near == null) l else l.sortedBy { it.at.metresTo(near) } }.take(5)
                mapOf("status" to if (hits.isEmpty()) "ZERO_RESULTS" else "OK", "predictions" to hits.map { l ->
                    val main = l.name ?: l.line
                    mapOf("description" to gazetteer.formatted(l), "place_id" to l.placeId, "types" to l.types,
                        "structured_formatting" to mapOf("main_text" to main, "secondary_text" to gazetteer.formatted(l.copy(name = null, number = null, street = null))))
                })
            }
            "details/json" -> {
                val l = gazetteer.byPlaceId(q["place_id"] ?: return invalid()) ?: return mapOf("status" to "NOT_FOUND")
                mapOf("status" to "OK", "result" to mapOf("place_id" to l.placeId, "name" to (l.name ?: l.line), "types" to l.types,
                    "formatted_address" to gazetteer.formatted(l), "address_components" to gazetteer.components(l),
                    "geometry" to mapOf("location" to mapOf("lat" to l.at.lat, "lng" to l.at.lng))))
            }
            "geocode/json" -> {
                // Only reverse geocoding by latlng is served here: a request with Google's address
                // parameter and no latlng gets INVALID_REQUEST, where Google would geocode the
                // address forward.
                val p = q["latlng"]?.split(',')?.mapNotNull { it.trim().toDoubleOrNull() }?.takeIf { it.size == 2 } ?: return invalid()
                val l = gazetteer.reverse(LatLng(p[0], p[1]))
                // There is at most one result, the nearest numbered address on a street within 500
                // m, and its location is the asked point itself; Google can return several results
                // of different types for one point.
                mapOf("status" to if (l == null) "ZERO_RESULTS" else "OK", "results" to listOfNotNull(l).map {
                    mapOf("formatted_address" to gazetteer.formatted(it), "address_components" to gazetteer.components(it),
                        "place_id" to it.placeId, "types" to it.types, "geometry" to mapOf("location" to mapOf("lat" to it.at.lat, "lng" to it.at.lng)))
                })
            }
            else -> mapOf("status" to "INVALID_REQUEST")
        }
    }

    private fun invalid() = mapOf("status" to "INVALID_REQUEST", "predictions" to emptyList<Any>(), "results" to emptyList<Any>())
}

@Suppress("UNCHECKED_CAST")
fun <T> Map<String, Any?>.list(k: String): List<T> = (this[k] as? List<T>) ?: emptyList()
fun Map<String, Any?>.str(k: String) = this[k]?.let { if (it is Number && it.toDouble() == it.toLong().toDouble()) it.toLong().toString() else it.toString() }
fun Map<String, Any?>.int(k: String) = (this[k] as? Number)?.toInt() ?: (this[k] as? String)?.toIntOrNull()
fun Map<String, Any?>.dbl(k: String) = (this[k] as? Number)?.toDouble() ?: (this[k] as? String)?.toDoubleOrNull()
fun Map<String, Any?>.bool(k: String) = this[k] as? Boolean
@Suppress("UNCHECKED_CAST")
fun Map<String, Any?>.obj(k: String) = this[k] as? Map<String, Any?>
