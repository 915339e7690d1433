/*
 * Converts GasPriceItem to and from JSON for Moshi. fromJson reads the object once, matches keys
 * by their position in options, and records in a bitmask which fields were present. That mask then
 * picks either the plain constructor or the reflective one that fills in defaults. toJson writes
 * the three keys in a fixed order with the same adapters built here.
 */
package com.sysazo.local.bike.data.gasprice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
class GasPriceItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GasPriceItem>() {
    /**
     * Key order fixes the indices selectName returns: 0 for date_from, 1 for date_to, 2 for items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date_from", "date_to", "items")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dataFrom")
    private val listOfGasPriceAdapter: JsonAdapter<List<GasPrice>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GasPrice::class.java),
        emptySet(),
        "items",
    )

    @Volatile
    private var constructorRef: Constructor<GasPriceItem>? = null

    override fun fromJson(reader: JsonReader): GasPriceItem {
        var localReader = reader
        localReader.beginObject()
        var dataFrom: String? = null
        var dataTo: String? = null
        var items: List<GasPrice>? = null
        // All bits start set and each field read clears its bit, so a bit still set means that
        // parameter takes its default; a repeated key overwrites the earlier value.
        var mask = -1
        while (localReader.hasNext()) {
            when (localReader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped, not rejected.
                    localReader.skipName()
                    localReader.skipValue()
                }

                0 -> {
                    dataFrom = nullableStringAdapter.fromJson(localReader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    dataTo = nullableStringAdapter.fromJson(localReader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    // An explicit JSON null for items fails here, while an absent items key falls
                    // back to the empty-list default.
                    items = listOfGasPriceAdapter.fromJson(localReader)
                        ?: throw Util.unexpectedNull(
                            "items", "items", localReader)
                    mask = mask and 0x4.inv()
                }
            }
        }
        localReader.endObject()
        // Every field was read: call the primary constructor, else the one that fills in defaults
        if (mask == 0xfffffff8.toInt()) {
            return GasPriceItem(
                dataFrom = dataFrom,
                dataTo = dataTo,
                items = items as List<GasPrice>,
            )
        } else {
            // Looked up once and cached; the extra Int and marker parameters are Kotlin's
            // default-argument mask and placeholder.
            val localConstructor: Constructor<GasPriceItem> = this.constructorRef ?:
                GasPriceItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Example: if only items was read, the mask is -1 and not 4, which is 0xfffffffb, so
            // bits 0 and 1 stay set and both dates take their null defaults.
            return localConstructor.newInstance(
                dataFrom,
                dataTo,
                items,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GasPriceItem?) {
        // Null values are refused; wrapping this adapter with nullSafe() allows them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date_from")
        nullableStringAdapter.toJson(writer, value_.dataFrom)
        writer.name("date_to")
        nullableStringAdapter.toJson(writer, value_.dataTo)
        writer.name("items")
        listOfGasPriceAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(GasPriceItem)") }
    }
}
