/*
 * Converts between JSON objects and UserCarInformation values using Moshi. fromJson matches each
 * key against seven fixed names and reads each value with a shared nullable Float or Int adapter.
 * For every key it sees, it clears one bit in an int mask. If every key appeared, it calls the
 * primary constructor. Otherwise it reflectively calls a constructor that also takes the mask and
 * a marker, looked up once and cached in constructorRef. toJson writes the same seven names in the
 * same order.
 */
package com.sysazo.local.bike.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserCarInformationJsonAdapter(moshi: Moshi) : JsonAdapter<UserCarInformation>() {
    /**
     * The position of each name here is what selectName returns, so it decides both the when
     * branch and the mask bit below; reordering names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("carFuel", "carWidth", "carHeight", "carLength",
      "carSize", "regulationDivision", "chargeDivision")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(),
      "carFuel")

    /**
     * This one Int adapter serves all six integer properties; the name passed is only the first of
     * them.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "carWidth")

    @Volatile
    private var constructorRef: Constructor<UserCarInformation>? = null

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UserCarInformation").append(')')
    }

    override fun fromJson(reader: JsonReader): UserCarInformation {
        reader.beginObject()
        // -1 has every bit set, and bit i stays set while the property at options index i is
        // absent. An explicit JSON null still clears the bit, so that property becomes null rather
        // than its default.
        var mask = -1
        var carFuel: Float? = null
        var carWidth: Int? = null
        var carHeight: Int? = null
        var carLength: Int? = null
        var carSize: Int? = null
        var regulationDivision: Int? = null
        var chargeDivision: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    carFuel = nullableFloatAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    carWidth = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    carHeight = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    carLength = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }
                4 -> {
                    carSize = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b10000.inv()
                }
                5 -> {
                    regulationDivision = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b100000.inv()
                }
                6 -> {
                    chargeDivision = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b1000000.inv()
                }
                -1 -> {
                    // Keys not in options are skipped along with their values, so unknown fields
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All seven properties were read, so the primary constructor can be used directly.
        if (mask == 0b1111111.inv().toInt()) {
            // Reached only when mask equals -128, meaning the low seven bits are cleared and all
            // higher bits are still set.
            return UserCarInformation(carFuel, carWidth, carHeight, carLength, carSize, regulationDivision, chargeDivision)
        }
        // Otherwise go through the synthetic constructor so absent properties get their defaults.
        val localConstructor = constructorRef ?: (UserCarInformation::class.java.getDeclaredConstructor(
            Float::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it })
        // Example: JSON with only carFuel and carSize gives -1 & ~1 & ~16 = -18, leaving bits 1,
        // 2, 3, 5 and 6 set, so the constructor fills those five from their declared defaults.
        return localConstructor.newInstance(
            carFuel,
            carWidth,
            carHeight,
            carLength,
            carSize,
            regulationDivision,
            chargeDivision,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserCarInformation?) {
        // A null value is rejected here rather than written; callers that need nullable output
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carFuel")
        nullableFloatAdapter.toJson(writer, value_.carFuel)
        writer.name("carWidth")
        nullableIntAdapter.toJson(writer, value_.carWidth)
        writer.name("carHeight")
        nullableIntAdapter.toJson(writer, value_.carHeight)
        writer.name("carLength")
        nullableIntAdapter.toJson(writer, value_.carLength)
        writer.name("carSize")
        nullableIntAdapter.toJson(writer, value_.carSize)
        writer.name("regulationDivision")
        nullableIntAdapter.toJson(writer, value_.regulationDivision)
        writer.name("chargeDivision")
        nullableIntAdapter.toJson(writer, value_.chargeDivision)
        writer.endObject()
    }
}
