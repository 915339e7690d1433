/*
 * Reads and writes RouteProperties JSON with Moshi, on the same pattern as the move item adapter.
 * fromJson makes a single pass over the keys with per-type delegates and keeps a five-bit mask of
 * which keys appeared. It constructs directly when all five did, and otherwise uses a cached
 * reflective defaults constructor fed the mask. toJson always writes all five keys.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoutePropertiesJsonAdapter(moshi: Moshi) : JsonAdapter<RouteProperties>() {

    /**
     * Index order here, ways at 0 through route_no at 4, must match the when branches.
     */
    private val options = JsonReader.Options.of("ways", "section", "inline", "outline", "route_no")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "ways")

    /**
     * Shared by inline and outline.
     */
    private val nullableLineConfigAdapter =
        moshi.adapter<LineConfig?>(LineConfig::class.java, emptySet(), "inline")

    @Volatile
    private var constructorRef: Constructor<RouteProperties>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(RouteProperties)")
    }

    override fun fromJson(reader: JsonReader): RouteProperties {
        reader.beginObject()
        // Bit n stays set until key n is read; a null value still clears it.
        var mask = -1
        var ways: String? = null
        var section: String? = null
        var inline: LineConfig? = null
        var outline: LineConfig? = null
        var routeNo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    ways = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    section = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    inline = nullableLineConfigAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    outline = nullableLineConfigAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    routeNo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // True only when bits 0 to 4 are all cleared. Example: a body with only ways and route_no
        // gives -1 and not 1 and not 16 = 0xffffffee, so the defaults constructor is used.
        return if (mask == 0xffffffe0.toInt()) {
            RouteProperties(ways, section, inline, outline, routeNo)
        } else {
            // Looked up once and cached in constructorRef; the Int parameter carries the mask, and
            // the marker type selects the defaults signature.
            val localConstructor: Constructor<RouteProperties> = this.constructorRef ?:
            RouteProperties::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                LineConfig::class.java, LineConfig::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
            }
            localConstructor.newInstance(
                ways,
                section,
                inline,
                outline,
                routeNo,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RouteProperties?) {
        // A null value throws instead of producing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order no matter which were present when the value was read.
        writer.beginObject()
        writer.name("ways")
        nullableStringAdapter.toJson(writer, value_.ways)
        writer.name("section")
        nullableStringAdapter.toJson(writer, value_.section)
        writer.name("inline")
        nullableLineConfigAdapter.toJson(writer, value_.inline)
        writer.name("outline")
        nullableLineConfigAdapter.toJson(writer, value_.outline)
        writer.name("route_no")
        nullableStringAdapter.toJson(writer, value_.routeNo)
        writer.endObject()
    }
}
