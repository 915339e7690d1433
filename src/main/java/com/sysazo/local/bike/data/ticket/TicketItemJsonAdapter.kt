/*
 * Converts TicketItem to and from a JSON object with the keys type, ticketName, details and
 * provider. fromJson clears one bit of a mask for each key it reads. It builds the item with the
 * plain constructor if all four keys appeared, or with the reflected Kotlin defaults constructor,
 * cached after first use, if any were missing. The nested details and provider values go to
 * adapters supplied by the Moshi instance, so their JSON format is decided there.
 */
package com.sysazo.local.bike.data.ticket

import com.sysazo.local.bike.data.spotdetail.TicketProviderType
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TicketItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TicketItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "ticketName",
        "details",
        "provider"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * The parameterized List<TicketDetail> type sends each element through Moshi's TicketDetail
     * adapter, and a JSON null list reads as null.
     */
    private val nullableListOfTicketDetailAdapter: JsonAdapter<List<TicketDetail>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TicketDetail::class.java
        ),
        emptySet(),
        "details"
    )

    private val nullableTicketProviderTypeAdapter: JsonAdapter<TicketProviderType?> = moshi.adapter(
        TicketProviderType::class.java,
        emptySet(),
        "provider"
    )

    @Volatile
    private var constructorRef: Constructor<TicketItem>? = null

    override fun fromJson(reader: JsonReader): TicketItem {
        // Bit i stays set while key i has not been seen; a set bit means that field takes its
        // constructor default.
        var mask0: Int = -1
        reader.beginObject()

        var type: String? = null
        var ticketName: String? = null
        var details: List<TicketDetail>? = null
        var provider: TicketProviderType? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An extra key is consumed along with its value so that parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    ticketName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    details = nullableListOfTicketDetailAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // A repeated key overwrites the earlier value, and a JSON null still clears
                    // the bit.
                    provider = nullableTicketProviderTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }

        reader.endObject()

        // This value means the low four bits are cleared; a body with only type and details gives
        // 0xfffffffa and takes the defaults path.
        if (mask0 == 0xfffffff0.toInt()) {
            return TicketItem(
                type = type,
                ticketName = ticketName,
                details = details,
                provider = provider
            )
        }

        // Some fields were absent: use the synthetic defaults constructor with the presence mask.
        val ctor = constructorRef
            ?: TicketItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                TicketProviderType::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

        // The mask and a null marker follow the four field values, matching the parameter list
        // looked up above.
        return ctor.newInstance(
            type,
            ticketName,
            details,
            provider,
            mask0,
            null
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TicketItem?
    ) {
        if (value_ == null) {
            // Null input throws rather than being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are always written in this fixed order; null values are included or dropped
        // according to the writer's serialize-nulls setting.
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("ticketName")
        nullableStringAdapter.toJson(writer, value_.ticketName)
        writer.name("details")
        nullableListOfTicketDetailAdapter.toJson(writer, value_.details)
        writer.name("provider")
        nullableTicketProviderTypeAdapter.toJson(writer, value_.provider)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TicketItem)"
}
