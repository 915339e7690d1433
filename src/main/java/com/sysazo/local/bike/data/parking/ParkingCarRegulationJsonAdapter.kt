/*
 * Converts between a JSON object and ParkingCarRegulation. fromJson records in a bitmask which of
 * the four keys appeared. When all four are present it calls the constructor directly. Otherwise
 * it calls the Kotlin synthetic defaults constructor, so missing keys fall back to Int.MAX_VALUE.
 * That constructor is looked up by reflection once and cached. toJson always writes all four keys.
 */
package com.sysazo.local.bike.data.parking

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParkingCarRegulationJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingCarRegulation>() {
    /**
     * Caches the reflective constructor lookup. Two concurrent first calls may each look it up and
     * store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ParkingCarRegulation>? = null
    /**
     * selectName returns indexes 0 to 3 in this order, and the when branches in fromJson depend on
     * that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("width", "length", "weight", "height")
    /**
     * A single Int adapter serves all four fields, both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = ViewModelLookup.getViewModel(
        moshi,
        Integer.TYPE,
        "width", "adapter(...)"
    )

    override fun fromJson(reader: JsonReader): ParkingCarRegulation {
        // The zeros are only placeholders. When a key is absent, its mask bit stays set and the
        // constructor replaces the placeholder with that parameter's default.
        var width: Int? = 0
        reader.beginObject()
        var length: Int? = width
        var weight: Int? = length
        var height: Int? = weight
        // The mask starts with all bits set. Each key that is read clears its own bit: width is
        // bit 0, length bit 1, weight bit 2 and height bit 3.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the four names are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    width = intAdapter.fromJson(reader)
                    if (width == null) {
                        // An explicit JSON null for a field throws through Util.unexpectedNull,
                        // unlike a missing key, which gets the default.
                        throw Util.unexpectedNull(
                            "width",
                            "width",
                            reader
                        )
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    length = intAdapter.fromJson(reader)
                    if (length == null) {
                        throw Util.unexpectedNull(
                            "length",
                            "length",
                            reader
                        )
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    weight = intAdapter.fromJson(reader)
                    if (weight == null) {
                        throw Util.unexpectedNull(
                            "weight",
                            "weight",
                            reader
                        )
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    height = intAdapter.fromJson(reader)
                    if (height == null) {
                        throw Util.unexpectedNull(
                            "height",
                            "height",
                            reader
                        )
                    }
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key was seen. JSON with only
        // width and height gives -1 & ~1 & ~8 = -10, which takes the reflective path.
        if (mask == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            return ParkingCarRegulation(
                width = width!!,
                length = length!!,
                weight = weight!!,
                height = height!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ParkingCarRegulation> =
                this.constructorRef ?: ParkingCarRegulation::class.java.getDeclaredConstructor(
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The arguments are the four values, then the mask, then null for the marker
            // parameter. With mask -10, bits 1 and 2 are set, so length and weight get
            // Int.MAX_VALUE, and width and height keep the parsed values.
            return localConstructor.newInstance(
                width,
                length,
                weight,
                height,
                mask,
                null
            )
        }
    }

    /**
     * A null value throws. Callers that need to write null must use the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: ParkingCarRegulation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Defaults are written out as real numbers, so reading this output back always takes the
        // direct constructor path.
        writer.beginObject()
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.name("length")
        intAdapter.toJson(writer, value_.length)
        writer.name("weight")
        intAdapter.toJson(writer, value_.weight)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.endObject()
    }

    override fun toString(): String =
        TextBuilder.newStringWithCapacity(
            42,
            "GeneratedJsonAdapter(ParkingCarRegulation)"
        )
}
