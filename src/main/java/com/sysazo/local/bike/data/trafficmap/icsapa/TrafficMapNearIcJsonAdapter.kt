/*
 * Converts TrafficMapNearIc to and from JSON with keys path_code, node_name, coord, area and
 * distance. Each value goes through an adapter fetched from Moshi at construction, so nested coord
 * and area objects use whatever adapters that Moshi holds. fromJson gathers values in one pass and
 * constructs the object only after endObject.
 */
package com.sysazo.local.bike.data.trafficmap.icsapa

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapNearIcJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficMapNearIc>() {
    /**
     * Position here is the index selectName yields, path_code 0 through distance 4, so reordering
     * requires changing the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "path_code",
        "node_name",
        "coord",
        "area",
        "distance",
    )

    /**
     * One String adapter serves both path_code and node_name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pathCode")

    private val coordAdapter: JsonAdapter<Coord> = moshi.adapter(Coord::class.java, emptySet(), "coord")

    private val trafficMapNearIcAreaAdapter: JsonAdapter<TrafficMapNearIcArea> = moshi.adapter(
        TrafficMapNearIcArea::class.java, emptySet(), "area",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "distance")

    override fun fromJson(reader: JsonReader): TrafficMapNearIc {
        var pathCode: String? = null
        var nodeName: String? = null
        var coord: Coord? = null
        var area: TrafficMapNearIcArea? = null
        var distance: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> pathCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pathCode", "path_code", reader)

                1 -> nodeName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nodeName", "node_name", reader)

                2 -> coord = coordAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("coord", "coord", reader)

                3 -> area = trafficMapNearIcAreaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("area", "area", reader)

                4 -> distance = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("distance", "distance", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any property absent from the input throws here; for example, an object lacking distance
        // fails with a missing-property error naming distance.
        return TrafficMapNearIc(
            pathCode = pathCode ?: throw Util.missingProperty("pathCode", "path_code", reader),
            nodeName = nodeName ?: throw Util.missingProperty("nodeName", "node_name", reader),
            coord = coord ?: throw Util.missingProperty("coord", "coord", reader),
            area = area ?: throw Util.missingProperty("area", "area", reader),
            distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapNearIc?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, whatever order they were read in.
        writer.beginObject()
        writer.name("path_code")
        stringAdapter.toJson(writer, value_.pathCode)
        writer.name("node_name")
        stringAdapter.toJson(writer, value_.nodeName)
        writer.name("coord")
        coordAdapter.toJson(writer, value_.coord)
        writer.name("area")
        trafficMapNearIcAreaAdapter.toJson(writer, value_.area)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }

    /**
     * Gives only a readable label, and the argument is the builder's initial capacity.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("TrafficMapNearIc").append(')') }
}
