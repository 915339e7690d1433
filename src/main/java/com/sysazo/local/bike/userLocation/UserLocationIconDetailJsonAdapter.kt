/*
 * Converts UserLocationIconDetail to and from a flat JSON object with thirteen keys. The String
 * and Boolean adapters are fetched once, when the adapter is built, and fromJson and toJson share
 * them. fromJson walks the object's names: it maps each name through options to a field, skips
 * unknown names, and throws if a known key holds null. After the object closes, it checks that
 * every field arrived before building the record. toJson writes all thirteen keys in a fixed order
 * and throws when given null.
 */
package com.sysazo.local.bike.userLocation

import app.text.TextBuilder
import app.text.ViewModelLookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class UserLocationIconDetailJsonAdapter(moshi: Moshi) : JsonAdapter<UserLocationIconDetail>() {
    /**
     * selectName returns a name's position in this list, and the `when` in fromJson relies on
     * those positions. For example, "path" is position 5, so case 5 stores path. Reordering this
     * list means renumbering the cases.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "itemGroup", "new", "color", "registerTime", "itemId", "path", "imageUrl", "iconType",
            "name", "canDownload", "startTime", "endTime", "selected"
        )


    private val stringAdapter: JsonAdapter<String> =
        ViewModelLookup.getViewModel(moshi, String::class.java, "itemGroup", "adapter(...)")


    /**
     * The adapter is requested for the primitive boolean type rather than the boxed Boolean class.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        ViewModelLookup.getViewModel(moshi, Boolean::class.javaPrimitiveType!!, "new", "adapter(...)")

    /**
     * Every local starts as null so that a key absent from the JSON can be told apart from one
     * that was read. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserLocationIconDetail {
        var isNew: Boolean? = null
        var canDownload: Boolean? = null

        var itemGroup: String? = null
        var color: String? = null
        var registerTime: String? = null
        var itemId: String? = null
        var path: String? = null
        var imageUrl: String? = null
        var iconType: String? = null
        var name: String? = null
        var startTime: String? = null
        var endTime: String? = null

        var selected: Boolean? = null
        reader.beginObject()
        // The loop ends only by return or throw. Once hasNext is false, control falls through to
        // the closing and checking code below.
        while (true) {
            if (reader.hasNext()) {
                // An unrecognised name gives -1 and is not consumed, so that case must remove both
                // the name and its value before reading on.
                val index = reader.selectName(options)
                val boolAdapter = booleanAdapter
                val strAdapter = stringAdapter
                when (index) {
                    -1 -> {
                        reader.skipName()
                        // This discards the whole value, including a nested object or array, so
                        // the reader is left at the next name.
                        reader.skipValue()
                        continue
                    }
                    0 -> {
                        itemGroup = strAdapter.fromJson(reader)
                        // An explicit JSON null is rejected here with unexpectedNull, which is a
                        // different error from the missingProperty thrown later for a key that
                        // never appeared.
                        if (itemGroup != null) continue
                        throw Util.unexpectedNull("itemGroup", "itemGroup", reader)
                    }
                    1 -> {
                        // A boolean key set to null is rejected the same way as a null string.
                        isNew = boolAdapter.fromJson(reader)
                        if (isNew == null) {
                            throw Util.unexpectedNull("new", "new", reader)
                        }
                        continue
                    }
                    2 -> {
                        color = strAdapter.fromJson(reader)
                        if (color != null) continue
                        throw Util.unexpectedNull("color", "color", reader)
                    }
                    3 -> {
                        registerTime = strAdapter.fromJson(reader)
                        if (registerTime != null) continue
                        throw Util.unexpectedNull("registerTime", "registerTime", reader)
                    }
                    4 -> {
                        itemId = strAdapter.fromJson(reader)
                        if (itemId != null) continue
                        throw Util.unexpectedNull("itemId", "itemId", reader)
                    }
                    5 -> {
                        path = strAdapter.fromJson(reader)
                        if (path != null) continue
                        throw Util.unexpectedNull("path", "path", reader)
                    }
                    6 -> {
                        imageUrl = strAdapter.fromJson(reader)
                        if (imageUrl != null) continue
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                    7 -> {
                        iconType = strAdapter.fromJson(reader)
                        if (iconType != null) continue
                        throw Util.unexpectedNull("iconType", "iconType", reader)
                    }
                    8 -> {
                        name = strAdapter.fromJson(reader)
                        if (name != null) continue
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    9 -> {
                        canDownload = boolAdapter.fromJson(reader)
                        if (canDownload != null) continue
                        throw Util.unexpectedNull("canDownload", "canDownload", reader)
                    }
                    10 -> {
                        startTime = strAdapter.fromJson(reader)
                        if (startTime != null) continue
                        throw Util.unexpectedNull("startTime", "startTime", reader)
                    }
                    11 -> {
                        endTime = strAdapter.fromJson(reader)
                        if (endTime != null) continue
                        throw Util.unexpectedNull("endTime", "endTime", reader)
                    }
                    12 -> {
                        selected = boolAdapter.fromJson(reader)
                        if (selected == null) {
                            throw Util.unexpectedNull("selected", "selected", reader)
                        }
                        continue
                    }
                    else -> continue
                }
            }
            // This closes the object only after every name has been consumed. The presence checks
            // that follow therefore see the final values.
            reader.endObject()
            // The checks run in declaration order, so only the first absent field is reported. For
            // example, if both color and name are missing, the error names color.
            if (itemGroup == null) {
                throw Util.missingProperty("itemGroup", "itemGroup", reader)
            } else if (isNew == null) {
                throw Util.missingProperty("new", "new", reader)
            } else if (color == null) {
                throw Util.missingProperty("color", "color", reader)
            } else if (registerTime == null) {
                throw Util.missingProperty("registerTime", "registerTime", reader)
            } else if (itemId == null) {
                throw Util.missingProperty("itemId", "itemId", reader)
            } else if (path == null) {
                throw Util.missingProperty("path", "path", reader)
            } else if (imageUrl == null) {
                throw Util.missingProperty("imageUrl", "imageUrl", reader)
            } else if (iconType == null) {
                throw Util.missingProperty("iconType", "iconType", reader)
            } else if (name == null) {
                throw Util.missingProperty("name", "name", reader)
            } else if (canDownload == null) {
                throw Util.missingProperty("canDownload", "canDownload", reader)
            } else if (startTime == null) {
                throw Util.missingProperty("startTime", "startTime", reader)
            } else if (endTime == null) {
                throw Util.missingProperty("endTime", "endTime", reader)
            } else if (selected == null) {
                throw Util.missingProperty("selected", "selected", reader)
            } else {
                // Every value reaching this point is non-null, because each branch above throws on
                // a missing field.
                return UserLocationIconDetail(itemGroup,
                    isNew as Boolean, color,
                        registerTime,itemId,path, imageUrl,iconType,name,
                    canDownload as Boolean,startTime,endTime, selected as Boolean
                )
            }
        }
    }


    override fun toJson(writer: JsonWriter, value_: UserLocationIconDetail?) {
        // The keys are written in declaration order with the same names that options matches.
        // Output from here therefore reads back through fromJson.
        value_?.let {
            writer.beginObject()
            writer.name("itemGroup")
            stringAdapter.toJson(writer, it.itemGroup)
            writer.name("new")
            booleanAdapter.toJson(writer, it.new)
            writer.name("color")
            stringAdapter.toJson(writer, it.color)
            writer.name("registerTime")
            stringAdapter.toJson(writer, it.registerTime)
            writer.name("itemId")
            stringAdapter.toJson(writer, it.itemId)
            writer.name("path")
            stringAdapter.toJson(writer, it.path)
            writer.name("imageUrl")
            stringAdapter.toJson(writer, it.imageUrl)
            writer.name("iconType")
            stringAdapter.toJson(writer, it.iconType)
            writer.name("name")
            stringAdapter.toJson(writer, it.name)
            writer.name("canDownload")
            booleanAdapter.toJson(writer, it.canDownload)
            writer.name("startTime")
            stringAdapter.toJson(writer, it.startTime)
            writer.name("endTime")
            stringAdapter.toJson(writer, it.endTime)
            writer.name("selected")
            booleanAdapter.toJson(writer, it.selected)
            writer.endObject()
        } ?: run {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        // 44 is the length of the text passed with it.
        return TextBuilder.newStringWithCapacity(44, "GeneratedJsonAdapter(UserLocationIconDetail)")

    }
}
