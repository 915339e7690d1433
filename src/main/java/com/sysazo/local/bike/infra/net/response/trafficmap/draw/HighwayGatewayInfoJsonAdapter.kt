/*
 * Converts between JSON objects and HighwayGatewayInfo values using Moshi, treating all eleven
 * keys as required strings. fromJson reads keys in any order into nullable locals and skips
 * unknown keys. It rejects any key given as JSON null as soon as it is read, and after the object
 * closes it rejects any key that never appeared, before calling the constructor. toJson writes the
 * eleven keys in a fixed order through the same string adapter, so the JSON names are kept,
 * including is_jct for the icJct property.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HighwayGatewayInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HighwayGatewayInfo>() {
    /**
     * This order must match the indices handled in fromJson's when; moving a name silently routes
     * its value into another property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ic_id",
        "ic_name",
        "ic_name_en",
        "ic_ruby",
        "is_ic_in",
        "is_ic_out",
        "is_jct",
        "lat",
        "lon",
        "road_name",
        "road_name_en"
    )

    /**
     * Every property is a String, so this single adapter handles all reads and writes; "icId" is
     * only the label passed when requesting it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "icId")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HighwayGatewayInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): HighwayGatewayInfo {
        reader.beginObject()

        var icId: String? = null
        var icName: String? = null
        var icNameEn: String? = null
        var icRuby: String? = null
        var isIcIn: String? = null
        var isIcOut: String? = null
        var icJct: String? = null
        var lat: String? = null
        var lon: String? = null
        var roadName: String? = null
        var roadNameEn: String? = null

        // A repeated key overwrites the earlier value, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    icId = stringAdapter.fromJson(reader)
                    // Each branch separates an explicit JSON null, which fails here and reports
                    // the Kotlin name and the JSON name, from an absent key, which is caught after
                    // endObject.
                    if (icId == null) { throw Util.unexpectedNull("icId", "ic_id", reader) }
                }
                1 -> {
                    icName = stringAdapter.fromJson(reader)
                    if (icName == null) { throw Util.unexpectedNull("icName", "ic_name", reader) }
                }
                2 -> {
                    icNameEn = stringAdapter.fromJson(reader)
                    if (icNameEn == null) { throw Util.unexpectedNull("icNameEn", "ic_name_en", reader) }
                }
                3 -> {
                    icRuby = stringAdapter.fromJson(reader)
                    if (icRuby == null) { throw Util.unexpectedNull("icRuby", "ic_ruby", reader) }
                }
                4 -> {
                    isIcIn = stringAdapter.fromJson(reader)
                    if (isIcIn == null) { throw Util.unexpectedNull("isIcIn", "is_ic_in", reader) }
                }
                5 -> {
                    isIcOut = stringAdapter.fromJson(reader)
                    if (isIcOut == null) { throw Util.unexpectedNull("isIcOut", "is_ic_out", reader) }
                }
                6 -> {
                    icJct = stringAdapter.fromJson(reader)
                    if (icJct == null) { throw Util.unexpectedNull("icJct", "is_jct", reader) }
                }
                7 -> {
                    lat = stringAdapter.fromJson(reader)
                    if (lat == null) { throw Util.unexpectedNull("lat", "lat", reader) }
                }
                8 -> {
                    lon = stringAdapter.fromJson(reader)
                    if (lon == null) { throw Util.unexpectedNull("lon", "lon", reader) }
                }
                9 -> {
                    roadName = stringAdapter.fromJson(reader)
                    if (roadName == null) { throw Util.unexpectedNull("roadName", "road_name", reader) }
                }
                10 -> {
                    roadNameEn = stringAdapter.fromJson(reader)
                    if (roadNameEn == null) { throw Util.unexpectedNull("roadNameEn", "road_name_en", reader) }
                }
            }
        }

        // Closing the object before the missing checks ensures every key of the object has been
        // seen.
        reader.endObject()

        // The checks run in declaration order, so when several keys are missing only the first is
        // reported; for example, an object lacking both ic_id and lat fails on ic_id.
        if (icId == null) {
            throw Util.missingProperty("icId", "ic_id", reader)
        }
        if (icName == null) {
            throw Util.missingProperty("icName", "ic_name", reader)
        }
        if (icNameEn == null) {
            throw Util.missingProperty("icNameEn", "ic_name_en", reader)
        }
        if (icRuby == null) {
            throw Util.missingProperty("icRuby", "ic_ruby", reader)
        }
        if (isIcIn == null) {
            throw Util.missingProperty("isIcIn", "is_ic_in", reader)
        }
        if (isIcOut == null) {
            throw Util.missingProperty("isIcOut", "is_ic_out", reader)
        }
        if (icJct == null) {
            throw Util.missingProperty("icJct", "is_jct", reader)
        }
        if (lat == null) {
            throw Util.missingProperty("lat", "lat", reader)
        }
        if (lon == null) {
            throw Util.missingProperty("lon", "lon", reader)
        }
        if (roadName == null) {
            throw Util.missingProperty("roadName", "road_name", reader)
        }
        if (roadNameEn == null) {
            throw Util.missingProperty("roadNameEn", "road_name_en", reader)
        }
        // No property has a default, so every successful read ends in the primary constructor,
        // with no mask or reflective lookup as in the CircleItem adapter.
        return HighwayGatewayInfo(
            icId,
            icName,
            icNameEn,
            icRuby,
            isIcIn,
            isIcOut,
            icJct,
            lat,
            lon,
            roadName,
            roadNameEn
        )
    }

    override fun toJson(writer: JsonWriter, value_: HighwayGatewayInfo?) {
        // Null is rejected; wrapping the adapter with nullSafe() is the way to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every value written is non-null, and lat and lon go out as JSON strings rather than
        // numbers.
        writer.beginObject()
        writer.name("ic_id")
        stringAdapter.toJson(writer, value_.icId)

        writer.name("ic_name")
        stringAdapter.toJson(writer, value_.icName)

        writer.name("ic_name_en")
        stringAdapter.toJson(writer, value_.icNameEn)

        writer.name("ic_ruby")
        stringAdapter.toJson(writer, value_.icRuby)

        writer.name("is_ic_in")
        stringAdapter.toJson(writer, value_.isIcIn)

        writer.name("is_ic_out")
        stringAdapter.toJson(writer, value_.isIcOut)

        writer.name("is_jct")
        stringAdapter.toJson(writer, value_.icJct)

        writer.name("lat")
        stringAdapter.toJson(writer, value_.lat)

        writer.name("lon")
        stringAdapter.toJson(writer, value_.lon)

        writer.name("road_name")
        stringAdapter.toJson(writer, value_.roadName)

        writer.name("road_name_en")
        stringAdapter.toJson(writer, value_.roadNameEn)

        writer.endObject()
    }
}
