/*
 * Reads and writes TrafficMapStatePath as a JSON object with path_codes and status, using a
 * List<String> adapter for the codes and the adapter Moshi supplies for TrafficMapCondition. Both
 * fields are required. fromJson skips unknown keys, rejects an explicit null as soon as it is
 * read, and reports a missing key only after the whole object is consumed. toJson always writes
 * both keys.
 */
package com.sysazo.local.bike.data.trafficmap.states

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrafficMapStatePathJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficMapStatePath>() {
    private val options =
        JsonReader.Options.of(
            "path_codes",
            "status",
        )

    private val listOfStringAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "pathCodes",
        )

    private val trafficMapConditionAdapter =
        moshi.adapter<TrafficMapCondition>(
            TrafficMapCondition::class.java,
            emptySet(),
            "condition",
        )

    override fun fromJson(reader: JsonReader): TrafficMapStatePath {
        reader.beginObject()

        var pathCodes: List<String>? = null
        var condition: TrafficMapCondition? = null
        while (reader.hasNext()) {
            // Index 0 is path_codes and 1 is status, following the order in options, and -1 means
            // an unlisted key, whose name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 ->
                    pathCodes =
                        listOfStringAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull("pathCodes", "path_codes", reader)

                1 ->
                    condition =
                        trafficMapConditionAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull("condition", "status", reader)
            }
        }
        reader.endObject()
        // Both presence checks run after endObject, so the two keys may arrive in either order
        // before they are required.
        return TrafficMapStatePath(
            pathCodes =
                pathCodes ?: throw Util.missingProperty("pathCodes", "path_codes", reader),
            condition =
                condition ?: throw Util.missingProperty("condition", "status", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TrafficMapStatePath?,
    ) {
        // Null handling is left to a nullSafe wrapper, so this adapter only ever writes a complete
        // object.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("path_codes")
        listOfStringAdapter.toJson(writer, value_.pathCodes)

        writer.name("status")
        trafficMapConditionAdapter.toJson(writer, value_.condition)

        writer.endObject()
    }

    /**
     * 41 is the exact length of GeneratedJsonAdapter(TrafficMapStatePath).
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("TrafficMapStatePath").append(')') }
}
