/*
 * Converts Address to and from JSON, with one delegate adapter for each field type. fromJson
 * matches each name to an index in options and stores the value in a local. It also clears that
 * field's bit in a mask. Afterwards the mask decides how to build the object. If every field with
 * a default was present, the Address constructor is called directly. Otherwise Kotlin's synthetic
 * defaults constructor is called by reflection, so missing fields take their declared defaults.
 * toJson writes all twenty fields in declaration order. Only type must be present; id may be
 * absent but not null.
 */
package com.obtetia.selfservice.app.data.model.local

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes [Address] as JSON.
 */
public class AddressJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Address>() {
    /**
     * The position of each name here is its case number in fromJson's when. Adding, removing or
     * reordering a name means renumbering those cases, their mask bits and the check against
     * 0xfff00002 together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "type", "idOnServer", "name", "label", "note", "code", "latitude", "longitude",
        "streetNumber", "street", "city", "postalCode", "county", "state", "country",
        "addressLine", "fullAddress", "googlePlaceId", "contentDescription")

    /**
     * This adapter is for the primitive long type, so a JSON null for id cannot become a value. It
     * fails, and fromJson reports it as an unexpected null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
        emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "type")

    /**
     * The boxed Integer type lets idOnServer be read and written as null, unlike type, which uses
     * the primitive adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "idOnServer")

    /**
     * All fifteen String? fields of Address share this one adapter, in both fromJson and toJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Shared by latitude and longitude; a JSON null gives a null coordinate.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * Holds the defaults constructor after its first reflective lookup, so later reads reuse it.
     * Because the field is volatile, a reference stored by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<Address>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Address)"

    override fun fromJson(reader: JsonReader): Address {
        var id: Long = 0L
        var type: Int? = null
        var idOnServer: Int? = null
        var name: String? = null
        var label: String? = null
        var note: String? = null
        var code: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var streetNumber: String? = null
        var street: String? = null
        var city: String? = null
        var postalCode: String? = null
        var county: String? = null
        var state: String? = null
        var country: String? = null
        var addressLine: String? = null
        var fullAddress: String? = null
        var googlePlaceId: String? = null
        var contentDescription: String? = null
        // Bit n stands for constructor parameter n. Starting at -1 sets every bit, and a set bit
        // tells the defaults constructor to use that parameter's declared default. Reading a field
        // clears its bit even when the JSON value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for id throws. An absent id leaves bit 0 set, so the
                    // constructor default applies.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Reading type clears no bit. It has no default, so bit 1 stays set, and the
                    // check after the loop expects it to be set.
                    type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                }
                2 -> {
                    // An explicit null stays null and still counts as present. Each later case
                    // clears the next bit, from bit 2 for idOnServer up to bit 19 for
                    // contentDescription.
                    idOnServer = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    streetNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    county = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    addressLine = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> {
                    fullAddress = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffdffff.toInt()
                }
                18 -> {
                    googlePlaceId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffbffff.toInt()
                }
                19 -> {
                    contentDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                -1 -> {
                    // selectName gives -1 for a name that is not in options. Both the name and its
                    // value are skipped, so unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfff00002 means the bits of all nineteen defaultable parameters (bit 0 and bits 2 to
        // 19) are cleared, while bit 1 and the unused high bits are still set. In that case no
        // default is needed. For example, JSON holding only type and name leaves mask0 at
        // 0xfffffff7, so parsing takes the reflective branch.
        if (mask0 == 0xfff00002.toInt()) {
            // A missing type leaves its local null, so missingProperty is thrown before any
            // Address is built.
            return Address(
                id = id,
                type = type ?: throw Util.missingProperty("type", "type", reader),
                idOnServer = idOnServer,
                name = name,
                label = label,
                note = note,
                code = code,
                latitude = latitude,
                longitude = longitude,
                streetNumber = streetNumber,
                street = street,
                city = city,
                postalCode = postalCode,
                county = county,
                state = state,
                country = country,
                addressLine = addressLine,
                fullAddress = fullAddress,
                googlePlaceId = googlePlaceId,
                contentDescription = contentDescription
            )
        } else {
            // The defaults constructor takes the twenty properties in declaration order, then the
            // mask as a primitive int, then the marker type. Its signature must change whenever an
            // Address parameter is added, removed or retyped.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Address> = this.constructorRef ?:
                Address::class.java
                    .getDeclaredConstructor(
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Double::class.javaObjectType,
                        Double::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }
            // Passes the values read, then mask0, then null for the marker. Every parameter whose
            // bit is still set receives its declared default instead of the local value passed
            // here.
            return localConstructor.newInstance(
                id,
                type ?: throw Util.missingProperty("type", "type", reader),
                idOnServer,
                name,
                label,
                note,
                code,
                latitude,
                longitude,
                streetNumber,
                street,
                city,
                postalCode,
                county,
                state,
                country,
                addressLine,
                fullAddress,
                googlePlaceId,
                contentDescription,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every field, including nulls, and leaves it to the writer's serializeNulls setting
     * whether null entries appear. A null Address throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" +
                " values.")
        }
        writer.beginObject()
        writer.name("id")
        // These names must match the ones in options, or a written Address will not read back.
        longAdapter.toJson(writer, value_.id)
        writer.name("type")
        intAdapter.toJson(writer, value_.type)
        writer.name("idOnServer")
        nullableIntAdapter.toJson(writer, value_.idOnServer)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.name("streetNumber")
        nullableStringAdapter.toJson(writer, value_.streetNumber)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value_.street)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("postalCode")
        nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("county")
        nullableStringAdapter.toJson(writer, value_.county)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value_.country)
        writer.name("addressLine")
        nullableStringAdapter.toJson(writer, value_.addressLine)
        writer.name("fullAddress")
        nullableStringAdapter.toJson(writer, value_.fullAddress)
        writer.name("googlePlaceId")
        nullableStringAdapter.toJson(writer, value_.googlePlaceId)
        writer.name("contentDescription")
        nullableStringAdapter.toJson(writer, value_.contentDescription)
        writer.endObject()
    }
}
