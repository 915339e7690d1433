package com.sysazo.local.bike.data.travel.coupon

import adapters.AdapterLookup
import lv.k_2
import lv.n_2
import lv.w_2
import lv.z_2
import mv.c_2

/**
 * @see Position
 */
class PositionJsonAdapter(moshi: z_2) : k_2<Position>() {
    /**
     * Index 0 is lat and index 1 is lon, matching the when branches.
     */
    private val options: n_2.a_2 = n_2.a_2.a("lat", "lon")

    /**
     * One Int adapter serves both lat and lon.
     */
    private val intAdapter: k_2<Int> = AdapterLookup.lookup(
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
    override fun fromJson(reader: n_2): Position {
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
                    lat = intAdapter.fromJson(reader) ?: throw c_2.l("lat", "lat", reader)
                }
                1 -> {
                    lon = intAdapter.fromJson(reader) ?: throw c_2.l("lon", "lon", reader)
                }
            }
        }
        reader.v()
        return Position(
            lat = lat ?: throw c_2.g("lat", "lat", reader),
            lon = lon ?: throw c_2.g("lon", "lon", reader)
        )
    }

    /**
     * Throws on a null value; both keys are always written.
     */
    override fun toJson(writer: w_2, value_: Position?) {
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
