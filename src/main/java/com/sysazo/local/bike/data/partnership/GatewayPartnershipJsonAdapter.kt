/*
 * Converts GatewayPartnership to and from JSON keyed code, name, ruby, coord and relation. String
 * values go through one nullable String adapter, and coord goes through a Coord adapter from the
 * same Moshi instance. fromJson records in a bit mask which keys appeared. When all five appeared
 * it calls the primary constructor; otherwise it calls the Kotlin defaults constructor, found once
 * by reflection and cached, so absent fields take their declared defaults. toJson always writes
 * all five keys in a fixed order.
 */
package com.sysazo.local.bike.data.partnership

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GatewayPartnershipJsonAdapter(moshi: Moshi) : JsonAdapter<GatewayPartnership>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "name", "ruby", "coord", "relation")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableCoordAdapter: JsonAdapter<Coord?> =
        moshi.adapter(Coord::class.java, emptySet(), "coord")

    @Volatile
    private var constructorRef: Constructor<GatewayPartnership>? = null

    override fun fromJson(reader: JsonReader): GatewayPartnership {
        var code: String? = null
        var name: String? = null
        var ruby: String? = null
        var coord: Coord? = null
        var relation: String? = null
        // Starts with every bit set. Each key read clears its bit: code is bit 0, name bit 1, ruby
        // bit 2, coord bit 3 and relation bit 4. A bit still set tells the defaults constructor to
        // use that parameter's default.
        var bitMask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffe.toInt()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffd.toInt()
                }

                2 -> {
                    ruby = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffffb.toInt()
                }

                3 -> {
                    coord = nullableCoordAdapter.fromJson(reader)
                    bitMask = bitMask and 0xfffffff7.toInt()
                }

                4 -> {
                    relation = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and 0xffffffef.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with its low five bits cleared, so this holds only when every key was
        // present. Example: if only code and name appear, the mask is 0xfffffffc, bits 2 to 4 stay
        // set, and ruby, coord and relation take defaults.
        if (bitMask == 0xffffffe0.toInt()) {
            return GatewayPartnership(code, name, ruby, coord, relation)
        }
        // Some fields were absent: let the defaults constructor fill them in from the mask.
        val ctor = this.constructorRef
            ?: GatewayPartnership::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Coord::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the constructor's marker parameter.
        return ctor.newInstance(code, name, ruby, coord, relation, bitMask, null)
    }

    override fun toJson(writer: JsonWriter, value: GatewayPartnership?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value.ruby)
        writer.name("coord")
        nullableCoordAdapter.toJson(writer, value.coord)
        writer.name("relation")
        nullableStringAdapter.toJson(writer, value.relation)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("GatewayPartnership")
        append(')')
    }
}
