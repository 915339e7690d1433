/*
 * Reads and writes ParkingMaxPriceDivision as a JSON object with from_time, to_time, max_price and
 * in_daytime keys. fromJson records in a bit mask which of the four keys appeared. With all four
 * present it calls the constructor directly; otherwise it passes the mask to a cached reflective
 * defaults constructor, so missing properties take the class defaults of null and false. toJson
 * writes the four keys back in the same order.
 */
package com.sysazo.local.bike.data.parking

import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParkingMaxPriceDivisionJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingMaxPriceDivision>() {
    /**
     * Index order 0 to 3 here matches the when branches and mask bits below; adding a key means
     * extending both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from_time", "to_time", "max_price", "in_daytime")
    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapterFor(moshi, String::class.java, "fromTime", "adapter(...)")
    private val booleanAdapter: JsonAdapter<Boolean> = ViewModelLookup.adapterFor(moshi, Boolean::class.javaPrimitiveType, "inDaytime", "adapter(...)")
    /**
     * Caches the reflective constructor across calls; racing first calls may each look it up, and
     * the last store is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ParkingMaxPriceDivision>? = null


    public override fun fromJson(reader: JsonReader): ParkingMaxPriceDivision {
        var fromTime: String? = null
        var toTime: String? = null
        var maxPrice: String? = null
        // false is only a placeholder; unless in_daytime is read, bit 3 stays set and the value
        // comes from the class default instead.
        var inDaytime: Boolean? = false
        var mask = 0xffffffff.toInt() // Bit n is cleared once property n has been read
        
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    fromTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    toTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    maxPrice = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    // A JSON null for in_daytime throws, whereas null for any of the three string
                    // keys is stored and still counts as present.
                    inDaytime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inDaytime", "in_daytime", reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With four tracked bits, reading all of them leaves ...fff0. For example, an object with
        // only from_time and max_price clears bits 0 and 2, giving ...fffa, so toTime and
        // inDaytime fall back to null and false.
        if (mask == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ParkingMaxPriceDivision(
                fromTime = fromTime,
                toTime = toTime,
                maxPrice = maxPrice,
                inDaytime = inDaytime!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                ParkingMaxPriceDivision::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The mask follows the four values, and the trailing null only fills the marker
            // parameter of the synthetic signature.
            return localConstructor.newInstance(
                fromTime,
                toTime,
                maxPrice,
                inDaytime,
                mask,
                /*DefaultConstructorMarker*/null,
            )
        }
    }

    /**
     * Null is refused rather than written; the four keys are emitted even when their values are
     * null, subject to the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: ParkingMaxPriceDivision?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("from_time")
        nullableStringAdapter.toJson(writer, value_.fromTime)
        writer.name("to_time")
        nullableStringAdapter.toJson(writer, value_.toTime)
        writer.name("max_price")
        nullableStringAdapter.toJson(writer, value_.maxPrice)
        writer.name("in_daytime")
        booleanAdapter.toJson(writer, value_.inDaytime)
        writer.endObject()
    }

    public override fun toString(): String {
        // The capacity of 45 is the exact length of GeneratedJsonAdapter(ParkingMaxPriceDivision).
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("ParkingMaxPriceDivision")
            append(')')
        }
    }
}
