/*
 * Converts BikeInfo to and from a JSON object through Moshi. fromJson walks the object key by key,
 * matches each name against options, decodes the value with a per-type adapter and clears that
 * key's bit in a mask. The mask then picks either the plain constructor or a reflective
 * default-argument constructor, which is cached in constructorRef. toJson writes the same sixteen
 * keys in the same order. A key's position in options, its when branch, its mask bit and its place
 * in the constructor signature must all stay aligned.
 */
package com.sysazo.local.bike.data.garage

import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused", "ClassName", "RedundantVisibilityModifier",
    "LocalVariableName", "RedundantSemicolon", "RedundantExplicitType", "PrivatePropertyName")
public class BikeInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BikeInfo>() {
    /**
     * selectName returns a name's position in this list, so that position is both the when branch
     * and the mask bit for the key: bikeId is 0 with bit 0b1, and fuelCapacity is 15 with bit
     * 0b1000000000000000. Inserting a name mid-list shifts every later branch and bit.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("bikeId", "garageId", "nickname", "modelName", "modelId", "imagePath", "imageId",
            "imageName", "totalDistance", "purchaseDate", "etcStatus", "isScrapped", "isMain",
            "modelData", "fuelEfficiency", "fuelCapacity")

    /**
     * One adapter per type is shared by every key of that type, so this one also decodes garageId,
     * modelId and etcStatus. The name passed is only what Moshi reports if the lookup fails.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "bikeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "nickname")

    /**
     * Nullable adapters pass a JSON null through as a null value. With the non-null adapters,
     * fromJson turns a null result into an error instead.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "imagePath")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "imageId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "purchaseDate")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isScrapped")

    private val nullableBikeModelDataAdapter: JsonAdapter<BikeModelData?> =
        moshi.adapter(BikeModelData::class.java, emptySet(), "modelData")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "fuelEfficiency")

    @Volatile
    private var constructorRef: Constructor<BikeInfo>? = null

    /**
     * The capacity fits the result exactly: a 21-character prefix, an 8-character class name and
     * one parenthesis make 30.
     */
    override fun toString(): String = buildString(30) {
            append("GeneratedJsonAdapter(").append("BikeInfo").append(')') }

