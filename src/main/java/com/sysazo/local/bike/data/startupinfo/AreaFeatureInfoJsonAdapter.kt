/*
 * Turns a JSON object into an AreaFeatureInfo and back, matching keys by name, skipping any other
 * key and recording which of the two properties the input actually held. When both appear it calls
 * the plain constructor; otherwise it falls back, through reflection, to the constructor that
 * fills in defaults for the missing ones.
 */
package com.sysazo.local.bike.data.startupinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AreaFeatureInfoJsonAdapter(moshi: Moshi) : JsonAdapter<AreaFeatureInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "webUrl")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Cached after the first reflective lookup; volatile so a reference stored by one thread is
     * seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<AreaFeatureInfo>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AreaFeatureInfo)"

    override fun fromJson(reader: JsonReader): AreaFeatureInfo {
        var title: String? = null
        var webUrl: String? = null
        // Each bit still set marks a property that takes its constructor default
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    webUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read; an object holding only
        // title leaves mask0 at -2 and goes on to the default-filling constructor.
        if (mask0 == -4) {
            return AreaFeatureInfo(title, webUrl)
        }
        val localConstructor: Constructor<AreaFeatureInfo>? = constructorRef
        return if (localConstructor == null) {
            val constructor = AreaFeatureInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            // The trailing null fills the marker parameter that the default-filling constructor
            // declares.
            constructor.newInstance(title, webUrl, mask0, null)
        } else {
            localConstructor.newInstance(title, webUrl, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AreaFeatureInfo?) {
        // Null input throws here; callers that want JSON null written must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("webUrl")
        nullableStringAdapter.toJson(writer, value_.webUrl)

        writer.endObject()
    }
}
