/*
 * Converts EditMyRouteResultListItem to and from JSON with Moshi, under keys named after its seven
 * properties. fromJson matches each key against the options table, reads the value with the string
 * or boolean adapter, and clears that property's bit in a mask, skipping unknown keys. When every
 * key was seen it calls the primary constructor; otherwise it calls the Kotlin defaults
 * constructor, which it finds by reflection once and caches. toJson writes all seven fields in the
 * same order.
 */
package com.sysazo.local.bike.infra.net.response.history.post

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import app.text.TextBuilder
import app.text.ViewModelLookup

class EditMyRouteResultListItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditMyRouteResultListItem>() {

    /**
     * Each name's position is both the index selectName returns and the bit fromJson clears, so
     * any reordering must also be made in the when branches and the constructor arguments.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "para",
        "registerTime",
        "name",
        "updateTime",
        "isMergeSuccess",
        "paraType",
        "key"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.lookupAdapter(moshi, String::class.java, "para", "adapter(...)")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        ViewModelLookup.lookupAdapter(moshi, Boolean::class.javaObjectType, "isMergeSuccess", "adapter(...)")

    /**
     * Filled on first use and volatile, so other threads see the stored constructor; a race only
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EditMyRouteResultListItem>? = null

    override fun fromJson(reader: JsonReader): EditMyRouteResultListItem {
        var para: String? = null
        var registerTime: String? = null
        var name: String? = null
        var updateTime: String? = null
        var isMergeSuccess: Boolean? = null
        var paraType: String? = null
        var key: String? = null
        // A set bit marks a property that was absent from the JSON and takes its default value.
        var bitMask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value; an explicit JSON null still clears the
            // bit, because the key was present.
            when (reader.selectName(options)) {
                0 -> {
                    para = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and (1.inv())
                }

                1 -> {
                    registerTime = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and ((1 shl 1).inv())
                }

                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and ((1 shl 2).inv())
                }

                3 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and ((1 shl 3).inv())
                }

                4 -> {
                    isMergeSuccess = nullableBooleanAdapter.fromJson(reader)
                    bitMask = bitMask and ((1 shl 4).inv())
                }

                5 -> {
                    paraType = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and ((1 shl 5).inv())
                }

                6 -> {
                    key = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and ((1 shl 6).inv())
                }

                -1 -> {
                    // The unknown name and its value are both consumed, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing all seven low bits of -1 gives -128. If only key were missing, bit 6 would stay
        // set and the mask would be -64, so the defaults path is taken.
        if (bitMask == -128) {
            return EditMyRouteResultListItem(para, registerTime, name, updateTime, isMergeSuccess, paraType, key)
        }
        // Some properties were absent: use the synthetic defaults constructor.
        var localConstructor = constructorRef
        if (localConstructor == null) {
            // The signature is the seven properties followed by the int mask and the marker type
            // Kotlin adds for default arguments.
            localConstructor = EditMyRouteResultListItem::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                Boolean::class.javaObjectType, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,)
            this.constructorRef = localConstructor
        }

        // The mask selects which arguments take their defaults, all null here; the trailing null
        // fills the marker parameter.
        @Suppress("UNCHECKED_CAST")
        return localConstructor.newInstance(
            para,
            registerTime,
            name,
            updateTime,
            isMergeSuccess,
            paraType,
            key,
            bitMask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditMyRouteResultListItem?) {
        // A null item is rejected instead of being written as JSON null; wrapping with nullSafe
        // allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Null properties are passed on too; whether they appear depends on the writer's
        // serializeNulls setting.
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

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(47, "GeneratedJsonAdapter(EditMyRouteResultListItem)")
    }
}
