/*
 * Reads and writes MyRouteDeleteResult as a JSON object with the keys mergeSuccess and key, using
 * Boolean and Long adapters taken once from the given Moshi. Both properties have no default, so
 * fromJson always calls the primary constructor and never needs a mask or a reflective
 * constructor.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MyRouteDeleteResultJsonAdapter(moshi: Moshi) : JsonAdapter<MyRouteDeleteResult>() {
    private val options = JsonReader.Options.of("mergeSuccess", "key")

    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isSuccess")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "routeKey")

    override fun toString(): String = StringBuilder(41).apply {
        append("GeneratedJsonAdapter(").append("MyRouteDeleteResult").append(')')
    }.toString()

    override fun fromJson(reader: JsonReader): MyRouteDeleteResult {
        var isSuccess: Boolean? = null
        var routeKey: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are skipped.
                    reader.skipName();
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null throws unexpectedNull, naming both the property isSuccess
                    // and the JSON key mergeSuccess.
                    isSuccess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSuccess", "mergeSuccess", reader)
                }

                1 -> {
                    routeKey = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeKey", "key", reader)
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty only here, after the whole object has
        // been consumed.
        return MyRouteDeleteResult(
            isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "mergeSuccess", reader),
            routeKey = routeKey ?: throw Util.missingProperty("routeKey", "key", reader)
        )
    }

    /**
     * A null value throws; otherwise mergeSuccess and key are written in that order.
     */
    override fun toJson(writer: JsonWriter, value_: MyRouteDeleteResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mergeSuccess")
        booleanAdapter.toJson(writer, value_.isSuccess)
        writer.name("key")
        longAdapter.toJson(writer, value_.routeKey)
        writer.endObject()
    }
}