    override fun fromJson(reader: JsonReader): BikeInfo {
        // Non-null fields start at 0 or false, not null, because the reflective constructor takes
        // primitives. For a missing key this placeholder is passed, but the constructor ignores it
        // because the key's mask bit is still set.
        var bikeId: Int? = 0
        var garageId: Int? = 0
        var nickname: String? = null
        var modelName: String? = null
        var modelId: Int? = 0
        var imagePath: String? = null
        var imageId: Int? = null
        var imageName: String? = null
        var totalDistance: String? = null
        var purchaseDate: Long? = null
        var etcStatus: Int? = 0
        var isScrapped: Boolean? = false
        var isMain: Boolean? = false
        var modelData: BikeModelData? = null
        var fuelEfficiency: Double? = null
        var fuelCapacity: Double? = null
        // All 32 bits start set, and each key read clears its own bit. After the loop, any set bit
        // among the low sixteen marks a key that never appeared.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is decoded again and the last value wins; clearing its bit a second
            // time changes nothing.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // bikeId
                    bikeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bikeId", "bikeId", reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    // garageId
                    garageId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("garageId", "garageId", reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    // nickname
                    nickname = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nickname", "nickname", reader)
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    // modelName
                    modelName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelName", "modelName", reader)
                    mask = mask and 0b1000.inv()
                }
                4 -> {
                    // modelId
                    modelId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("modelId", "modelId", reader)
                    mask = mask and 0b10000.inv()
                }
                5 -> {
                    // imagePath
                    imagePath = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100000.inv()
                }
                6 -> {
                    // imageId
                    imageId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0b1000000.inv()
                }
                7 -> {
                    // imageName
                    imageName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10000000.inv()
                }
                8 -> {
                    // totalDistance
                    totalDistance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100000000.inv()
                }
                9 -> {
                    // purchaseDate
                    purchaseDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0b1000000000.inv()
                }
                10 -> {
                    // etcStatus
                    etcStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("etcStatus", "etcStatus", reader)
                    mask = mask and 0b10000000000.inv()
                }
                11 -> {
                    // isScrapped
                    isScrapped = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isScrapped", "isScrapped", reader)
                    mask = mask and 0b100000000000.inv()
                }
                12 -> {
                    // isMain
                    isMain = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMain", "isMain", reader)
                    mask = mask and 0b1000000000000.inv()
                }
                13 -> {
                    // modelData
                    modelData = nullableBikeModelDataAdapter.fromJson(reader)
                    mask = mask and 0b10000000000000.inv()
                }
                14 -> {
                    // fuelEfficiency
                    fuelEfficiency = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0b100000000000000.inv()
                }
                15 -> {
                    // fuelCapacity
                    fuelCapacity = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0b1000000000000000.inv()
                }
            }
        }
        reader.endObject()
        // The right side is -65536, with every bit above the low sixteen set. Equality means all
        // sixteen keys were read, so the plain constructor runs, and the !! casts hold because
        // non-null locals start non-null and their branches reject null.
        return if (mask == 0b1111111111111111.inv().toInt()) {
            @Suppress("UNCHECKED_CAST")
            BikeInfo(
                bikeId = bikeId!!,
                garageId = garageId!!,
                nickname = nickname!!,
                modelName = modelName!!,
                modelId = modelId!!,
                imagePath = imagePath,
                imageId = imageId,
                imageName = imageName,
                totalDistance = totalDistance,
                purchaseDate = purchaseDate,
                etcStatus = etcStatus!!,
                isScrapped = isScrapped!!,
                isMain = isMain!!,
                modelData = modelData,
                fuelEfficiency = fuelEfficiency,
                fuelCapacity = fuelCapacity,
            )
        } else {
            // The lookup matches the exact signature: the sixteen field types in declaration
            // order, then the int mask and a DefaultConstructorMarker. Non-null Int and Boolean
            // fields use primitive classes and nullable ones use boxed classes, so any change to a
            // field's type or nullability must be mirrored here.
            val localConstructor: Constructor<BikeInfo> = this.constructorRef ?:
                    BikeInfo::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, String::class.java, Int::class.javaObjectType,
                    String::class.java, String::class.java, Long::class.javaObjectType,
                    Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, 
                    Boolean::class.javaPrimitiveType, BikeModelData::class.java,
                    Double::class.javaObjectType, Double::class.javaObjectType,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // Each parameter whose bit is still set gets its declared default. Example: a body
            // holding only bikeId, garageId, nickname, modelName and modelId clears bits 0 to 4,
            // so mask is -32 and the other eleven fields take their defaults. The trailing null
            // fills the marker slot.
            localConstructor.newInstance(bikeId, garageId, nickname, modelName, modelId, imagePath,
                    imageId, imageName, totalDistance, purchaseDate, etcStatus, isScrapped, isMain,
                    modelData, fuelEfficiency, fuelCapacity, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: BikeInfo?) {
        // Null is rejected rather than written as JSON null; wrapping the adapter with nullSafe()
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in options order. For nullable fields, whether a null value keeps its
        // name in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("bikeId")
        intAdapter.toJson(writer, value_.bikeId)
        writer.name("garageId")
        intAdapter.toJson(writer, value_.garageId)
        writer.name("nickname")
        stringAdapter.toJson(writer, value_.nickname)
        writer.name("modelName")
        stringAdapter.toJson(writer, value_.modelName)
        writer.name("modelId")
        intAdapter.toJson(writer, value_.modelId)
        writer.name("imagePath")
        nullableStringAdapter.toJson(writer, value_.imagePath)
        writer.name("imageId")
        nullableIntAdapter.toJson(writer, value_.imageId)
        writer.name("imageName")
        nullableStringAdapter.toJson(writer, value_.imageName)
        writer.name("totalDistance")
        nullableStringAdapter.toJson(writer, value_.totalDistance)
        writer.name("purchaseDate")
        nullableLongAdapter.toJson(writer, value_.purchaseDate)
        writer.name("etcStatus")
        intAdapter.toJson(writer, value_.etcStatus)
        writer.name("isScrapped")
        booleanAdapter.toJson(writer, value_.isScrapped)
        writer.name("isMain")
        booleanAdapter.toJson(writer, value_.isMain)
        writer.name("modelData")
        nullableBikeModelDataAdapter.toJson(writer, value_.modelData)
        writer.name("fuelEfficiency")
        nullableDoubleAdapter.toJson(writer, value_.fuelEfficiency)
        writer.name("fuelCapacity")
        nullableDoubleAdapter.toJson(writer, value_.fuelCapacity)
        writer.endObject()
    }
}
