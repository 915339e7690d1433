/*
 * Converts LanraZo objects to and from JSON objects with Moshi, one JSON key per property. Reading
 * walks the object key by key, keeps each recognised value in a local variable and clears one bit
 * of an Int mask for it. When the object ends, the mask decides between the primary constructor
 * and Kotlin's synthetic defaults constructor, which is found by reflection. That constructor is
 * looked up on first need and cached in a volatile field for later calls. Writing emits all
 * sixteen keys in a fixed order through the same three value adapters used for reading.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.text.TextBuilder

/**
 * Adapter for LanraZo. The options list, the when branches, the mask bits and the constructor
 * parameter list must stay in the same order, so adding a field means updating all four.
 */
internal class LanraZoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LanraZo>() {
    /**
     * selectName returns the position of a matched key in this list, so index 0 is "key" and 15 is
     * "isMergeSuccess"; that position picks the when branch and the mask bit, 1 shl index.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "key",
            "name",
            "nameKana",
            "provId",
            "spotId",
            "nodeId",
            "address",
            "lat",
            "lon",
            "tel",
            "folderId",
            "dispList",
            "note",
            "registerTime",
            "updateTime",
            "isMergeSuccess",
        )

    /**
     * One adapter serves every String? property; the last argument only labels errors that Moshi
     * reports, so it says "key" even while another field is read.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "key")

    /**
     * The boxed Integer type lets a JSON null read as null, where a primitive int adapter would
     * fail; lat and lon both use it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "lat")

    /**
     * Same boxed form for Boolean?, used only by isMergeSuccess.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isMergeSuccess")

    @Volatile
    private var constructorRef: Constructor<LanraZo>? = null

    override fun fromJson(reader: JsonReader): LanraZo {
        // Each cleared bit marks a field that was present in the JSON.
        var maskBits = -1
        // Every local starts as null, so a missing key and a JSON null both leave null here; only
        // the mask tells the two apart.
        var key: String? = null
        var name: String? = null
        var nameKana: String? = null
        var provId: String? = null
        var spotId: String? = null
        var nodeId: String? = null
        var address: String? = null
        var lat: Int? = null
        var lon: Int? = null
        var tel: String? = null
        var folderId: String? = null
        var dispList: String? = null
        var note: String? = null
        var registerTime: String? = null
        var updateTime: String? = null
        var isMergeSuccess: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // -1 means the name matched no option; every other result is an index into options and
            // must line up with the branches below.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, nested objects or
                    // arrays included, so the loop can move on to the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated key runs its branch again, so the last value wins; clearing a bit
                    // that is already clear changes nothing.
                    key = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, so an explicit null
                    // reaches LanraZo as null instead of falling back to its default.
                    maskBits = maskBits and 1.inv().toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 2.inv().toInt()
                }
                2 -> {
                    nameKana = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 4.inv().toInt()
                }
                3 -> {
                    provId = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 8.inv().toInt()
                }
                4 -> {
                    spotId = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 16.inv().toInt()
                }
                5 -> {
                    nodeId = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 32.inv().toInt()
                }
                6 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 64.inv().toInt()
                }
                7 -> {
                    lat = nullableIntAdapter.fromJson(reader)
                    maskBits = maskBits and 128.inv().toInt()
                }
                8 -> {
                    lon = nullableIntAdapter.fromJson(reader)
                    maskBits = maskBits and 256.inv().toInt()
                }
                9 -> {
                    tel = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 512.inv().toInt()
                }
                10 -> {
                    folderId = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 1024.inv().toInt()
                }
                11 -> {
                    dispList = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 2048.inv().toInt()
                }
                12 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 4096.inv().toInt()
                }
                13 -> {
                    registerTime = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 8192.inv().toInt()
                }
                14 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 16384.inv().toInt()
                }
                15 -> {
                    isMergeSuccess = nullableBooleanAdapter.fromJson(reader)
                    maskBits = maskBits and 32768.inv().toInt()
                }

                else -> Unit
            }
        }
        reader.endObject()

        // All fields present: use the primary constructor directly.
        if (maskBits == 65535.inv().toInt()) {
            // Only when all 16 low bits are cleared does the mask equal 65535.inv(), meaning every
            // key appeared at least once. Example: JSON holding only "key" and "lat" gives -1 and
            // 1.inv() and 128.inv(), which is -130, with only bits 0 and 7 clear, so this branch
            // is skipped.
            return LanraZo(
                key = key,
                name = name,
                nameKana = nameKana,
                provId = provId,
                spotId = spotId,
                nodeId = nodeId,
                address = address,
                lat = lat,
                lon = lon,
                tel = tel,
                folderId = folderId,
                dispList = dispList,
                note = note,
                registerTime = registerTime,
                updateTime = updateTime,
                isMergeSuccess = isMergeSuccess,
            )
        }

        // Otherwise go through the defaults constructor so missing fields take their default values.
        var constructor = constructorRef
        // Reflection runs only while the cache is empty; if LanraZo's parameter list no longer
        // matches these types, getDeclaredConstructor throws NoSuchMethodException.
        if (constructor == null) {
            // Parameter types must match LanraZo's declared parameters exactly. Int? and Boolean?
            // appear as boxed types (javaObjectType), followed by the Int mask and the marker that
            // Kotlin adds to its synthetic defaults constructor.
            constructor =
                LanraZo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
            constructorRef = constructor
        }
        // Arguments follow the constructor's parameter order. Each bit still set in the mask tells
        // the defaults constructor to use that parameter's default, so a mask of -130 keeps key
        // and lat as read and defaults the other fourteen. The trailing null fills the marker
        // parameter.
        return constructor.newInstance(
            key,
            name,
            nameKana,
            provId,
            spotId,
            nodeId,
            address,
            lat,
            lon,
            tel,
            folderId,
            dispList,
            note,
            registerTime,
            updateTime,
            isMergeSuccess,
            maskBits,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: LanraZo?) {
        // A null LanraZo is rejected here. Callers that must write null wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // A null property is handed to its adapter as null, which writes a JSON null; Moshi's
        // JsonWriter drops that name and value unless serializeNulls is enabled. Keys are written
        // in the same order as options.
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("nameKana")
        nullableStringAdapter.toJson(writer, value_.nameKana)
        writer.name("provId")
        nullableStringAdapter.toJson(writer, value_.provId)
        writer.name("spotId")
        nullableStringAdapter.toJson(writer, value_.spotId)
        writer.name("nodeId")
        nullableStringAdapter.toJson(writer, value_.nodeId)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("lat")
        nullableIntAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        nullableIntAdapter.toJson(writer, value_.lon)
        writer.name("tel")
        nullableStringAdapter.toJson(writer, value_.tel)
        writer.name("folderId")
        nullableStringAdapter.toJson(writer, value_.folderId)
        writer.name("dispList")
        nullableStringAdapter.toJson(writer, value_.dispList)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value_.note)
        writer.name("registerTime")
        nullableStringAdapter.toJson(writer, value_.registerTime)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.name("isMergeSuccess")
        nullableBooleanAdapter.toJson(writer, value_.isMergeSuccess)
        writer.endObject()
    }

    /**
     * 28 matches the length of "GeneratedJsonAdapter(LanraZo)".
     */
    override fun toString(): String = TextBuilder.newStringWithCapacity(28, "GeneratedJsonAdapter(LanraZo)")
}
