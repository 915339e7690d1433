/*
 * Reads and writes AvoidTunnel as a JSON object with three required keys. Reading collects each
 * known key into a nullable local, ignores unknown keys, and builds the object only after the
 * closing brace, so a missing key and an explicit null fail with different errors.
 */
package com.sysazo.local.bike.data.startupinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvoidTunnelJsonAdapter(moshi: Moshi) : JsonAdapter<AvoidTunnel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("officialRoadName", "minTunnelDistance", "label")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "officialRoadName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, kotlin.collections.emptySet(), "minTunnelDistance")

    override fun toString(): String = "GeneratedJsonAdapter(AvoidTunnel)"

    override fun fromJson(reader: JsonReader): AvoidTunnel {
        var officialRoadName: String? = null
        var minTunnelDistance: Int? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the key in options, or -1 for a key not listed; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for this key throws unexpectedNull at once instead of
                    // being stored.
                    officialRoadName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("officialRoadName", "officialRoadName", reader)
                }
                1 -> {
                    minTunnelDistance =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minTunnelDistance", "minTunnelDistance", reader)
                }
                2 -> {
                    label =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                }
            }
        }
        reader.endObject()
        // Any key never seen leaves its local null, which throws missingProperty; for example an
        // object holding only label fails on officialRoadName first.
        return AvoidTunnel(
            officialRoadName = officialRoadName ?: throw Util.missingProperty("officialRoadName", "officialRoadName", reader),
            minTunnelDistance = minTunnelDistance ?: throw Util.missingProperty("minTunnelDistance", "minTunnelDistance", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvoidTunnel?) {
        // A null value throws; wrap the adapter with nullSafe() to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("officialRoadName")
        // Keys are written in constructor order, and every field is written since none can be
        // null.
        stringAdapter.toJson(writer, value_.officialRoadName)

        writer.name("minTunnelDistance")
        intAdapter.toJson(writer, value_.minTunnelDistance)

        writer.name("label")
        stringAdapter.toJson(writer, value_.label)

        writer.endObject()
    }
}
