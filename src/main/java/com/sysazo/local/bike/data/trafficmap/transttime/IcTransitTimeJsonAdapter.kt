/*
 * Reads and writes IcTransitTime with JSON keys equal to the property names, pathCode and
 * transitTime. pathCode goes through a non-null String adapter and must be present and non-null.
 * transitTime uses a boxed Int adapter, so both a JSON null and an absent key leave it null.
 */
package com.sysazo.local.bike.data.trafficmap.transttime

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IcTransitTimeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IcTransitTime>() {
    private val options =
        JsonReader.Options.of(
            "pathCode",
            "transitTime",
        )

    private val stringAdapter =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "pathCode",
        )

    private val nullableIntAdapter =
        moshi.adapter<Int?>(
            Int::class.javaObjectType,
            emptySet(),
            "transitTime",
        )

    override fun fromJson(reader: JsonReader): IcTransitTime {
        reader.beginObject()

        var pathCode: String? = null
        var transitTime: Int? = null
        while (reader.hasNext()) {
            // Unknown keys are skipped, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    pathCode =
                        stringAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull("pathCode", "pathCode", reader)

                // There is no null check here: transitTime stays null when the value is null, and
                // its initial null also covers a missing key, so it never raises a missingProperty
                // error.
                1 -> transitTime = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return IcTransitTime(
            pathCode = pathCode ?: throw Util.missingProperty("pathCode", "pathCode", reader),
            transitTime = transitTime,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: IcTransitTime?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("pathCode")
        stringAdapter.toJson(writer, value_.pathCode)

        writer.name("transitTime")
        nullableIntAdapter.toJson(writer, value_.transitTime)

        writer.endObject()
    }

    /**
     * 35 is the exact length of GeneratedJsonAdapter(IcTransitTime).
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("IcTransitTime").append(')') }
}
