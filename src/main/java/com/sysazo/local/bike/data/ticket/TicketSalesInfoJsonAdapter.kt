/*
 * Converts TicketSalesInfo to and from a JSON object with the keys providerName and ticketItems,
 * handing each value to a sub-adapter taken from the Moshi instance at construction. fromJson
 * records in a bit mask which keys were present. It then calls either the plain constructor or
 * Kotlin's default-argument constructor, which is found by reflection once and cached. toJson
 * writes both keys every time, including null values.
 */
package com.sysazo.local.bike.data.ticket

import java.lang.reflect.Constructor

import app.text.TextBuilder
import app.text.ViewModelLookup
import app.text.ViewModelTypeLookup

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class TicketSalesInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<TicketSalesInfo>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("providerName", "ticketItems")

    private val nullableStringAdapter: JsonAdapter<String?> =
            ViewModelLookup.getViewModel(
                moshi, String::class.java, "providerName", "adapter(...)"
            )

    private val nullableListOfTicketItemAdapter: JsonAdapter<List<TicketItem>?> =
            ViewModelTypeLookup.getViewModel(
                moshi, Types.newParameterizedType(List::class.java, TicketItem::class.java), "ticketItems", "adapter(...)"
            )

    /**
     * Volatile makes a constructor found on one thread visible to the others; two threads may both
     * look it up, which only repeats work.
     */
    @Volatile

    private var constructorRef: Constructor<TicketSalesInfo>? = null

    public override fun toString(): String =
            TextBuilder.newStringWithCapacity(37, "GeneratedJsonAdapter(TicketSalesInfo)")

    public override fun fromJson(reader: JsonReader): TicketSalesInfo {
        reader.beginObject()

        var providerName: String? = null

        var ticketItems: List<TicketItem>? = null

        // Starts with every bit set. Bit 0 is cleared when providerName is read and bit 1 when
        // ticketItems is read, even if the JSON value is null.
        var _mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values instead of failing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    providerName = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    ticketItems = nullableListOfTicketItemAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means both bits were cleared, so every argument was given explicitly.
        if (_mask == 0xfffffffc.toInt()) {
            return TicketSalesInfo(
                providerName,
                ticketItems,
            )
        } else {
            // Example: JSON with only providerName leaves the mask at 0xfffffffe, and the set bit
            // 1 tells the synthetic constructor to use the default for ticketItems.
            val localConstructorRef = this.constructorRef ?:
                    TicketSalesInfo::class.java.getDeclaredConstructor(
                        kotlin.String::class.java,
                        kotlin.collections.List::class.java,
                        kotlin.Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also {
                            this.constructorRef = it
                        }
            // The trailing null fills the default-constructor marker parameter.
            return localConstructorRef.newInstance(
                providerName,
                ticketItems,
                _mask,
                null,
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: TicketSalesInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are written even when their values are null, so the output always has the same
        // shape.
        writer.beginObject()
        writer.name("providerName")
        nullableStringAdapter.toJson(writer, value_.providerName)
        writer.name("ticketItems")
        nullableListOfTicketItemAdapter.toJson(writer, value_.ticketItems)
        writer.endObject()
    }
}
