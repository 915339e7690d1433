/*
 * Converts MyRouteVias to and from a JSON object with the fields routeKey and vias. The number is
 * handled by a Long adapter and the list by a List<ViaSpot> adapter, both taken from the Moshi
 * instance at construction. fromJson looks each name up in a fixed options table and skips unknown
 * names. It throws if either field is JSON null or absent. toJson writes both fields in a fixed
 * order and rejects a null value.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyRouteViasJsonAdapter(moshi: Moshi) : JsonAdapter<MyRouteVias>() {
    /**
     * The index of each name here is the branch number in fromJson, so reordering the names would
     * swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("routeKey", "vias")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "routeKey")
    private val listOfViaSpotAdapter: JsonAdapter<List<ViaSpot>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ViaSpot::class.java
        ), emptySet(), "vias"
    )

    override fun fromJson(reader: JsonReader): MyRouteVias {
        var routeKey: Long? = null
        var vias: List<ViaSpot>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once instead of leaving routeKey unset.
                0 -> routeKey = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "routeKey",
                    "routeKey",
                    reader
                )

                1 -> vias = listOfViaSpotAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "vias",
                    "vias",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the object ends; if a name repeats, the last value read
        // wins.
        return MyRouteVias(
            routeKey = routeKey ?: throw Util.missingProperty("routeKey", "routeKey", reader),
            vias = vias ?: throw Util.missingProperty("vias", "vias", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MyRouteVias?) {
        if (value_ == null) {
            // Callers that need to write null must wrap the adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("routeKey")
        longAdapter.toJson(writer, value_.routeKey)
        writer.name("vias")
        listOfViaSpotAdapter.toJson(writer, value_.vias)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("MyRouteVias").append(')')
        }
    }
}
