/*
 * Converts between JSON objects and RemoteTripCostAmount values with Moshi. fromJson looks up each
 * key by index in the options table and skips unknown keys. It also tracks in a bitmask which of
 * the four optional amount keys appeared. If all four appeared it calls the plain constructor;
 * otherwise it calls Kotlin's synthetic defaults constructor, which is looked up once by
 * reflection and cached. toJson writes all six keys in a fixed order through the same three
 * delegate adapters.
 */
package com.obtetia.selfservice.app.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemoteTripCostAmountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoteTripCostAmount>() {

    /**
     * List order fixes the indices selectName returns in fromJson, with currency at 0 and
     * totalAmount at 5, so reordering this list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "currency",
        "majorFundingSourceAmount",
        "sponsorFundingSourceAmount",
        "copayAmount",
        "additionalPassengerAmount",
        "totalAmount"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")
    /**
     * One boxed-Int adapter is shared by all four optional amounts, so they decode and encode the
     * same way.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "majorFundingSourceAmount")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalAmount")

    @Volatile
    private var constructorRef: Constructor<RemoteTripCostAmount>? = null

    override fun toString(): String = "GeneratedJsonAdapter(RemoteTripCostAmount)"

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): RemoteTripCostAmount {
        var currency: String? = null
        var majorFundingSourceAmount: Int? = null
        var sponsorFundingSourceAmount: Int? = null
        var copayAmount: Int? = null
        var additionalPassengerAmount: Int? = null
        var totalAmount: Int? = null
        var mask: Int = -1 // A bit is cleared for each defaulted property that was read

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // A JSON null for currency throws here at once, while an absent currency is only
                // caught after the loop.
                0 -> currency = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                1 -> {
                    majorFundingSourceAmount = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // overrides the property's default.
                    mask = mask and 2.inv() // Clear bit 1
                }
                2 -> {
                    sponsorFundingSourceAmount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv() // Clear bit 2
                }
                3 -> {
                    copayAmount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv() // Clear bit 3
                }
                4 -> {
                    additionalPassengerAmount = nullableIntAdapter.fromJson(reader)
                    mask = mask and 16.inv() // Clear bit 4
                }
                5 -> totalAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalAmount", "totalAmount", reader)
            }
        }
        // After the object closes, mask is -31 exactly when bits 1 to 4 are all cleared (-1 minus
        // 2+4+8+16); each missing amount key leaves its bit set.
        reader.endObject()

        // Check if all properties with defaults were present
        if (mask == -31) { // Bits 1-4 cleared
            // All four amounts were present, so the ordinary constructor runs; a missing currency
            // or totalAmount still throws missingProperty.
            @Suppress("UNCHECKED_CAST")
            return RemoteTripCostAmount(
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                majorFundingSourceAmount = majorFundingSourceAmount,
                sponsorFundingSourceAmount = sponsorFundingSourceAmount,
                copayAmount = copayAmount,
                additionalPassengerAmount = additionalPassengerAmount,
                totalAmount = totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader)
            )
        } else {
            // Some properties with defaults are missing, use constructor with defaults
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RemoteTripCostAmount> = this.constructorRef ?:
                RemoteTripCostAmount::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.java,
                    Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Example: if only copayAmount is absent, bit 3 stays set and mask is -23, which tells
            // the synthetic constructor to use copayAmount's default; the trailing null fills the
            // marker parameter.
            return localConstructor.newInstance(
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                majorFundingSourceAmount,
                sponsorFundingSourceAmount,
                copayAmount,
                additionalPassengerAmount,
                totalAmount ?: throw Util.missingProperty("totalAmount", "totalAmount", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: RemoteTripCostAmount?) {
        // A null value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("majorFundingSourceAmount")
        nullableIntAdapter.toJson(writer, value.majorFundingSourceAmount)
        writer.name("sponsorFundingSourceAmount")
        nullableIntAdapter.toJson(writer, value.sponsorFundingSourceAmount)
        writer.name("copayAmount")
        nullableIntAdapter.toJson(writer, value.copayAmount)
        writer.name("additionalPassengerAmount")
        nullableIntAdapter.toJson(writer, value.additionalPassengerAmount)
        writer.name("totalAmount")
        intAdapter.toJson(writer, value.totalAmount)
        writer.endObject()
    }
}
