/*
 * Converts LineConfig values to and from JSON objects with Moshi. fromJson reads four keys into
 * locals and marks each one it sees in a bit mask. It then builds the object with the plain
 * constructor if all four keys appeared, or else with a reflected default-arguments constructor
 * cached in constructorRef. toJson writes the four keys in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LineConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LineConfig>() {

    /**
     * The order here sets the indexes selectName returns, 0 through 3, and so sets the mask bit
     * that belongs to each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("line_style", "width", "color", "opacity")

    /**
     * Shared by both string keys, line_style and color.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lineStyle")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "width")
        
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "opacity")

    /**
     * Looked up on the first partial object and reused after that; Volatile makes the stored
     * reference visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<LineConfig>? = null

    override fun fromJson(reader: JsonReader): LineConfig {
        return reader.run {
            var lineStyle: String? = null
            var width: Int? = null
            var color: String? = null
            var opacity: Double? = null
            // All bits start set, and bit n clears when key n is read, even if its value is JSON
            // null, so an explicit null still overrides the default.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> { skipName(); skipValue() }
                    0 -> { lineStyle = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (0xfffffffe).toInt() }
                    1 -> { width = nullableIntAdapter.fromJson(reader); mask0 = mask0 and (0xfffffffd).toInt() }
                    2 -> { color = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (0xfffffffb).toInt() }
                    3 -> { opacity = nullableDoubleAdapter.fromJson(reader); mask0 = mask0 and (0xfffffff7).toInt() }
                }
            }
            endObject()
            // Example: JSON without width keeps bit 1 set, giving 0xfffffff2, so the reflected
            // path runs.
            if (mask0 == (0xfffffff0).toInt()) {
                LineConfig(lineStyle, width, color, opacity)
            } else {
                // Some fields were absent: the synthetic default-arguments constructor fills them in
                val localConstructor = constructorRef ?:
                    LineConfig::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
                        String::class.java, Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
                // The mask bits still set choose which arguments take defaults; the final null
                // fills the marker parameter.
                localConstructor.newInstance(lineStyle, width, color, opacity, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: LineConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("line_style"); nullableStringAdapter.toJson(writer, value_.lineStyle)
            name("width"); nullableIntAdapter.toJson(writer, value_.width)
            name("color"); nullableStringAdapter.toJson(writer, value_.color)
            name("opacity"); nullableDoubleAdapter.toJson(writer, value_.opacity)
            endObject()
        }
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("LineConfig").append(')') }
}
