/*
 * Converts ShapeCoordinates to and from a JSON object with the keys from, to and
 * myRouteCoordinates. Reading matches each key to its index in options and keeps the values in
 * locals. It builds the object only after the closing brace, then replaces the route list if the
 * JSON carried one. Writing emits all three keys every time, in a fixed order.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ShapeCoordinatesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShapeCoordinates>() {

    /**
     * Indices 0, 1 and 2 of this list are the cases matched in fromJson, so the two must stay in
     * the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("from",
        "to", "myRouteCoordinates")

    private val listOfDoubleAdapter: JsonAdapter<List<Double>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType), emptySet(), "from")

    private val listOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType)), emptySet(), "myRouteCoordinates")

    /**
     * If a key appears twice, its last value wins. An explicit JSON null for any of the three
     * known keys throws instead of being stored.
     */
    override fun fromJson(reader: JsonReader): ShapeCoordinates {
        var from: List<Double>? = null
        var to: List<Double>? = null
        var myRouteCoordinates: List<List<Double>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> from = listOfDoubleAdapter.fromJson(reader) ?: throw unexpectedNull("from", "from", reader)
                1 -> to = listOfDoubleAdapter.fromJson(reader) ?: throw unexpectedNull("to", "to", reader)
                2 -> myRouteCoordinates = listOfListOfDoubleAdapter.fromJson(reader) ?: throw unexpectedNull("myRouteCoordinates", "myRouteCoordinates", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // from and to are required, and a missing one throws. myRouteCoordinates is optional: when
        // it is absent, the [from, to] list built by the constructor stays.
        return ShapeCoordinates(
            from = from ?: throw missingProperty("from", "from", reader),
            to = to ?: throw missingProperty("to", "to", reader)
        ).apply {
            this.myRouteCoordinates = myRouteCoordinates ?: this.myRouteCoordinates
        }
    }

    /**
     * Null is rejected. Callers that need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ShapeCoordinates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("from")
        listOfDoubleAdapter.toJson(writer, value_.from)
        writer.name("to")
        listOfDoubleAdapter.toJson(writer, value_.to)
        writer.name("myRouteCoordinates")
        // Written out explicitly, so reading this output restores the stored route list even when
        // it no longer equals [from, to].
        listOfListOfDoubleAdapter.toJson(writer, value_.myRouteCoordinates)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ShapeCoordinates").append(')')
    }
}
