/*
 * Reads and writes BikeModelData as a JSON object with the single key engineSize. fromJson records
 * in a one-bit mask whether that key appeared. It then builds the object directly, or, when the
 * key is absent, through the reflective default-argument constructor cached in constructorRef.
 * toJson always writes the key.
 */
package com.sysazo.local.bike.data.garage

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused", "ClassName", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantSemicolon", "RedundantExplicitType", "PrivatePropertyName")
public class BikeModelDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BikeModelData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("engineSize")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "engineSize")

    @Volatile
    private var constructorRef: Constructor<BikeModelData>? = null

    /**
     * The capacity of 35 matches the 21-character prefix, the 13-character class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("BikeModelData").append(')') }

    override fun fromJson(reader: JsonReader): BikeModelData {
        var engineSize: String? = null
        // Bit 0 stays set until engineSize is read. Reading a JSON null still clears it.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // engineSize
                    engineSize = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }
            }
        }
        reader.endObject()
        // 0b1.inv() is -2, so a present key, null or not, passes engineSize straight through. An
        // absent key leaves mask at -1, and the constructor applies the field's null default.
        return if (mask == 0b1.inv().toInt()) {
            @Suppress("UNCHECKED_CAST")
            BikeModelData(
                engineSize = engineSize,
            )
        } else {
            val localConstructor: Constructor<BikeModelData> = this.constructorRef ?:
                    BikeModelData::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(engineSize, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BikeModelData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("engineSize")
        nullableStringAdapter.toJson(writer, value_.engineSize)
        writer.endObject()
    }
}
