/*
 * Converts NewTripRequest to and from JSON with Moshi, passing each property to a per-type
 * delegate adapter fetched once from the Moshi instance. fromJson matches keys against a fixed
 * name table and records in a bit mask which of the 13 properties appeared. It then calls the
 * ordinary constructor if all appeared, or else Kotlin's defaults constructor, found by reflection
 * and cached, so that missing properties get their declared defaults. toJson writes all 13 names
 * in a fixed order.
 */
package com.obtetia.selfservice.app.data.model.request

import com.obtetia.selfservice.app.data.model.response.RemoteMobilityDevice
import com.obtetia.selfservice.app.data.model.response.RemoteTripFunding
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All six delegate adapters are requested when this adapter is built, so a type Moshi cannot
 * handle fails at construction.
 */
class NewTripRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NewTripRequest>() {
    /**
     * Each name's position is the index selectName returns, and fromJson's branches and mask bits
     * rely on it: pickupAddress is 0 with bit 0x1, mobilityDevice is 12 with bit 0x1000.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pickupAddress",
        "dropoffAddress",
        "paymentMethodId",
        "pickupTime",
        "dropoffTime",
        "funding",
        "personalAssistant",
        "companions",
        "children",
        "otherPassengers",
        "pickupNote",
        "dropoffNote",
        "mobilityDevice"
    )


    /**
     * Shared by pickupAddress and dropoffAddress; the last argument names only the first property
     * using it.
     */
    private val nullableRemoteBookingAddressAdapter: JsonAdapter<RemoteBookingAddress?> =
        moshi.adapter(
            RemoteBookingAddress::class.java,
            emptySet(), "pickupAddress"
        )

    /**
     * Reused for paymentMethodId, companions, children and otherPassengers; javaObjectType gives
     * boxed Integer so a JSON null maps to a Kotlin null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(), "paymentMethodId"
        )

    /**
     * Reused for pickupTime, dropoffTime, pickupNote and dropoffNote, which stay plain strings
     * with no date parsing here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(), "pickupTime"
        )

    private val nullableRemoteTripFundingAdapter: JsonAdapter<RemoteTripFunding?> =
        moshi.adapter(
            RemoteTripFunding::class.java,
            emptySet(), "funding"
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(), "personalAssistant"
        )

    private val nullableRemoteMobilityDeviceAdapter: JsonAdapter<RemoteMobilityDevice?> =
        moshi.adapter(
            RemoteMobilityDevice::class.java,
            emptySet(), "mobilityDevice"
        )

    /**
     * Caches the reflective defaults constructor; volatile makes a stored value visible to other
     * threads, and two threads racing only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NewTripRequest>? = null

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(").append("NewTripRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): NewTripRequest {
        var pickupAddress: RemoteBookingAddress? = null
        var dropoffAddress: RemoteBookingAddress? = null
        var paymentMethodId: Int? = null
        var pickupTime: String? = null
        var dropoffTime: String? = null
        var funding: RemoteTripFunding? = null
        var personalAssistant: Boolean? = null
        var companions: Int? = null
        var children: Int? = null
        var otherPassengers: Int? = null
        var pickupNote: String? = null
        var dropoffNote: String? = null
        var mobilityDevice: RemoteMobilityDevice? = null
        // Starts with every bit set; each key read clears the bit 1 shl its option index, so a bit
        // still set marks a property absent from the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again and its last value wins; its bit is already cleared, so
            // the mask does not change.
            when (reader.selectName(options)) {
                0 -> {
                    pickupAddress = nullableRemoteBookingAddressAdapter.fromJson(reader)
                    // A key present with JSON null still clears its bit, so "funding": null gives
                    // a null funding rather than the default instance.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    dropoffAddress = nullableRemoteBookingAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    paymentMethodId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    pickupTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    dropoffTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    funding = nullableRemoteTripFundingAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    personalAssistant = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    companions = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    children = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    otherPassengers = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    pickupNote = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    dropoffNote = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    mobilityDevice = nullableRemoteMobilityDeviceAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                -1 -> {
                    // Names outside the options table are skipped along with their values, so
                    // unknown keys are ignored instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8192 is -1 with the low 13 bits cleared, meaning all 13 keys appeared, so no defaults
        // are needed.
        if (mask0 == -8192) {
            return NewTripRequest(
                pickupAddress = pickupAddress,
                dropoffAddress = dropoffAddress,
                paymentMethodId = paymentMethodId,
                pickupTime = pickupTime,
                dropoffTime = dropoffTime,
                funding = funding,
                personalAssistant = personalAssistant,
                companions = companions,
                children = children,
                otherPassengers = otherPassengers,
                pickupNote = pickupNote,
                dropoffNote = dropoffNote,
                mobilityDevice = mobilityDevice
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<NewTripRequest>? = constructorRef
            // Here at least one key was absent; for example, with only pickupAddress and funding
            // present, mask0 = -1 & ~0x1 & ~0x20 = -34, and its set bits select which parameters
            // take defaults.
            if (localConstructor == null) {
                // Kotlin's synthetic constructor takes the 13 declared parameters, then an int
                // mask and a marker; these types must match the data class exactly or the lookup
                // throws NoSuchMethodException.
                localConstructor =
                    NewTripRequest::class.java.getDeclaredConstructor(
                        RemoteBookingAddress::class.java,
                        RemoteBookingAddress::class.java,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        RemoteTripFunding::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        RemoteMobilityDevice::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                constructorRef = localConstructor
            }
            // Masked parameters are passed as null and replaced by defaults inside the
            // constructor, so absent funding and mobilityDevice become new instances while other
            // absent fields stay null.
            return localConstructor.newInstance(
                pickupAddress,
                dropoffAddress,
                paymentMethodId,
                pickupTime,
                dropoffTime,
                funding,
                personalAssistant,
                companions,
                children,
                otherPassengers,
                pickupNote,
                dropoffNote,
                mobilityDevice,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NewTripRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still handed to the delegate adapters, and whether a name with a
        // null value appears in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("pickupAddress")
        nullableRemoteBookingAddressAdapter.toJson(writer, value_.pickupAddress)
        writer.name("dropoffAddress")
        nullableRemoteBookingAddressAdapter.toJson(writer, value_.dropoffAddress)
        writer.name("paymentMethodId")
        nullableIntAdapter.toJson(writer, value_.paymentMethodId)
        writer.name("pickupTime")
        nullableStringAdapter.toJson(writer, value_.pickupTime)
        writer.name("dropoffTime")
        nullableStringAdapter.toJson(writer, value_.dropoffTime)
        writer.name("funding")
        nullableRemoteTripFundingAdapter.toJson(writer, value_.funding)
        writer.name("personalAssistant")
        nullableBooleanAdapter.toJson(writer, value_.personalAssistant)
        writer.name("companions")
        nullableIntAdapter.toJson(writer, value_.companions)
        writer.name("children")
        nullableIntAdapter.toJson(writer, value_.children)
        writer.name("otherPassengers")
        nullableIntAdapter.toJson(writer, value_.otherPassengers)
        writer.name("pickupNote")
        nullableStringAdapter.toJson(writer, value_.pickupNote)
        writer.name("dropoffNote")
        nullableStringAdapter.toJson(writer, value_.dropoffNote)
        writer.name("mobilityDevice")
        nullableRemoteMobilityDeviceAdapter.toJson(writer, value_.mobilityDevice)
        writer.endObject()
    }
}
