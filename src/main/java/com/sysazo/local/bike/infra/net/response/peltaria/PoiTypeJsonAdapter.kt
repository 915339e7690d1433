/*
 * Converts PoiType to and from JSON with Moshi, reading only the "name" key and skipping every
 * other key along with its value. fromJson records in a bit mask whether "name" appeared, then
 * builds the object directly or through the Kotlin default-argument constructor, which it finds by
 * reflection once and caches. toJson always writes "name", even when it is null.
 */
package com.sysazo.local.bike.infra.net.response.peltaria

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PoiTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PoiType>() {
    private val options = JsonReader.Options.of("name")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    /**
     * Volatile so that a constructor cached by one thread is visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<PoiType>? = null

    override fun fromJson(reader: JsonReader): PoiType {
        var name: String? = null
        // Every bit set means no parameter has been read yet; reading "name" clears bit 0.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // For {"name":"a"} the mask becomes 0xfffffffe and the plain constructor runs; for {} it
        // stays -1, so the constructor's default for name applies.
        if (mask0 == 0xfffffffe.toInt()) {
            return PoiType(name)
        } else {
            // Unset fields fall back to the constructor's defaults
            val constructorRef =
                constructorRef ?: PoiType::class.java.getDeclaredConstructor(
                    String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return constructorRef.newInstance(name, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PoiType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(").append("PoiType").append(')')
        }
    }
}
