/*
 * Reads and writes MyRouteUpdateResponse, whose only property is a required non-null boolean.
 * fromJson therefore throws when is_success is null or absent. No default-argument handling is
 * needed, and the constructor is called directly.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MyRouteUpdateResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MyRouteUpdateResponse>() {
    
    private val options: JsonReader.Options = JsonReader.Options.of("is_success")
    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSuccess")
    
    override fun toString(): String = ("GeneratedJsonAdapter(" + "MyRouteUpdateResponse" + ')')
    
    override fun fromJson(reader: JsonReader): MyRouteUpdateResponse {
        var isSuccess: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than is_success is skipped with its value; if is_success repeats, the
            // last value wins.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here; an absent key is caught after endObject
                    // instead.
                    isSuccess = this.booleanAdapter.fromJson(reader)
                    if (isSuccess == null) {
                        throw unexpectedNull("isSuccess", "is_success", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached when the object had no is_success key, for example {} or an object holding only
        // unknown keys.
        if (isSuccess == null) {
            throw missingProperty("isSuccess", "is_success", reader)
        }
        return MyRouteUpdateResponse(isSuccess)
    }
    
    /**
     * Writes {"is_success": true} or {"is_success": false}; a null value throws instead.
     */
    override fun toJson(writer: JsonWriter, value_: MyRouteUpdateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_success")
        this.booleanAdapter.toJson(writer, value_.isSuccess)
        writer.endObject()
    }
}
