/*
 * Reads and writes RoadInfo as a JSON object with four keys. fromJson records in a bitmask which
 * keys appeared. When all four are present it calls the primary constructor. Otherwise it calls
 * the Kotlin synthetic defaults constructor through reflection, passing the mask so that missing
 * fields take their declared defaults. That reflective constructor is looked up once and cached.
 */
package com.sysazo.local.bike.data.roadinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RoadInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoadInfo>() {
    /**
     * The order of these names sets the indexes 0 to 3 that fromJson's when branches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "mnavi_code", "direction_type_name", "direction_type_code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "mnaviCode")

    /**
     * Volatile makes a constructor cached by one thread visible to other threads. If two threads
     * race, both may look it up, and both get the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RoadInfo>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("RoadInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): RoadInfo {
        var name: String? = null
        var mnaviCode: Int? = null
        var directionTypeName: String? = null
        var directionTypeCode: Int? = null
        // All bits start set. Each key seen clears its bit: bit 0 is name, bit 1 mnavi_code, bit 2
        // direction_type_name and bit 3 direction_type_code. A key that appears twice keeps its
        // last value.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    mnaviCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    directionTypeName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    directionTypeCode = nullableIntAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
            }
        }
        reader.endObject()
        // This value means the low four bits are all cleared, so every key was present, even if
        // its value was null. With only "name" present, the mask is 0xFFFFFFFE, and the reflective
        // path runs.
        if (mask == 0xFFFFFFF0.toInt()) {
            return RoadInfo(
                name = name,
                mnaviCode = mnaviCode,
                directionTypeName = directionTypeName,
                directionTypeCode = directionTypeCode
            )
        } else {
            var localConstructor: Constructor<RoadInfo>? = this.constructorRef
            if (localConstructor == null) {
                // These parameter types must match RoadInfo's synthetic constructor, meaning its
                // four fields followed by the int mask and the marker, and they must change
                // whenever RoadInfo's fields change.
                localConstructor = RoadInfo::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.javaObjectType, String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Set bits in the mask tell the constructor which parameters to replace with their
            // defaults.
            return localConstructor!!.newInstance(
                name,
                mnaviCode,
                directionTypeName,
                directionTypeCode,
                mask,
                /* DefaultConstructorMarker */ null
                )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RoadInfo?) {
        // A null RoadInfo is rejected here; a nullable value needs this adapter wrapped with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four names are always passed to the writer, and null field values go through the
        // nullable adapters.
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("mnavi_code")
        nullableIntAdapter.toJson(writer, value_.mnaviCode)
        writer.name("direction_type_name")
        nullableStringAdapter.toJson(writer, value_.directionTypeName)
        writer.name("direction_type_code")
        nullableIntAdapter.toJson(writer, value_.directionTypeCode)
        writer.endObject()
    }
}
