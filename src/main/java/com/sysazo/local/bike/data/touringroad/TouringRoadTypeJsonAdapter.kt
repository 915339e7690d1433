/*
 * Converts TouringRoadType to and from a JSON object with keys "id" and "name". fromJson records
 * in a bit mask which keys it saw, then builds the object. If both keys were present it calls the
 * constructor directly. Otherwise it calls Kotlin's default-argument constructor, which it finds
 * by reflection once and caches. toJson writes both keys in the same order.
 */
package com.sysazo.local.bike.data.touringroad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TouringRoadTypeJsonAdapter(moshi: Moshi) : JsonAdapter<TouringRoadType>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "name"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id"
        )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Cached across calls; two threads racing may both look it up, but they store an equivalent
     * constructor, so the race is harmless.
     */
    @Volatile
    private var constructorRef: Constructor<TouringRoadType>? = null

    override fun toString(): String = StringBuilder(37)
        .append("GeneratedJsonAdapter(")
        .append("TouringRoadType")
        .append(')')
        .toString()
    override fun fromJson(reader: JsonReader): TouringRoadType {
        var id: String? = null
        var name: String? = null
        // Starts with all bits set; bit 0 is cleared when "id" is read and bit 1 when "name" is
        // read, so a set bit marks an absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // An explicit JSON null for name is rejected rather than stored, because the
                    // property is non-null.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                    mask0 = mask0 and 2.inv()
                }

                -1 -> {
                    // Keys other than id and name are skipped with their values, so extra fields
                    // in the payload do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equals -1 with bits 0 and 1 cleared, so it matches only when both keys appeared. With
        // only "name" present, mask0 = -1 and ~2 = 0xFFFFFFFD, so this goes to the else branch and
        // id falls back to its default of null.
        return if (mask0 == 0xFFFFFFFC.toInt()) {
            TouringRoadType(
                id = id,
                name = name as String
            )
        } else {
            // Some fields were absent: the synthetic constructor applies their defaults from the mask
            val localConstructor: Constructor<TouringRoadType> = this
                .constructorRef
                ?: TouringRoadType::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            localConstructor.newInstance(
                id,
                name,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: TouringRoadType?) {
        if (value_ == null) {
            // Null values are refused here; callers that need to write null must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
