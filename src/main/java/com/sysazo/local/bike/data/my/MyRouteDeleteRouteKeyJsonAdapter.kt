/*
 * Reads and writes MyRouteDeleteRouteKey as a JSON object with the single key "key", using a
 * String adapter taken once from the given Moshi. Because the property has no default, there is no
 * mask or reflective constructor.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MyRouteDeleteRouteKeyJsonAdapter(moshi: Moshi) : JsonAdapter<MyRouteDeleteRouteKey>() {
    private val options = JsonReader.Options.of("key")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "key")

    override fun toString(): String = StringBuilder(43).apply {
        append("GeneratedJsonAdapter(").append("MyRouteDeleteRouteKey").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): MyRouteDeleteRouteKey {
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Any other key and its value is skipped.
                    reader.skipName();
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws at once, and a missing key throws
                    // missingProperty after endObject.
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                }
            }
        }
        reader.endObject()
        return MyRouteDeleteRouteKey(
            key = key ?: throw Util.missingProperty("key", "key", reader)
        )
    }

    /**
     * Throws on a null value; otherwise it writes a one-key object.
     */
    override fun toJson(writer: JsonWriter, value_: MyRouteDeleteRouteKey?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.endObject()
    }
}
