/*
 * Reads and writes RemoteUser as a JSON object, one property at a time. The constructor gets one
 * Moshi adapter for each distinct property type, and fromJson and toJson share those adapters, so
 * properties of the same type reuse one. fromJson matches each incoming key against the options
 * table by its index and keeps values in local variables. It builds RemoteUser only after the
 * object closes, so the order of keys in the input does not matter. toJson writes all seventeen
 * properties in a fixed order.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [RemoteUser]; `id` and `name` are required, every other field is nullable.
 */
class RemoteUserJsonAdapter(moshi: Moshi) : JsonAdapter<RemoteUser>() {

    /**
     * Each name's position in this list is the index that selectName returns, and the when
     * branches in fromJson depend on that exact order. Inserting or reordering a name without
     * renumbering those branches would put values into the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "email",
        "phoneNumber",
        "addressesAllowed",
        "cancelsAllowed",
        "bookingsAllowed",
        "homeLocation",
        "favoriteLocations",
        "pois",
        "funding",
        "purposes",
        "currency",
        "currentBalance",
        "paymentMethods",
        "paymentTransactions",
        "mobilityDevice",
    )

    /**
     * Built from the primitive Int class for the required id; nullableIntAdapter uses the boxed
     * type instead.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by email, phoneNumber and currency.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Uses the boxed Boolean class and is shared by addressesAllowed, cancelsAllowed and
     * bookingsAllowed.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "addressesAllowed")

    private val nullableRemoteLocationAdapter: JsonAdapter<RemoteLocation?> =
        moshi.adapter(RemoteLocation::class.java, emptySet(), "homeLocation")

    /**
     * Shared by favoriteLocations and pois, because both are lists of RemoteLocation.
     */
    private val nullableListOfRemoteLocationAdapter: JsonAdapter<List<RemoteLocation>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RemoteLocation::class.java),
            emptySet(),
            "favoriteLocations",
        )

    private val nullableListOfFundingMethodAdapter: JsonAdapter<List<FundingMethod>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, FundingMethod::class.java),
            emptySet(),
            "funding",
        )

    private val nullableListOfRemoteKeyValueAdapter: JsonAdapter<List<RemoteKeyValue>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RemoteKeyValue::class.java),
            emptySet(),
            "purposes",
        )

    /**
     * Boxed Int for currentBalance, which, unlike id, may be absent or null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "currentBalance")

    private val nullableListOfRemotePaymentMethodAdapter: JsonAdapter<List<RemotePaymentMethod>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RemotePaymentMethod::class.java),
            emptySet(),
            "paymentMethods",
        )

    private val nullableListOfRemotePaymentTransactionAdapter: JsonAdapter<List<RemotePaymentTransaction>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RemotePaymentTransaction::class.java),
            emptySet(),
            "paymentTransactions",
        )

    private val nullableRemoteMobilityDeviceAdapter: JsonAdapter<RemoteMobilityDevice?> =
        moshi.adapter(RemoteMobilityDevice::class.java, emptySet(), "mobilityDevice")

    override fun toString(): String = "GeneratedJsonAdapter(RemoteUser)"

    /**
     * After the loop, a null local means the key was absent or held JSON null. A key that appears
     * twice overwrites its earlier value.
     */
    override fun fromJson(reader: JsonReader): RemoteUser {
        var id: Int? = null
        var name: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var addressesAllowed: Boolean? = null
        var cancelsAllowed: Boolean? = null
        var bookingsAllowed: Boolean? = null
        var homeLocation: RemoteLocation? = null
        var favoriteLocations: List<RemoteLocation>? = null
        var pois: List<RemoteLocation>? = null
        var funding: List<FundingMethod>? = null
        var purposes: List<RemoteKeyValue>? = null
        var currency: String? = null
        var currentBalance: Int? = null
        var paymentMethods: List<RemotePaymentMethod>? = null
        var paymentTransactions: List<RemotePaymentTransaction>? = null
        var mobilityDevice: RemoteMobilityDevice? = null

        // The reader must be positioned at the start of an object, and the object's keys are
        // consumed one per loop pass.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for id or name fails here at once. That is a different
                // error from the key being absent, which is caught only after the loop.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> email = nullableStringAdapter.fromJson(reader)
                3 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                4 -> addressesAllowed = nullableBooleanAdapter.fromJson(reader)
                5 -> cancelsAllowed = nullableBooleanAdapter.fromJson(reader)
                6 -> bookingsAllowed = nullableBooleanAdapter.fromJson(reader)
                7 -> homeLocation = nullableRemoteLocationAdapter.fromJson(reader)
                8 -> favoriteLocations = nullableListOfRemoteLocationAdapter.fromJson(reader)
                9 -> pois = nullableListOfRemoteLocationAdapter.fromJson(reader)
                10 -> funding = nullableListOfFundingMethodAdapter.fromJson(reader)
                11 -> purposes = nullableListOfRemoteKeyValueAdapter.fromJson(reader)
                12 -> currency = nullableStringAdapter.fromJson(reader)
                13 -> currentBalance = nullableIntAdapter.fromJson(reader)
                14 -> paymentMethods = nullableListOfRemotePaymentMethodAdapter.fromJson(reader)
                15 -> paymentTransactions = nullableListOfRemotePaymentTransactionAdapter.fromJson(reader)
                16 -> mobilityDevice = nullableRemoteMobilityDeviceAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 for a name not in options and does not consume it, so
                    // the name and then its value must both be skipped. For example,
                    // {"id":5,"name":"A","extra":[1,2]} drops extra and leaves every optional
                    // property null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, so the reader ends up positioned after this object for
        // whatever read encloses it.
        reader.endObject()

        // Only id and name are checked here. A missing key for either throws the exception from
        // Util.missingProperty, while absent optional keys stay null.
        return RemoteUser(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            email = email,
            phoneNumber = phoneNumber,
            addressesAllowed = addressesAllowed,
            cancelsAllowed = cancelsAllowed,
            bookingsAllowed = bookingsAllowed,
            homeLocation = homeLocation,
            favoriteLocations = favoriteLocations,
            pois = pois,
            funding = funding,
            purposes = purposes,
            currency = currency,
            currentBalance = currentBalance,
            paymentMethods = paymentMethods,
            paymentTransactions = paymentTransactions,
            mobilityDevice = mobilityDevice,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemoteUser?) {
        // Null handling is left to a nullSafe() wrapper instead of being done in this method.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every property is written, null ones included, in the same order as the options table.
        // Nulls pass through the nullable adapters, and whether they then appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value_.id)
        writer.name("name"); stringAdapter.toJson(writer, value_.name)
        writer.name("email"); nullableStringAdapter.toJson(writer, value_.email)
        writer.name("phoneNumber"); nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("addressesAllowed"); nullableBooleanAdapter.toJson(writer, value_.addressesAllowed)
        writer.name("cancelsAllowed"); nullableBooleanAdapter.toJson(writer, value_.cancelsAllowed)
        writer.name("bookingsAllowed"); nullableBooleanAdapter.toJson(writer, value_.bookingsAllowed)
        writer.name("homeLocation"); nullableRemoteLocationAdapter.toJson(writer, value_.homeLocation)
        writer.name("favoriteLocations"); nullableListOfRemoteLocationAdapter.toJson(writer, value_.favoriteLocations)
        writer.name("pois"); nullableListOfRemoteLocationAdapter.toJson(writer, value_.pois)
        writer.name("funding"); nullableListOfFundingMethodAdapter.toJson(writer, value_.funding)
        writer.name("purposes"); nullableListOfRemoteKeyValueAdapter.toJson(writer, value_.purposes)
        writer.name("currency"); nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("currentBalance"); nullableIntAdapter.toJson(writer, value_.currentBalance)
        writer.name("paymentMethods"); nullableListOfRemotePaymentMethodAdapter.toJson(writer, value_.paymentMethods)
        writer.name("paymentTransactions"); nullableListOfRemotePaymentTransactionAdapter.toJson(writer, value_.paymentTransactions)
        writer.name("mobilityDevice"); nullableRemoteMobilityDeviceAdapter.toJson(writer, value_.mobilityDevice)
        writer.endObject()
    }
}
