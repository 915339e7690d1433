/*
 * Maps JSON objects with keys main, extra and card to EventCharge and back through Moshi. fromJson
 * reads each known key with a nullable string or string-list adapter, skips other keys, and clears
 * one mask bit for each key it sees. The mask then picks either the plain constructor or a cached
 * reflective default-arguments constructor. toJson always writes all three keys.
 */
package com.sysazo.local.bike.data.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventChargeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EventCharge>() {
    /**
     * selectName returns 0, 1 and 2 for these keys, and those indexes select the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "main",
        "extra",
        "card",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "main")

    /**
     * The list type is built with Types so that its String element type is passed to Moshi.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
        "card")

    @Volatile
    private var constructorRef: Constructor<EventCharge>? = null

    /**
     * 33 is the exact result length: 21 for the prefix, 11 for EventCharge and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("EventCharge").append(')')
    }

    override fun fromJson(reader: JsonReader): EventCharge {
        var main: String? = null
        var extra: String? = null
        var card: List<String>? = null
        // Bits 0, 1 and 2 stand for main, extra and card; a cleared bit means the key appeared,
        // even with a JSON null value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    main = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000001.inv()
                }
                1 -> {
                    extra = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    card = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning every key was present. For
        // example, with only main present the mask is 0xfffffffe, so the reflective path runs and
        // extra and card take their defaults, which EventCharge declares as null.
        if (mask0 == 0xfffffff8.toInt()) {
            return EventCharge(
                main = main,
                extra = extra,
                card = card,
            )
        } else {
            val localConstructor = constructorRef ?: EventCharge::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                // Stored so that later reads skip the reflective lookup.
                constructorRef = it
            }

            return localConstructor.newInstance(
                main,
                extra,
                card,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: EventCharge?) {
        // Null input throws instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("main")
        nullableStringAdapter.toJson(writer, value_.main)
        writer.name("extra")
        nullableStringAdapter.toJson(writer, value_.extra)
        writer.name("card")
        nullableListOfStringAdapter.toJson(writer, value_.card)
        writer.endObject()
    }
}
