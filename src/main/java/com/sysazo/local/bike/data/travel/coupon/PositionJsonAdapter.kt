package com.sysazo.local.bike.data.travel.coupon

import adapters.AdapterLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * @see Position
 */
class PositionJsonAdapter(moshi: Moshi) : JsonAdapter<Position>() {
    /**
     * Index 0 is lat and index 1 is lon, matching the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("lat", "lon")

    /**
     * One Int adapter serves both lat and lon.
     */
    private val intAdapter: JsonAdapter<Int> = AdapterLookup.lookup(
        moshi,
        Int::class.java,
        "lat",
        "adapter(...)"
    )
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(Position)")
    }

    /**
     * Neither field has a default, so no mask or reflective constructor is needed. Unknown keys
     * are skipped.
     */
    override fun fromJson(reader: JsonReader): Position {
        var lat: Int? = null
        var lon: Int? = null
        reader.p()
        while (reader.G()) {
            when (reader.q0(options)) {
                -1 -> {
                    reader.s0()
                    reader.A0()
                }
                0 -> {
                    // An explicit null throws at once; an absent key throws when the object is
                    // built.
                    lat = intAdapter.fromJson(reader) ?: throw Util.l("lat", "lat", reader)
                }
                1 -> {
                    lon = intAdapter.fromJson(reader) ?: throw Util.l("lon", "lon", reader)
                }
            }
        }
        reader.v()
        return Position(
            lat = lat ?: throw Util.g("lat", "lat", reader),
            lon = lon ?: throw Util.g("lon", "lon", reader)
        )
    }

    /**
     * Throws on a null value; both keys are always written.
     */
    override fun toJson(writer: JsonWriter, value_: Position?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.p()
        writer.O("lat")
        intAdapter.toJson(writer, value_.lat)
        writer.O("lon")
        intAdapter.toJson(writer, value_.lon)
        writer.B()
    }
}
