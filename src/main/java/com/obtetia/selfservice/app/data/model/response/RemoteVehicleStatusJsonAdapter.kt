/*
 * Converts vehicle status JSON to and from RemoteVehicleStatus. fromJson walks the object once and
 * stores each recognised key in a local variable, using one of five adapters chosen by value type.
 * It builds the data class only after endObject. status is the only required field and is checked
 * in two places: a JSON null fails as soon as it is read, and an absent key fails at construction.
 * toJson emits all eleven keys in a fixed order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoteVehicleStatusJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteVehicleStatus>() {

    /**
     * The index of each name here must match its branch number in fromJson; reordering names
     * without renumbering the branches would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude", "longitude", "locationTimestamp", "status",
        "estimatedPickup", "estimatedDropoff", "stopsBeforePickup", "stopsBeforeDropoff",
        "dropoffCoordinates", "vehicleId", "vehiclePublicId"
    )

    /**
     * Shared by latitude and longitude; the boxed Double type lets a JSON null decode to null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationTimestamp")
    /**
     * Used only for status; the null check in fromJson is what enforces that field's non-null
     * type.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Shared by stopsBeforePickup, stopsBeforeDropoff and vehicleId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "stopsBeforePickup")
    /**
     * Reading the nested dropoff object is delegated to whatever adapter the Moshi instance
     * supplies for RemoteCoordinates.
     */
    private val nullableRemoteCoordinatesAdapter: JsonAdapter<RemoteCoordinates?> =
        moshi.adapter(RemoteCoordinates::class.java, emptySet(), "dropoffCoordinates")

    override fun fromJson(reader: JsonReader): RemoteVehicleStatus {
        var latitude: Double? = null
        var longitude: Double? = null
        var locationTimestamp: String? = null
        var status: String? = null
        var estimatedPickup: String? = null
        var estimatedDropoff: String? = null
        var stopsBeforePickup: Int? = null
        var stopsBeforeDropoff: Int? = null
        var dropoffCoordinates: RemoteCoordinates? = null
        var vehicleId: Int? = null
        var vehiclePublicId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, because each
            // branch simply reassigns its variable.
            when (reader.selectName(options)) {
                0 -> latitude = nullableDoubleAdapter.fromJson(reader)
                1 -> longitude = nullableDoubleAdapter.fromJson(reader)
                2 -> locationTimestamp = nullableStringAdapter.fromJson(reader)
                3 -> {
                    status = stringAdapter.fromJson(reader)
                    // An explicit null fails here, before the rest of the object is read; e.g.
                    // {"status":null} throws a Moshi data exception naming the status property and
                    // the reader's path.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                4 -> estimatedPickup = nullableStringAdapter.fromJson(reader)
                5 -> estimatedDropoff = nullableStringAdapter.fromJson(reader)
                6 -> stopsBeforePickup = nullableIntAdapter.fromJson(reader)
                7 -> stopsBeforeDropoff = nullableIntAdapter.fromJson(reader)
                8 -> dropoffCoordinates = nullableRemoteCoordinatesAdapter.fromJson(reader)
                9 -> vehicleId = nullableIntAdapter.fromJson(reader)
                10 -> vehiclePublicId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RemoteVehicleStatus(
            latitude = latitude,
            longitude = longitude,
            locationTimestamp = locationTimestamp,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            estimatedPickup = estimatedPickup,
            estimatedDropoff = estimatedDropoff,
            stopsBeforePickup = stopsBeforePickup,
            stopsBeforeDropoff = stopsBeforeDropoff,
            dropoffCoordinates = dropoffCoordinates,
            vehicleId = vehicleId,
            vehiclePublicId = vehiclePublicId,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteVehicleStatus?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options. Null optional fields are passed on and
        // show up only if the writer serializes nulls.
        writer.beginObject()
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("locationTimestamp")
        nullableStringAdapter.toJson(writer, value_.locationTimestamp)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("estimatedPickup")
        nullableStringAdapter.toJson(writer, value_.estimatedPickup)
        writer.name("estimatedDropoff")
        nullableStringAdapter.toJson(writer, value_.estimatedDropoff)
        writer.name("stopsBeforePickup")
        nullableIntAdapter.toJson(writer, value_.stopsBeforePickup)
        writer.name("stopsBeforeDropoff")
        nullableIntAdapter.toJson(writer, value_.stopsBeforeDropoff)
        writer.name("dropoffCoordinates")
        nullableRemoteCoordinatesAdapter.toJson(writer, value_.dropoffCoordinates)
        writer.name("vehicleId")
        nullableIntAdapter.toJson(writer, value_.vehicleId)
        writer.name("vehiclePublicId")
        nullableStringAdapter.toJson(writer, value_.vehiclePublicId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoteVehicleStatus)"
}
