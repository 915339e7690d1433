/*
 * Converts TicketDetail to and from a JSON object with the keys salesPrice, ticketSiteUrl,
 * ticketSummary, type and fixedPrice. fromJson accepts the keys in any order and records which
 * ones appeared in a bit mask. If all five appeared, it calls the normal constructor. If any are
 * missing, it calls the Kotlin defaults constructor, which is looked up by reflection once and
 * then cached. toJson writes the same five keys in a fixed order through the shared Int and String
 * adapters.
 */
package com.sysazo.local.bike.data.ticket

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketDetail>() {

    /**
     * The position of each name is the index that selectName returns, so the fromJson branches and
     * the mask bits must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "salesPrice",
        "ticketSiteUrl",
        "ticketSummary",
        "type",
        "fixedPrice"
    )

    /**
     * The boxed Integer type lets a JSON null read as null; salesPrice and fixedPrice share this
     * adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "salesPrice"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "ticketSiteUrl"
    )

    /**
     * Set on the first read that lacks a key and reused on later reads.
     */
    @Volatile
    private var constructorRef: Constructor<TicketDetail>? = null

    override fun fromJson(reader: JsonReader): TicketDetail {
        // All bits start set, and bit i is cleared once key i is read, so a set bit means the
        // field takes its default.
        var mask0: Int = -1
        reader.beginObject()

        var salesPrice: Int? = null
        var ticketSiteUrl: String? = null
        var ticketSummary: String? = null
        var type: String? = null
        var fixedPrice: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is skipped together with its value, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null still clears the bit and gives an explicit null, and a repeated
                    // key overwrites the earlier value.
                    salesPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    ticketSiteUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    ticketSummary = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    fixedPrice = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }
            }
        }

        reader.endObject()

        // This value means the low five bits are all cleared, so every key appeared; if only
        // salesPrice is present, the mask is 0xfffffffe and the defaults path runs.
        if (mask0 == 0xffffffe0.toInt()) {
            return TicketDetail(
                salesPrice = salesPrice,
                ticketSiteUrl = ticketSiteUrl,
                ticketSummary = ticketSummary,
                type = type,
                fixedPrice = fixedPrice
            )
        }

        // Some fields were absent: use the synthetic defaults constructor with the presence mask.
        val ctor = constructorRef
            ?: TicketDetail::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // The mask tells the constructor which arguments to replace with defaults, and the
        // trailing null fills the marker parameter.
        return ctor.newInstance(
            salesPrice,
            ticketSiteUrl,
            ticketSummary,
            type,
            fixedPrice,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TicketDetail?
    ) {
        // Null input is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All five names are written even when their values are null; whether a null pair is
        // actually emitted depends on the writer's serialize-nulls setting.
        writer.name("salesPrice")
        nullableIntAdapter.toJson(writer, value_.salesPrice)
        writer.name("ticketSiteUrl")
        nullableStringAdapter.toJson(writer, value_.ticketSiteUrl)
        writer.name("ticketSummary")
        nullableStringAdapter.toJson(writer, value_.ticketSummary)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("fixedPrice")
        nullableIntAdapter.toJson(writer, value_.fixedPrice)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketDetail)"
}
