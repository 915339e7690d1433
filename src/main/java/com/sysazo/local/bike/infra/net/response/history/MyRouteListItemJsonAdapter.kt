/*
 * Converts MyRouteListItem to and from a JSON object with Moshi. fromJson matches each key against
 * options by index, reads the value with a shared String or Boolean adapter, and clears that
 * index's bit in a mask. Once the object ends, the mask chooses the plain constructor or a lazily
 * cached defaults constructor. toJson writes all seven names in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MyRouteListItemJsonAdapter(moshi: Moshi) : JsonAdapter<MyRouteListItem>() {
    /**
     * The index of each name is both its when branch and its mask bit, so the list order must stay
     * in step with fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "para",
            "registerTime",
            "name",
            "updateTime",
            "isMergeSuccess",
            "paraType",
            "key"
        )
    
    /**
     * This one adapter reads and writes all six String fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "para")
    /**
     * javaObjectType asks for boxed Boolean, so a JSON null can be returned as null instead of
     * needing a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMergeSuccess")
    
    override fun fromJson(reader: JsonReader): MyRouteListItem {
        var para: String? = null
        var registerTime: String? = null
        var name: String? = null
        var updateTime: String? = null
        var isMergeSuccess: Boolean? = null
        var paraType: String? = null
        var key: String? = null
        // Each cleared bit marks a property read from JSON; set bits fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    para = nullableStringAdapter.fromJson(reader)
                    // Bit 0 belongs to para; each later branch clears the next bit up, ending with
                    // bit 6 for key.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    registerTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    isMergeSuccess = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    paraType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                -1 -> {
                    reader.skipName()
                    // Unmatched names are skipped together with their whole value, so extra keys
                    // in the body are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff80 is -1 with bits 0 to 6 cleared, meaning all seven keys appeared. For example,
        // {"name":"a"} leaves 0xfffffffb and goes to the else branch.
        return if (mask0 == 0xffffff80.toInt()) {
            MyRouteListItem(
                para,
                registerTime,
                name,
                updateTime,
                isMergeSuccess,
                paraType,
                key
            )
        } else {
            // The lookup matches the defaults constructor's signature: seven properties, with the
            // Boolean boxed, then the Int mask and the marker type.
            val constructorRef = this.constructorRef ?: MyRouteListItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Each still-set bit makes the constructor use that field's null default; the final
            // null fills the marker parameter.
            constructorRef.newInstance(
                *arrayOf(
                    para,
                    registerTime,
                    name,
                    updateTime,
                    isMergeSuccess,
                    paraType,
                    key,
                    mask0,
                    null
                )
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: MyRouteListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Fields are written in the same order as options, null ones included, leaving it to the
        // writer whether nulls appear.
        writer.beginObject()
        writer.name("para")
        nullableStringAdapter.toJson(writer, value_.para)
        writer.name("registerTime")
        nullableStringAdapter.toJson(writer, value_.registerTime)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value_.updateTime)
        writer.name("isMergeSuccess")
        nullableBooleanAdapter.toJson(writer, value_.isMergeSuccess)
        writer.name("paraType")
        nullableStringAdapter.toJson(writer, value_.paraType)
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the text: a 21-character prefix, the 15-character class name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(MyRouteListItem)") }

    @Volatile
    private var constructorRef: Constructor<MyRouteListItem>? = null
}
