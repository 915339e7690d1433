/*
 * Converts DetourRouteAdResponse to and from JSON with Moshi, handing the items array to a
 * List<DetourRouteAd> adapter obtained from the Moshi instance. Reading walks the object's keys,
 * keeps only "items", skips everything else, and builds the response after the object closes.
 * Writing emits a single items field.
 */
package com.sysazo.local.bike.data.detourroutead

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DetourRouteAdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DetourRouteAdResponse>() {
    /**
     * selectName returns 0 for "items" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val listOfDetourRouteAdAdapter: JsonAdapter<List<DetourRouteAd>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DetourRouteAd::class.java),
            emptySet(), "items")

    override fun fromJson(reader: JsonReader): DetourRouteAdResponse {
        var items: List<DetourRouteAd>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for items throws here, before the missing-property check.
                0 -> items = listOfDetourRouteAdAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {}, items stays null and missingProperty throws. If the items key
        // repeats, the last value wins.
        return DetourRouteAdResponse(
            items = items ?: throw Util.missingProperty("items", "items", reader)
        )
    }

    /**
     * A null value is rejected; callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DetourRouteAdResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfDetourRouteAdAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DetourRouteAdResponse").append(')')
    }
}
