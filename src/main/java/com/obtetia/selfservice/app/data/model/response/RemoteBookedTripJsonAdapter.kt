/*
 * Converts between JSON objects and RemoteBookedTrip values using Moshi. Each key is matched by
 * its position in a JsonReader.Options table and read through a delegate adapter that is built
 * once in the constructor. Reading gathers values into local nullable variables and clears one bit
 * of an integer mask for each optional key it sees. It then calls either the primary constructor
 * or, through reflection, the Kotlin defaults constructor with that mask. Writing emits every
 * property in the same fixed key order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is only used during construction to look up the delegate adapters and is not
 * kept as a field.
 */
class RemoteBookedTripJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemoteBookedTrip>() {
    /**
     * selectName returns the index of the matched name, and the when branches in fromJson depend
     * on this exact order. For optional keys, that index is also the mask bit cleared, so
     * inserting or reordering a name shifts every branch and bit after it.
     */
    private val options = JsonReader.Options.of(
        "tripId", "pickupLocation", "dropoffLocation", "pickupRequested",
        "earliestPickupTime", "latestPickupTime", "earliestDropoffTime", "latestDropoffTime",
        "status", "costAmount", "paymentMethods", "pickupTime", "dropoffTime",
        "funding", "personalAssistant", "companions", "children", "otherPassengers",
        "pickupNote", "dropoffNote", "mobilityDevice", "extendedWindow", "cancellable",
        "vehicleStatus", "willcallStatus", "rating", "transportationProvider",
        "vehiclePublicId", "driverName",
    )
    /**
     * Used for the required strings tripId and earliestPickupTime: in fromJson, a null it returns
     * for them is turned into an unexpectedNull error instead of being stored.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "tripId")
    private val locAdapter = moshi.adapter<RemoteLocation>(RemoteLocation::class.java, emptySet(), "pickupLocation")
    /**
     * javaObjectType gives the boxed java.lang.Boolean, so nullable optional flags can be read and
     * written as null.
     */
    private val boolOpt = moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "pickupRequested")
    /**
     * Resolves the same String type as stringAdapter; the difference lies in fromJson, which lets
     * a null from this adapter stay in the variable.
     */
    private val strOpt = moshi.adapter<String>(String::class.java, emptySet(), "latestPickupTime")
    private val costAdapter = moshi.adapter<RemoteTripCostAmount>(RemoteTripCostAmount::class.java, emptySet(), "costAmount")
    /**
     * List is generic, so Types.newParameterizedType builds the full List<RemoteTripPaymentMethod>
     * type for Moshi to resolve an adapter for that parameterized type.
     */
    private val paymentAdapter: JsonAdapter<List<RemoteTripPaymentMethod>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RemoteTripPaymentMethod::class.java),
            emptySet(), "paymentMethods",
        )
    private val fundingAdapter = moshi.adapter<RemoteTripFunding>(RemoteTripFunding::class.java, emptySet(), "funding")
    /**
     * Boxed Integer type so companions, children and otherPassengers can be null.
     */
    private val intOpt = moshi.adapter<Int>(Int::class.javaObjectType, emptySet(), "companions")
    private val mobilityDeviceAdapter =
        moshi.adapter<RemoteMobilityDevice>(RemoteMobilityDevice::class.java, emptySet(), "mobilityDevice")
    private val ratingAdapter = moshi.adapter<RemoteTripRating>(RemoteTripRating::class.java, emptySet(), "rating")

    @Volatile private var constructorRef: Constructor<RemoteBookedTrip>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RemoteBookedTrip)"

    /**
     * The reader must be positioned at the start of a JSON object, because beginObject is called
     * first and consumes that opening token.
     */
    override fun fromJson(reader: JsonReader): RemoteBookedTrip {
        reader.beginObject()
        // Each set bit marks a constructor parameter that keeps its default value.
        var mask0 = -1
        // A required variable that is still null after the loop means its key never appeared,
        // which the constructor calls below report with missingProperty.
        var tripId: String? = null; var pickupLocation: RemoteLocation? = null; var dropoffLocation: RemoteLocation? = null
        var pickupRequested: Boolean? = null; var earliestPickupTime: String? = null; var latestPickupTime: String? = null
        var earliestDropoffTime: String? = null; var latestDropoffTime: String? = null; var status: String? = null
        var costAmount: RemoteTripCostAmount? = null; var paymentMethods: List<RemoteTripPaymentMethod>? = null
        var pickupTime: String? = null; var dropoffTime: String? = null; var funding: RemoteTripFunding? = null
        var personalAssistant: Boolean? = null; var companions: Int? = null; var children: Int? = null
        var otherPassengers: Int? = null; var pickupNote: String? = null; var dropoffNote: String? = null
        var mobilityDevice: RemoteMobilityDevice? = null; var extendedWindow: Boolean? = null
        var cancellable: Boolean? = null; var vehicleStatus: String? = null; var willcallStatus: String? = null
        var rating: RemoteTripRating? = null; var transportationProvider: String? = null
        var vehiclePublicId: String? = null; var driverName: String? = null

        while (reader.hasNext()) {
            // Unknown keys make selectName return -1, and that branch skips both the name and its
            // value, so extra server fields are ignored; a repeated key simply overwrites the
            // earlier value.
            when (reader.selectName(options)) {
                // A required key with a JSON null fails immediately with unexpectedNull, while a
                // required key that is absent fails later with missingProperty.
                0 -> tripId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tripId", "tripId", reader)
                1 -> pickupLocation = locAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pickupLocation", "pickupLocation", reader)
                2 -> dropoffLocation = locAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dropoffLocation", "dropoffLocation", reader)
                // The bit is cleared even when the value read is null, so an explicit null
                // replaces the default. For example, "pickupRequested": null clears bit 3 (mask0
                // and 8.inv()), and the constructor receives null instead of the default.
                3 -> { pickupRequested = boolOpt.fromJson(reader); mask0 = mask0 and (1 shl 3).inv() }
                // earliestPickupTime is handled like tripId: it clears no mask bit and rejects
                // null.
                4 -> earliestPickupTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("earliestPickupTime", "earliestPickupTime", reader)
                5 -> { latestPickupTime = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 5).inv() }
                6 -> { earliestDropoffTime = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 6).inv() }
                7 -> { latestDropoffTime = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 7).inv() }
                8 -> { status = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 8).inv() }
                9 -> { costAmount = costAdapter.fromJson(reader); mask0 = mask0 and (1 shl 9).inv() }
                10 -> { paymentMethods = paymentAdapter.fromJson(reader); mask0 = mask0 and (1 shl 10).inv() }
                11 -> { pickupTime = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 11).inv() }
                12 -> { dropoffTime = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 12).inv() }
                13 -> { funding = fundingAdapter.fromJson(reader); mask0 = mask0 and (1 shl 13).inv() }
                14 -> { personalAssistant = boolOpt.fromJson(reader); mask0 = mask0 and (1 shl 14).inv() }
                15 -> { companions = intOpt.fromJson(reader); mask0 = mask0 and (1 shl 15).inv() }
                16 -> { children = intOpt.fromJson(reader); mask0 = mask0 and (1 shl 16).inv() }
                17 -> { otherPassengers = intOpt.fromJson(reader); mask0 = mask0 and (1 shl 17).inv() }
                18 -> { pickupNote = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 18).inv() }
                19 -> { dropoffNote = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 19).inv() }
                20 -> { mobilityDevice = mobilityDeviceAdapter.fromJson(reader); mask0 = mask0 and (1 shl 20).inv() }
                21 -> { extendedWindow = boolOpt.fromJson(reader); mask0 = mask0 and (1 shl 21).inv() }
                22 -> { cancellable = boolOpt.fromJson(reader); mask0 = mask0 and (1 shl 22).inv() }
                23 -> { vehicleStatus = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 23).inv() }
                24 -> { willcallStatus = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 24).inv() }
                25 -> { rating = ratingAdapter.fromJson(reader); mask0 = mask0 and (1 shl 25).inv() }
                26 -> { transportationProvider = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 26).inv() }
                27 -> { vehiclePublicId = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 27).inv() }
                28 -> { driverName = strOpt.fromJson(reader); mask0 = mask0 and (1 shl 28).inv() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        // Consumes the closing brace so the reader ends just past this object.
        reader.endObject()

        // All optional fields were present, so the primary constructor can be used directly.
        if (mask0 == -536870889) {
            // In this branch every argument, including null ones, is passed straight to the
            // primary constructor, so no Kotlin default values are applied; each required value is
            // still checked again with missingProperty.
            return RemoteBookedTrip(
                tripId ?: throw Util.missingProperty("tripId", "tripId", reader),
                pickupLocation ?: throw Util.missingProperty("pickupLocation", "pickupLocation", reader),
                dropoffLocation ?: throw Util.missingProperty("dropoffLocation", "dropoffLocation", reader),
                pickupRequested, earliestPickupTime ?: throw Util.missingProperty("earliestPickupTime", "earliestPickupTime", reader),
                latestPickupTime, earliestDropoffTime, latestDropoffTime,
                status, costAmount, paymentMethods, pickupTime, dropoffTime, funding,
                personalAssistant, companions, children, otherPassengers, pickupNote, dropoffNote,
                mobilityDevice, extendedWindow, cancellable, vehicleStatus, willcallStatus,
                rating, transportationProvider, vehiclePublicId, driverName,
            )
        }

        // Otherwise the Kotlin-generated defaults constructor is used. Its parameters are the
        // declared ones in order, followed by an int mask and a DefaultConstructorMarker, so this
        // type list must match the property order exactly. The mask is primitive, while nullable
        // properties use boxed types.
        val ctor = constructorRef ?: RemoteBookedTrip::class.java.getDeclaredConstructor(
            String::class.java, RemoteLocation::class.java, RemoteLocation::class.java,
            Boolean::class.javaObjectType, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, RemoteTripCostAmount::class.java, List::class.java,
            String::class.java, String::class.java, RemoteTripFunding::class.java, Boolean::class.javaObjectType,
            Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
            String::class.java, String::class.java, RemoteMobilityDevice::class.java, Boolean::class.javaObjectType,
            Boolean::class.javaObjectType, String::class.java, String::class.java, RemoteTripRating::class.java,
            String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Passing mask0 makes the constructor substitute the default for each set bit. The
        // trailing null fills the marker slot. For example, JSON with only the four required keys
        // leaves bits 3 and 5 through 28 set, so all of those properties take their defaults.
        return ctor.newInstance(
            tripId ?: throw Util.missingProperty("tripId", "tripId", reader),
            pickupLocation ?: throw Util.missingProperty("pickupLocation", "pickupLocation", reader),
            dropoffLocation ?: throw Util.missingProperty("dropoffLocation", "dropoffLocation", reader),
            pickupRequested, earliestPickupTime ?: throw Util.missingProperty("earliestPickupTime", "earliestPickupTime", reader),
            latestPickupTime, earliestDropoffTime, latestDropoffTime,
            status, costAmount, paymentMethods, pickupTime, dropoffTime, funding,
            personalAssistant, companions, children, otherPassengers, pickupNote, dropoffNote,
            mobilityDevice, extendedWindow, cancellable, vehicleStatus, willcallStatus,
            rating, transportationProvider, vehiclePublicId, driverName, mask0, null,
        )
    }

    /**
     * A top-level null is refused here; callers wanting null output must wrap this adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RemoteBookedTrip?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The object is written with keys in the same order as the options table, and each value
        // goes through the delegate adapter used for that key when reading, so the output reads
        // back through fromJson.
        writer.beginObject()
        writer.name("tripId"); stringAdapter.toJson(writer, value.tripId)
        writer.name("pickupLocation"); locAdapter.toJson(writer, value.pickupLocation)
        writer.name("dropoffLocation"); locAdapter.toJson(writer, value.dropoffLocation)
        writer.name("pickupRequested"); boolOpt.toJson(writer, value.pickupRequested)
        // Written with stringAdapter, matching the required-field handling in fromJson.
        writer.name("earliestPickupTime"); stringAdapter.toJson(writer, value.earliestPickupTime)
        writer.name("latestPickupTime"); strOpt.toJson(writer, value.latestPickupTime)
        writer.name("earliestDropoffTime"); strOpt.toJson(writer, value.earliestDropoffTime)
        writer.name("latestDropoffTime"); strOpt.toJson(writer, value.latestDropoffTime)
        writer.name("status"); strOpt.toJson(writer, value.status)
        // Nullable nested objects are passed to their delegate adapters as they are, even when
        // null.
        writer.name("costAmount"); costAdapter.toJson(writer, value.costAmount)
        writer.name("paymentMethods"); paymentAdapter.toJson(writer, value.paymentMethods)
        writer.name("pickupTime"); strOpt.toJson(writer, value.pickupTime)
        writer.name("dropoffTime"); strOpt.toJson(writer, value.dropoffTime)
        writer.name("funding"); fundingAdapter.toJson(writer, value.funding)
        writer.name("personalAssistant"); boolOpt.toJson(writer, value.personalAssistant)
        // The three passenger counts share one boxed Int adapter, just as they do when reading.
        writer.name("companions"); intOpt.toJson(writer, value.companions)
        writer.name("children"); intOpt.toJson(writer, value.children)
        writer.name("otherPassengers"); intOpt.toJson(writer, value.otherPassengers)
        writer.name("pickupNote"); strOpt.toJson(writer, value.pickupNote)
        writer.name("dropoffNote"); strOpt.toJson(writer, value.dropoffNote)
        writer.name("mobilityDevice"); mobilityDeviceAdapter.toJson(writer, value.mobilityDevice)
        writer.name("extendedWindow"); boolOpt.toJson(writer, value.extendedWindow)
        writer.name("cancellable"); boolOpt.toJson(writer, value.cancellable)
        writer.name("vehicleStatus"); strOpt.toJson(writer, value.vehicleStatus)
        writer.name("willcallStatus"); strOpt.toJson(writer, value.willcallStatus)
        writer.name("rating"); ratingAdapter.toJson(writer, value.rating)
        writer.name("transportationProvider"); strOpt.toJson(writer, value.transportationProvider)
        writer.name("vehiclePublicId"); strOpt.toJson(writer, value.vehiclePublicId)
        writer.name("driverName"); strOpt.toJson(writer, value.driverName)
        // Closes the object opened by beginObject after the final key, driverName.
        writer.endObject()
    }
}
