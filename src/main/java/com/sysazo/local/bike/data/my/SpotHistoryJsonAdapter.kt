/*
 * Converts SpotHistory objects to and from JSON objects with fifteen fixed keys, all of whose
 * values may be null. fromJson takes the keys in whatever order they arrive. It reads each value
 * with one of three shared adapters, for strings, Ints or Booleans, and records in a bit mask
 * which keys were present. When every key was present it calls the SpotHistory constructor
 * directly. Otherwise it uses a constructor looked up by reflection that also takes the mask, and
 * caches it in constructorRef after the first lookup. toJson writes the same fifteen keys in the
 * order they are listed in options.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor

import app.text.TextBuilder
import app.text.ViewModelLookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class SpotHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<SpotHistory>() {

    /**
     * The order of these names fixes the index that selectName returns: 0 is address and 14 is
     * isMergeSuccess. The when branches and the mask bits in fromJson both depend on this order,
     * so inserting or reordering a name means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address", "name", "lon", "lat",
        "tel", "provId", "spotId", "cateCode",
        "nodeId", "note", "key", "isDeleteAll",
        "registerTime", "updateTime", "isMergeSuccess"
    )

    /**
     * One adapter is shared by all eleven String? properties, from address through updateTime.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.adapter(moshi, String::class.java, "address", "adapter(...)")

    /**
     * Looked up with the boxed Integer type so that lon and lat can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        ViewModelLookup.adapter(moshi, Int::class.javaObjectType, "lon", "adapter(...)")

    /**
     * Boxed Boolean type, shared by isDeleteAll and isMergeSuccess.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        ViewModelLookup.adapter(moshi, Boolean::class.javaObjectType, "isDeleteAll", "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<SpotHistory>? = null

    override fun fromJson(reader: JsonReader): SpotHistory {
        // Each cleared bit marks a property that was read; set bits fall back to the constructor defaults.
        var mask0 = -1
        reader.beginObject()
        var address: String? = null
        var name: String? = null
        var lon: Int? = null
        var lat: Int? = null
        var tel: String? = null
        var provId: String? = null
        var spotId: String? = null
        var cateCode: String? = null
        var nodeId: String? = null
        var note: String? = null
        var key: String? = null
        var isDeleteAll: Boolean? = null
        var registerTime: String? = null
        var updateTime: String? = null
        var isMergeSuccess: Boolean? = null
        // A duplicate key is read again and the later value wins, while clearing the same bit a
        // second time changes nothing.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property ends up null
                    // rather than taking its constructor default.
                    address = nullableStringAdapter.fromJson(reader)
                    // Each branch clears bit n for option index n: 0xfffffffe clears bit 0 here,
                    // 0xfffffffd clears bit 1 for name, and so on up to 0xffffbfff for bit 14.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    lon = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    lat = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    tel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    provId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    spotId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    cateCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    nodeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    isDeleteAll = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    registerTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    isMergeSuccess = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()

        // With bits 0 to 14 all cleared the mask is 0xffff8000, meaning every key was present and
        // no default is needed. For example, a payload with only address and name leaves mask0 at
        // 0xfffffffc, which fails this test and takes the reflective path.
        return if (mask0 == 0xffff8000.toInt()) {
            SpotHistory(
                address = address,
                name = name,
                lon = lon,
                lat = lat,
                tel = tel,
                provId = provId,
                spotId = spotId,
                cateCode = cateCode,
                nodeId = nodeId,
                note = note,
                key = key,
                isDeleteAll = isDeleteAll,
                registerTime = registerTime,
                updateTime = updateTime,
                isMergeSuccess = isMergeSuccess
            )
        } else {
            // The parameter list is the fifteen property types followed by an Int mask and
            // Util.DEFAULT_CONSTRUCTOR_MARKER, which is the shape of Kotlin's synthetic
            // constructor for parameters with defaults. These types must stay in step with
            // SpotHistory's constructor, or getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<SpotHistory> = this.constructorRef
                ?: SpotHistory::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // mask0 tells the synthetic constructor which parameters to replace with their
            // defaults, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                address, name, lon, lat,
                tel, provId, spotId, cateCode,
                nodeId, note, key, isDeleteAll,
                registerTime, updateTime, isMergeSuccess, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: SpotHistory?) {
        // A null SpotHistory is rejected outright instead of being written as a JSON null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written, null ones included, under the same names fromJson accepts. If
        // the writer keeps null values, output read back by fromJson takes the direct-constructor
        // path.
        writer.beginObject()
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("lon")
        nullableIntAdapter.toJson(writer, value.lon)
        writer.name("lat")
        nullableIntAdapter.toJson(writer, value.lat)
        writer.name("tel")
        nullableStringAdapter.toJson(writer, value.tel)
        writer.name("provId")
        nullableStringAdapter.toJson(writer, value.provId)
        writer.name("spotId")
        nullableStringAdapter.toJson(writer, value.spotId)
        writer.name("cateCode")
        nullableStringAdapter.toJson(writer, value.cateCode)
        writer.name("nodeId")
        nullableStringAdapter.toJson(writer, value.nodeId)
        writer.name("note")
        nullableStringAdapter.toJson(writer, value.note)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("isDeleteAll")
        nullableBooleanAdapter.toJson(writer, value.isDeleteAll)
        writer.name("registerTime")
        nullableStringAdapter.toJson(writer, value.registerTime)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value.updateTime)
        writer.name("isMergeSuccess")
        nullableBooleanAdapter.toJson(writer, value.isMergeSuccess)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 33 is the length of the label: 20 characters for GeneratedJsonAdapter, 11
        // for SpotHistory and 2 for the parentheses.
        return TextBuilder.newStringWithCapacity(33, "GeneratedJsonAdapter(SpotHistory)")
    }
}
