/*
 * Converts Station values to and from JSON objects with Moshi. fromJson matches each key against a
 * fixed name table and reads values through shared per-type adapters. It records in a bit mask
 * which defaultable properties appeared, and that mask decides between Station's plain constructor
 * and a reflectively found constructor that fills in defaults. toJson writes all seven properties
 * in a fixed order.
 */
package com.sysazo.local.bike.data.fenmetia

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StationJsonAdapter(moshi: Moshi) : JsonAdapter<Station>() {

    /**
     * The index order here must match the when branches in fromJson, because selectName returns
     * the position of the matched key; for example, "coord" yields 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "ruby",
        "type",
        "address_code",
        "address_name",
        "coord"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val coordAdapter: JsonAdapter<Coord> =
        moshi.adapter(Coord::class.java, emptySet(), "coord")

    @Volatile
    private var constructorRef: Constructor<Station>? = null

    override fun fromJson(reader: JsonReader): Station {
        var id: String? = null
        var name: String? = null
        var ruby: String? = null
        var type: String? = null
        var addressCode: String? = null
        var addressName: String? = null
        var coord: Coord? = null
        reader.beginObject()
        // Each bit cleared marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra fields in
            // the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                // name has no default, so it takes no mask bit. An explicit null fails here, while
                // an absent key fails later as a missing property.
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)

                2 -> {
                    ruby = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    addressCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    addressName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    coord = coordAdapter.fromJson(reader)
                    if (coord == null) {
                        throw Util.unexpectedNull("coord", "coord", reader)
                    }
                    mask0 = mask0 and 64.inv()
                }
            }
        }
        reader.endObject()
        // -126 is -1 with bits 0 and 2 to 6 cleared (1+4+8+16+32+64 = 125), so every defaultable
        // key was present and the plain constructor suffices. coord is non-null here because a
        // null coord throws above.
        if (mask0 == -126) {
            return Station(
                id = id,
                name = name ?: throw Util.missingProperty("name", "name", reader),
                ruby = ruby,
                type = type,
                addressCode = addressCode,
                addressName = addressName,
                coord = coord as Coord
            )
        } else {
            // For example, if only ruby is absent, bit 2 stays set and mask0 is -122. The mask is
            // then passed on so that Station applies its own default for ruby.
            val localConstructor: Constructor<Station>? = constructorRef
            val constructorReference = localConstructor ?: run {
                return@run Station::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Coord::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // The trailing null fills the marker parameter that tells this constructor apart from
            // the ordinary one.
            return constructorReference.newInstance(
                id,
                name ?: throw Util.missingProperty("name", "name", reader),
                ruby,
                type,
                addressCode,
                addressName,
                coord,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Station?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value_.ruby)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("address_code")
        nullableStringAdapter.toJson(writer, value_.addressCode)
        writer.name("address_name")
        nullableStringAdapter.toJson(writer, value_.addressName)
        writer.name("coord")
        coordAdapter.toJson(writer, value_.coord)
        writer.endObject()
    }

    /**
     * A capacity of 29 is the exact length of "GeneratedJsonAdapter(Station)".
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(")
        append("Station")
        append(')')
    }
}
