/*
 * Converts between JSON objects and BikeModelItem values for Moshi, reading nine known keys and
 * skipping any others. fromJson collects each field into a local and records in a bit mask which
 * of the tracked defaultable parameters appeared. It then calls the primary constructor directly,
 * or, when any of them were absent, a reflected defaults constructor that it caches in
 * constructorRef. toJson writes all nine keys under the same names that fromJson reads.
 */
package com.sysazo.local.bike.data.bikemodel

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BikeModelItemJsonAdapter(moshi: Moshi) : JsonAdapter<BikeModelItem>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order; modelKana fills modelNameKana, modelCategory fills categoryId
     * and modelCategoryName fills categoryName.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "modelId",
            "modelName",
            "modelKana",
            "makerId",
            "makerName",
            "engineSize",
            "engineSizeName",
            "modelCategory",
            "modelCategoryName"
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "modelId")

    /**
     * One adapter is shared by all eight String fields, and a JSON null passes through as a Kotlin
     * null instead of failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "modelName")

    @Volatile
    private var constructorRef: Constructor<BikeModelItem>? = null

    override fun fromJson(reader: JsonReader): BikeModelItem {
        var modelId: Int? = null
        var modelName: String? = null
        var modelNameKana: String? = null
        var makerId: String? = null
        var makerName: String? = null
        var engineSize: String? = null
        var engineSizeName: String? = null
        var categoryId: String? = null
        var categoryName: String? = null

        reader.beginObject()
        // Starts with every bit set, and bit n stands for constructor parameter n; only parameters
        // 2, 7 and 8 have their bits cleared when their key is read, and a bit still set tells the
        // defaults constructor to use that parameter's default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A key not in options is dropped along with its whole value, so extra fields
                    // never fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    modelId = intAdapter.fromJson(reader)
                    // A modelId key present with a JSON null fails here with unexpectedNull, while
                    // an absent modelId is reported later as missingProperty.
                    if (modelId == null) {
                        throw Util.unexpectedNull(
                            "modelId",
                            "modelId",
                            reader
                        )
                    }
                }
                1 -> {
                    modelName = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    modelNameKana = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    makerId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    makerName = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    engineSize = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    engineSizeName = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    categoryId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    categoryName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
            }
        }
        reader.endObject()
        // 0x184 covers bits 2, 7 and 8, so equality holds only when all three tracked keys were
        // present; with modelCategoryName absent, for example, the mask stays ~0x84 and the
        // reflected path runs.
        if (mask0 == 0x00000184.inv()) {
            // Constructor satisfies all parameters, use an allocating constructor
            if (modelId == null) {
                throw Util.missingProperty("modelId", "modelId", reader)
            } else {
                return BikeModelItem(
                    modelId,
                    modelName,
                    modelNameKana,
                    makerId,
                    makerName,
                    engineSize,
                    engineSizeName,
                    categoryId,
                    categoryName
                )
            }
        } else {
            // At least one tracked key was absent, so the call uses the constructor that takes the
            // nine values plus the mask and a marker, and the class fills in the defaults.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = BikeModelItem::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            }
            if (modelId == null) {
                throw Util.missingProperty("modelId", "modelId", reader)
            } else {
                return localConstructor.newInstance(
                    modelId,
                    modelName,
                    modelNameKana,
                    makerId,
                    makerName,
                    engineSize,
                    engineSizeName,
                    categoryId,
                    categoryName,
                    mask0,
                    null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: BikeModelItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether a null appears in the output
        // depends on the writer's serializeNulls setting.
        writer.name("modelId")
        intAdapter.toJson(writer, value_.modelId)
        writer.name("modelName")
        nullableStringAdapter.toJson(writer, value_.modelName)
        writer.name("modelKana")
        nullableStringAdapter.toJson(writer, value_.modelNameKana)
        writer.name("makerId")
        nullableStringAdapter.toJson(writer, value_.makerId)
        writer.name("makerName")
        nullableStringAdapter.toJson(writer, value_.makerName)
        writer.name("engineSize")
        nullableStringAdapter.toJson(writer, value_.engineSize)
        writer.name("engineSizeName")
        nullableStringAdapter.toJson(writer, value_.engineSizeName)
        writer.name("modelCategory")
        nullableStringAdapter.toJson(writer, value_.categoryId)
        writer.name("modelCategoryName")
        nullableStringAdapter.toJson(writer, value_.categoryName)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("BikeModelItem").append(')')
    }
}
