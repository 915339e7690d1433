package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolylineItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolylineItem>() {
    /**
     * Branch 0 reads "id" and branch 1 reads "points", so this order must stay in step with the
     * when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "points")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    override fun fromJson(reader: JsonReader): PolylineItem {
        var id: String? = null
        var points: String? = null
        reader.p()
        while (reader.G()) {
            when (reader.q0(options)) {
                -1 -> {
                    reader.s0()
                    reader.A0()
                }

                0 -> {
                    // The id stays a string here and is converted to a number only in
                    // PolylineItem.convert.
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.l(
                            "id",
                            "id",
                            reader,
                        )
                    }
                }

                1 -> {
                    points = stringAdapter.fromJson(reader)
                    if (points == null) {
                        throw Util.l(
                            "points",
                            "points",
                            reader,
                        )
                    }
                }
            }
        }
        reader.v()
        // Null here means the key never appeared, because a present null already threw inside the
        // loop.
        if (id == null) {
            throw Util.g("id", "id", reader)
        }
        if (points == null) {
            throw Util.g("points", "points", reader)
        }
        return PolylineItem(
            id = id,
            points = points,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PolylineItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.p()
        writer.O("id")
        stringAdapter.toJson(writer, value_.id)
        // Both keys are always written. The points value is passed through as one string without
        // being parsed.
        writer.O("points")
        stringAdapter.toJson(writer, value_.points)
        writer.B()
    }

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(PolylineItem)") }
    }
}
