/*
 * Converts TourismSpot to and from JSON objects keyed "spot_code", "name", "coord" and
 * "tourism_guide", with nested adapters for Coord and TourismGuide obtained from Moshi. fromJson
 * clears one mask bit per key it reads and rejects an explicit null coord. When all four keys
 * appeared it calls the primary constructor; otherwise a cached defaults constructor fills the
 * absent fields. toJson writes all four keys on each call.
 */
package com.sysazo.local.bike.data.tourism

import com.sysazo.local.bike.data.Coord

import java.lang.reflect.Constructor

import app.text.TextBuilder
import app.text.ViewModelLookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class TourismSpotJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TourismSpot>() {

    private val options: JsonReader.Options = JsonReader.Options.of("spot_code", "name", "coord", "tourism_guide")

    /**
     * One string adapter serves both spot_code and name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapter<String?>(moshi,
        String::class.java,
        "spotCode",
        "adapter(...)",
    )

    private val coordAdapter: JsonAdapter<Coord> = ViewModelLookup.adapter<Coord>(moshi,
        Coord::class.java,
        "coord",
        "adapter(...)",
    )

    private val nullableTourismGuideAdapter: JsonAdapter<TourismGuide?> =
        ViewModelLookup.adapter<TourismGuide?>(moshi,
        TourismGuide::class.java,
        "tourismGuide",
        "adapter(...)",
    )

    @Volatile
    private var constructorRef: Constructor<TourismSpot>? = null

    override fun fromJson(reader: JsonReader): TourismSpot {
        reader.beginObject()
        var spotCode: String? = null
        var name: String? = null
        // Nullable only while reading: by construction time it is either set and non-null, or left
        // to the constructor's default.
        var coord: Coord? = null
        var tourismGuide: TourismGuide? = null
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    spotCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    coord = coordAdapter.fromJson(reader)
                    // coord is non-null in TourismSpot, so {"coord":null} throws here instead of
                    // building a spot without coordinates.
                    if (coord == null) {
                        throw Util.unexpectedNull("coord", "coord", reader)
                    }
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    tourismGuide = nullableTourismGuideAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 means all four low bits were cleared. For {"spot_code":"x","coord":{...}} the
        // mask is 0xfffffffa, so name and tourismGuide take their defaults through the else
        // branch.
        if (mask == 0xfffffff0.toInt()) {
            // The coord cast cannot fail here, because bit 2 is only cleared after the null check
            // above.
            return TourismSpot(
                spotCode = spotCode,
                name = name,
                coord = coord as Coord,
                tourismGuide = tourismGuide,
            )
        } else {
            val localConstructor: Constructor<TourismSpot> = constructorRef ?:
                TourismSpot::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Coord::class.java, TourismGuide::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // A missing coord leaves bit 2 set, so the constructor substitutes Coord() for the
            // null passed here.
            return localConstructor.newInstance(spotCode, name, coord, tourismGuide, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TourismSpot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("spot_code")
        nullableStringAdapter.toJson(writer, value_.spotCode)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("coord")
        coordAdapter.toJson(writer, value_.coord)
        writer.name("tourism_guide")
        nullableTourismGuideAdapter.toJson(writer, value_.tourismGuide)
        writer.endObject()
    }

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(33, "GeneratedJsonAdapter(TourismSpot)")
    }
}
