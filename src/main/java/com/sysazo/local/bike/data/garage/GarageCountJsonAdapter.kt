/*
 * Converts GarageCount to and from a JSON object with the keys garageCount and scrappedCount.
 * fromJson accepts keys in any order and reads each value through one shared nullable Int adapter.
 * It clears one bit of a mask for each key it finds, and the mask then decides between the plain
 * constructor and Kotlin's default-arguments constructor. That second constructor is found by
 * reflection on first need and cached in constructorRef. toJson writes both keys in a fixed order
 * and throws on a null value.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GarageCountJsonAdapter(moshi: Moshi) : JsonAdapter<GarageCount>() {
    /**
     * The index order must match the when branches in fromJson: 0 is garageCount and 1 is
     * scrappedCount.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("garageCount", "scrappedCount")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "garageCount")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(GarageCount)")
    }

    override fun fromJson(reader: JsonReader): GarageCount {
        var garageCount: Int? = null
        var scrappedCount: Int? = null
        reader.beginObject()
        // Starts with all bits set. Bit 0 clears once garageCount is read and bit 1 once
        // scrappedCount is read, even when the JSON value is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    garageCount = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }

                1 -> {
                    scrappedCount = this.nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
            }
        }
        reader.endObject()
        // With both keys present, -1 with bits 0 and 1 cleared is 0xfffffffc, so the primary
        // constructor gets every argument directly.
        return if (mask0 == (0xfffffffc).toInt()) {
            GarageCount(garageCount, scrappedCount)
        } else {
            // Bits still set mark absent keys. For example, only garageCount present gives
            // 0xfffffffe, so scrappedCount takes its null default.
            var localConstructor: Constructor<GarageCount>? = this.constructorRef
            if (localConstructor == null) {
                val localConstructorValue =
                    GarageCount::class.java.getDeclaredConstructor(
                        Integer::class.java,
                        Integer::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                localConstructor = localConstructorValue
                this.constructorRef = localConstructorValue
            }
            localConstructor!!.newInstance(garageCount, scrappedCount, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GarageCount?) {
        // Null input is refused here, so a nullable value needs the nullSafe wrapper.
        if (value_ == null) throw NullPointerException(
            "value_ was null! " + "Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("garageCount")
        this.nullableIntAdapter.toJson(writer, value_.garageCount)
        writer.name("scrappedCount")
        this.nullableIntAdapter.toJson(writer, value_.scrappedCount)
        writer.endObject()
    }

    /**
     * Volatile makes a constructor cached by one thread visible to the others; concurrent first
     * calls may each do the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GarageCount>? = null
}
