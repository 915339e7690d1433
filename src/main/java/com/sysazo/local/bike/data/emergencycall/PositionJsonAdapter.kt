/*
 * Reads and writes Position as a JSON object with four required keys named exactly like its
 * properties. Values go through one string adapter and one double adapter, which all three numeric
 * fields share. Parsing collects each value into a nullable local. Position is built only after
 * the object closes, so any key that never appeared fails there.
 */
package com.sysazo.local.bike.data.emergencycall

import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PositionJsonAdapter(moshi: Moshi) : JsonAdapter<Position>() {
    /**
     * The order fixes the indexes matched in fromJson: 0 is acquisitionTime and 3 is
     * positionAccuracy. Any other name gives -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("acquisitionTime", "positionLatitude", "positionLongitude", "positionAccuracy")

    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.adapter(
        moshi,
        String::class.java,
        "acquisitionTime",
        "adapter(...)"
    )

    /**
     * Serves latitude, longitude and accuracy alike.
     */
    private val doubleAdapter: JsonAdapter<Double> = ViewModelLookup.adapter(
        moshi,
        Double::class.java,
        "positionLatitude",
        "adapter(...)"
    )

    override fun fromJson(reader: JsonReader): Position {
        reader.beginObject()
        var acquisitionTime: String? = null
        // Nullable locals let a missing key be told apart from a value, since the Double
        // properties have no default.
        var positionLatitude: Double? = null
        var positionLongitude: Double? = null
        var positionAccuracy: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for any of the four keys throws at once instead of being
                // stored.
                0 -> acquisitionTime = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "acquisitionTime", "acquisitionTime", reader
                )

                1 -> positionLatitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "positionLatitude", "positionLatitude", reader
                )

                2 -> positionLongitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "positionLongitude", "positionLongitude", reader
                )

                3 -> positionAccuracy = doubleAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "positionAccuracy", "positionAccuracy", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key was missing; arguments are evaluated in order,
        // so the first missing key in this order is the one reported.
        return Position(
            acquisitionTime = acquisitionTime ?: throw missingProperty("acquisitionTime", "acquisitionTime", reader),
            positionLatitude = positionLatitude ?: throw missingProperty(
                "positionLatitude",
                "positionLatitude",
                reader
            ),
            positionLongitude = positionLongitude ?: throw missingProperty(
                "positionLongitude",
                "positionLongitude",
                reader
            ),
            positionAccuracy = positionAccuracy ?: throw missingProperty(
                "positionAccuracy",
                "positionAccuracy",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: Position?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the same order as the options, and none is ever left out.
        writer.beginObject()
        writer.name("acquisitionTime")
        stringAdapter.toJson(writer, value_.acquisitionTime)
        writer.name("positionLatitude")
        doubleAdapter.toJson(writer, value_.positionLatitude)
        writer.name("positionLongitude")
        doubleAdapter.toJson(writer, value_.positionLongitude)
        writer.name("positionAccuracy")
        doubleAdapter.toJson(writer, value_.positionAccuracy)
        writer.endObject()
    }

    /**
     * 30 is exact: 22 fixed characters plus eight for Position.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(")
        append("Position")
        append(')')
    }
}
