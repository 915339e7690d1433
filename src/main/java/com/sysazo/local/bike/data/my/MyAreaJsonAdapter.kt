/*
 * Converts between JSON objects and MyArea by matching eight keys to the eight properties, reading
 * each through a shared nullable String, Int or Boolean adapter. fromJson clears one mask bit per
 * key it reads. If all eight were present, the primary constructor is called with the collected
 * values. Otherwise a reflective constructor that takes the mask is looked up once, cached and
 * used, so missing properties take their declared defaults. toJson writes the same eight keys in
 * the same order.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyAreaJsonAdapter(moshi: Moshi) : JsonAdapter<MyArea>() {
  
    /**
     * Position in this list is the index selectName returns, so it must stay aligned with the
     * branches in fromJson and with the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("areaCode",
        "areaLat",
        "areaLon",
        "areaName",
        "registerTime",
        "className",
        "updateTime",
        "isMergeSuccess")

   
    /**
     * This one adapter serves all five String properties; the field name passed in only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "areaCode")

  
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "areaLat")

  
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isMergeSuccess")

   override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(MyArea)") }

   @Volatile
    private var constructorRef: Constructor<MyArea>? = null

    override fun fromJson(reader: JsonReader): MyArea {
        var areaCode: String? = null
        var areaLat: Int? = null
        var areaLon: Int? = null
        var areaName: String? = null
        var registerTime: String? = null
        var className: String? = null
        var updateTime: String? = null
        var isMergeSuccess: Boolean? = null
        // Each key owns one bit: index n clears bit 1 shl n. For example, areaLon at index 2
        // clears 0x4.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    areaCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    areaLat = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    areaLon = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    areaName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    registerTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    className = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    isMergeSuccess = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits are cleared, so every key was seen. If only
        // isMergeSuccess is missing, mask0 is 0xffffff80 and decoding falls through to the
        // reflective path.
        if (mask0 == 0xffffff00.toInt()) {
            return MyArea(
                areaCode = areaCode,
                areaLat = areaLat,
                areaLon = areaLon,
                areaName = areaName,
                registerTime = registerTime,
                className = className,
                updateTime = updateTime,
                isMergeSuccess = isMergeSuccess
            )
        } else {
            val localConstructorRef = this.constructorRef
            // Parameter types follow the primary constructor's order, then the int mask and the
            // marker, so adding or reordering properties requires changing this list.
            val constructor: Constructor<MyArea> = localConstructorRef ?:
                MyArea::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Bits still set in mask0 tell the constructor which arguments to replace with their
            // defaults; the final null is the marker.
            return constructor.newInstance(areaCode,
                areaLat,
                areaLon,
                areaName,
                registerTime,
                className,
                updateTime,
                isMergeSuccess,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: MyArea?) {
        // Null input throws here, so callers that need null must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("areaCode")
        nullableStringAdapter.toJson(writer, value_.areaCode)
        writer.name("areaLat")
        nullableIntAdapter.toJson(writer, value_.areaLat)
        writer.name("areaLon")
        nullableIntAdapter.toJson(writer, value_.areaLon)
        writer.name("areaName")
        nullableStringAdapter.toJson(writer, value_.areaName)
        writer.name("registerTime")
        nullableStringAdapter.toJson(writer, value_.registerTime)
        writer.name("className")
        nullableStringAdapter.toJson(writer, value_.className)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.name("isMergeSuccess")
        // Null values go through the writer's own null handling, which decides whether the key is
        // emitted.
        nullableBooleanAdapter.toJson(writer, value_.isMergeSuccess)
        writer.endObject()
    }
}
