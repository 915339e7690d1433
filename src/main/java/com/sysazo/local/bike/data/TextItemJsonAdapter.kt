/*
 * Reads and writes TextItem as a JSON object with the keys label, value and id, all nullable
 * strings handled by one shared String adapter. fromJson records which keys appeared in a bit
 * mask. When all three appeared it calls the ordinary constructor. Otherwise it passes the mask to
 * a constructor looked up by reflection, so absent properties take TextItem's defaults. toJson
 * writes every property back under the same three keys.
 */
package com.sysazo.local.bike.data

import java.lang.reflect.Constructor
import app.text.TextBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TextItem>() {
    /**
     * selectName returns 0, 1 or 2 by position in this list, so the order must match the when
     * branches in fromJson.
     */
    private val options = JsonReader.Options.of("label", "value", "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")
    @Volatile
    private var constructorRef: Constructor<TextItem>? = null

    override fun fromJson(reader: JsonReader): TextItem {
        reader.beginObject()
        var label: String? = null
        var value: String? = null
        var id: String? = null
        // All bits start set and each key read clears its own bit, so all three keys give -8,
        // while an object holding only label gives -2 and leaves value and id to their defaults. A
        // key given as null still clears its bit and yields null rather than the default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    label = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    value = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        if (mask == -8) {
            return TextItem(
                label = label,
                value = value,
                id = id
            )
        } else {
            // Missing properties take their defaults through the synthetic constructor
            val constructor = this.constructorRef ?: TextItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            return constructor.newInstance(label, value, id, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TextItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String =
        TextBuilder.newStringWithCapacity(30, "GeneratedJsonAdapter(TextItem)")
}
