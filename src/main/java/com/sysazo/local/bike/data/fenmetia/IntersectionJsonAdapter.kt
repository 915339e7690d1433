/*
 * Reads and writes Intersection as a JSON object, using nullable-string, string and Coord adapters
 * from Moshi. fromJson collects each field and uses a bitmask to track which defaulted properties
 * were present. If all of them were present, it calls the primary constructor directly; otherwise
 * it calls a defaults constructor found by reflection. toJson writes the six keys back in a fixed
 * order.
 */
package com.sysazo.local.bike.data.fenmetia

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class IntersectionJsonAdapter(moshi: Moshi) :
    JsonAdapter<Intersection>() {
    /**
     * selectName returns each name's index in this list, so the order here must match the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "ruby",
        "address_code", "address_name", "coord")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val coordAdapter: JsonAdapter<Coord> =
        moshi.adapter(Coord::class.java, emptySet(), "coord")

    /**
     * The defaults constructor is looked up by reflection the first time it is needed and kept for
     * later calls.
     */
    @Volatile
    private var constructorRef: Constructor<Intersection>? = null

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(Intersection)") }
    }

    override fun fromJson(reader: JsonReader): Intersection {
        var id: String? = null

        var name: String? = null

        var ruby: String? = null

        var addressCode: String? = null

        var addressName: String? = null

        var coord: Coord? = null

        // Every bit starts set, and reading an optional property clears its bit (id 1, ruby 4,
        // address_code 8, address_name 0x10, coord 0x20). name has no bit because it has no
        // default.
        var mask: Int = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 1.inv()
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader)

                    // This rejects an explicit JSON null for name; an absent name is handled
                    // separately after the loop.
                    if (name == null) {
                        throw unexpectedNull("name", "name", reader)
                    }
                }
                2 -> {
                    ruby = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 4.inv()
                }
                3 -> {
                    addressCode = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 8.inv()
                }
                4 -> {
                    addressName = this.nullableStringAdapter.fromJson(reader)

                    mask = mask and 0x10.inv()
                }
                5 -> {
                    coord = this.coordAdapter.fromJson(reader)

                    if (coord == null) {
                        throw unexpectedNull("coord", "coord", reader)
                    }

                    mask = mask and 0x20.inv()
                }
            }
        }

        reader.endObject()

        // 0xffffffc2 is -1 with all five optional bits cleared, so every optional key was present.
        // For example, a payload without coord leaves mask at 0xffffffe2, takes the reflective
        // path, and gets coord = Coord().
        if (mask == 0xffffffc2.toInt()) {
            if (name == null) {
                throw missingProperty("name", "name", reader)
            }

            return Intersection(
                id,
                name,
                ruby,
                addressCode,
                addressName,
                coord as com.sysazo.local.bike.data.Coord,
            )
        }

        var localConstructor = this.constructorRef

        if (localConstructor == null) {
            var args = arrayOf<Class<*>?>(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                Coord::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            localConstructor = Intersection::class.java.getDeclaredConstructor(*args)
            this.constructorRef = localConstructor
        }

        // The missing-name check runs before the constructor is invoked, so a missing name still
        // throws instead of being defaulted.
        if (name == null) {
            throw missingProperty("name", "name", reader)
        }

        var args = arrayOfNulls<Any?>(8)

        args[0] = id
        args[1] = name
        args[2] = ruby
        args[3] = addressCode
        args[4] = addressName
        args[5] = coord
        // The mask tells the defaults constructor which parameters to replace with their declared
        // defaults, and the trailing null fills the marker parameter.
        args[6] = mask
        args[7] = null

        return localConstructor!!.newInstance(*args)
    }

    override fun toJson(writer: JsonWriter, value_: Intersection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Key names are written in the same order as options; how a null optional value is written
        // is left to nullableStringAdapter and the writer.
        writer.name("id")

        this.nullableStringAdapter.toJson(writer, value_.id)

        writer.name("name")

        this.stringAdapter.toJson(writer, value_.name)

        writer.name("ruby")

        this.nullableStringAdapter.toJson(writer, value_.ruby)

        writer.name("address_code")

        this.nullableStringAdapter.toJson(writer, value_.addressCode)

        writer.name("address_name")

        this.nullableStringAdapter.toJson(writer, value_.addressName)

        writer.name("coord")

        this.coordAdapter.toJson(writer, value_.coord)

        writer.endObject()
    }
}
