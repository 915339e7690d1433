/*
 * Converts EditMyHomeResult to and from a JSON object with Moshi, following the same plan as the
 * folder list item adapter but with eight properties. One String adapter serves the seven String
 * fields and a Boolean adapter serves isMergeSuccess. While reading, a bitmask records which of
 * the eight keys appeared. A complete set uses the normal constructor; a partial set goes through
 * the reflected default-argument constructor, kept in constructorRef after the first lookup.
 * Writing emits all eight keys in the declared order.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * EditMyHomeResult のJSONデータを処理する Adapter.
 */
class EditMyHomeResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditMyHomeResult>() {

    /**
     * Read and written only inside fromJson. Volatile makes a constructor cached by one thread
     * visible to the others; concurrent first calls may each perform the lookup, with the same
     * result.
     */
    @Volatile
    private var constructorRef: Constructor<EditMyHomeResult>? = null

    /**
     * Indices 0 to 7 here are what selectName returns. The when branches and their mask bits (0x01
     * to 0x80) depend on this order, so reordering or inserting a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "areaCode",
        "areaLat",
        "areaName",
        "registerTime",
        "className",
        "updateTime",
        "isMergeSuccess",
        "areaLon"
    )

    /**
     * Shared by areaCode, areaLat, areaName, registerTime, className, updateTime and areaLon.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "areaCode"
    )

    /**
     * Boolean is requested as the boxed object type so that the adapter yields Boolean? rather
     * than a primitive.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isMergeSuccess"
    )

    override fun fromJson(reader: JsonReader): EditMyHomeResult {
        reader.beginObject()

        var areaCode: String? = null
        var areaLat: String? = null
        var areaName: String? = null
        var registerTime: String? = null
        var className: String? = null
        var updateTime: String? = null
        var isMergeSuccess: Boolean? = null
        var areaLon: String? = null
        // One cleared bit per property read; set bits take the constructor default
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An unknown key returns -1 and is left unread, hence skipName followed by
                // skipValue, which also skips nested objects or arrays.
                N_ID -> reader.skipName().apply { reader.skipValue() }
                // Each branch clears its bit even if the value read is null, and a later duplicate
                // key overwrites the earlier value.
                0 -> {
                    areaCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    areaLat = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    areaName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    registerTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    className = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    isMergeSuccess = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    areaLon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // Eight cleared low bits turn -1 into -256 (0xFFFFFF00). If only areaLon is absent, bit
        // 0x80 remains and mask is -128, so the reflected path below runs instead.
        if (mask == -256) {
            return EditMyHomeResult(
                areaCode,
                areaLat,
                areaName,
                registerTime,
                className,
                updateTime,
                isMergeSuccess,
                areaLon
            )
        }

        // Not every property was present: use the synthetic constructor that fills in defaults
        val localConstructor = constructorRef
            ?: EditMyHomeResult::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Arguments whose mask bit is still set are ignored and replaced by the declared default,
        // null for every field of EditMyHomeResult. The final null is the marker argument.
        return localConstructor.newInstance(
            areaCode,
            areaLat,
            areaName,
            registerTime,
            className,
            updateTime,
            isMergeSuccess,
            areaLon,
            mask,
            null
        )
    }

    /**
     * A null value is rejected here rather than written; names follow the options order and are
     * written even for null values.
     */
    override fun toJson(writer: JsonWriter, value_: EditMyHomeResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("areaCode")
        nullableStringAdapter.toJson(writer, value_.areaCode)
        writer.name("areaLat")
        nullableStringAdapter.toJson(writer, value_.areaLat)
        writer.name("areaName")
        nullableStringAdapter.toJson(writer, value_.areaName)
        writer.name("registerTime")
        nullableStringAdapter.toJson(writer, value_.registerTime)
        writer.name("className")
        nullableStringAdapter.toJson(writer, value_.className)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.name("isMergeSuccess")
        nullableBooleanAdapter.toJson(writer, value_.isMergeSuccess)
        writer.name("areaLon")
        nullableStringAdapter.toJson(writer, value_.areaLon)
        writer.endObject()
    }

    /**
     * 38 is exactly the length of the appended adapter description.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(EditMyHomeResult)")
    }

    private companion object {
        private const val N_ID = -1
    }
}
