/*
 * Reads and writes TrafficMapCurrent as a JSON object with Moshi. The Double, String and Int
 * adapters are fetched once from the Moshi instance at construction, and both directions share
 * them. fromJson matches each key against the options table by index and keeps each value in a
 * nullable local. It builds the data class only after endObject, so a key with a JSON null value
 * and a key that never appears fail with different errors. toJson writes the seven properties in
 * the same order as the options table.
 */
package com.sysazo.local.bike.data.trafficmap.current

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TrafficMapCurrentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficMapCurrent>() {

    /**
     * selectName returns the index of a name in this list, so the order must match branches 0 to 6
     * in fromJson; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "pathCodeCenterPosX",
        "pathCodeCenterPosY",
        "pathCode",
        "meshNo",
        "areaTag",
        "linkNo",
        "carAngle",
    )

    /**
     * Both coordinate properties share this adapter, although only the first name is passed to the
     * lookup.
     */
    private val doubleAdapter: JsonAdapter<Double> = ViewModelLookup.getViewModel(
        moshi,
        java.lang.Double.TYPE,
        "pathCodeCenterPosX",
        "adapter(...)",
    )

    /**
     * The four String properties share this adapter: pathCode, meshNo, areaTag and linkNo.
     */
    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.getViewModel(
        moshi,
        String::class.java,
        "pathCode",
        "adapter(...)",
    )

    private val intAdapter: JsonAdapter<Int> = ViewModelLookup.getViewModel(
        moshi,
        Integer.TYPE,
        "carAngle",
        "adapter(...)",
    )

    override fun fromJson(reader: JsonReader): TrafficMapCurrent {
        reader.beginObject()

        // Each local starts as null so that a key that never appeared can still be detected after
        // the object ends; if a key occurs twice, the later value overwrites the earlier one.
        var pathCodeCenterPosX: Double? = null
        var pathCodeCenterPosY: Double? = null
        var pathCode: String? = null
        var meshNo: String? = null
        var areaTag: String? = null
        var linkNo: String? = null
        var carAngle: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with a JSON null value fails here at once, because
                    // every property of TrafficMapCurrent is non-null.
                    pathCodeCenterPosX = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pathCodeCenterPosX",
                            "pathCodeCenterPosX",
                            reader
                        )
                }

                1 -> {
                    pathCodeCenterPosY = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "pathCodeCenterPosY",
                            "pathCodeCenterPosY",
                            reader
                        )
                }

                2 -> {
                    pathCode = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pathCode", "pathCode", reader)
                }

                3 -> {
                    meshNo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("meshNo", "meshNo", reader)
                }

                4 -> {
                    areaTag = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("areaTag", "areaTag", reader)
                }

                5 -> {
                    linkNo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("linkNo", "linkNo", reader)
                }

                6 -> {
                    carAngle = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("carAngle", "carAngle", reader)
                }

                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object is closed before the missing-property checks, so it is fully consumed even
        // when the result then fails.
        reader.endObject()

        // Any local that is still null was absent from the JSON; for example, an object holding
        // only pathCode throws missingProperty for pathCodeCenterPosX, the first argument checked.
        return TrafficMapCurrent(
            pathCodeCenterPosX = pathCodeCenterPosX
                ?: throw Util.missingProperty("pathCodeCenterPosX", "pathCodeCenterPosX", reader),
            pathCodeCenterPosY = pathCodeCenterPosY
                ?: throw Util.missingProperty("pathCodeCenterPosY", "pathCodeCenterPosY", reader),
            pathCode = pathCode
                ?: throw Util.missingProperty("pathCode", "pathCode", reader),
            meshNo = meshNo
                ?: throw Util.missingProperty("meshNo", "meshNo", reader),
            areaTag = areaTag
                ?: throw Util.missingProperty("areaTag", "areaTag", reader),
            linkNo = linkNo
                ?: throw Util.missingProperty("linkNo", "linkNo", reader),
            carAngle = carAngle
                ?: throw Util.missingProperty("carAngle", "carAngle", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapCurrent?) {
        // A null value is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All seven names are written in the options order, so the output of toJson reads back
        // through fromJson.
        writer.beginObject()
        writer.name("pathCodeCenterPosX")
        doubleAdapter.toJson(writer, value_.pathCodeCenterPosX)
        writer.name("pathCodeCenterPosY")
        doubleAdapter.toJson(writer, value_.pathCodeCenterPosY)
        writer.name("pathCode")
        stringAdapter.toJson(writer, value_.pathCode)
        writer.name("meshNo")
        stringAdapter.toJson(writer, value_.meshNo)
        writer.name("areaTag")
        stringAdapter.toJson(writer, value_.areaTag)
        writer.name("linkNo")
        stringAdapter.toJson(writer, value_.linkNo)
        writer.name("carAngle")
        intAdapter.toJson(writer, value_.carAngle)
        writer.endObject()
    }

    override fun toString(): String = TextBuilder.newStringWithCapacity(39, "GeneratedJsonAdapter(TrafficMapCurrent)")
}
