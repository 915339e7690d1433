/*
 * Converts RecentLogRecord to and from a JSON object with Moshi, handing each value to a type
 * adapter obtained once from the Moshi instance at construction. fromJson matches each name
 * against a fixed option table, holds the values in nullable locals, and builds the record only
 * after the closing brace. toJson writes all eight names in declaration order. Heading and speed
 * may be null or absent, while every other field must be present and non-null or reading throws.
 */
package com.sysazo.local.bike.data.recentlog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RecentLogRecordJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentLogRecord>() {
    /**
     * selectName returns an index into this list, and the branches in fromJson depend on that
     * order, so reordering the names would route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "recordId",
        "sessionId",
        "latitude",
        "longitude",
        "accuracy",
        "heading",
        "speed",
        "timestamp",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recordId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "latitude")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "accuracy")

    /**
     * The boxed Integer type lets a JSON null map to a Kotlin null for heading and speed.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "heading")

    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(RecentLogRecord)") }

    public override fun fromJson(reader: JsonReader): RecentLogRecord {
        reader.beginObject()
        // A local that is still null after the loop means its name never appeared; a repeated name
        // just overwrites, so the last value wins.
        var _recordId: String? = null
        var _sessionId: String? = null
        var _latitude: Double? = null
        var _longitude: Double? = null
        var _accuracy: Float? = null
        var _heading: Int? = null
        var _speed: Int? = null
        var _timestamp: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for a required field fails here at once, while a missing field
                // is caught only after the loop.
                0 -> _recordId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("recordId", "recordId", reader)

                1 -> _sessionId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)

                2 -> _latitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)

                3 -> _longitude = doubleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)

                4 -> _accuracy = floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("accuracy", "accuracy", reader)

                // No null check here, so a null heading or speed and an absent one both leave the
                // property null.
                5 -> _heading = nullableIntAdapter.fromJson(reader)
                6 -> _speed = nullableIntAdapter.fromJson(reader)
                7 -> _timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well leaves the reader at the next name, so unknown
                    // fields are ignored without breaking the loop.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Required properties are checked in argument order, so an object holding only recordId
        // fails with missingProperty for sessionId.
        val _result = RecentLogRecord(
            recordId = _recordId ?: throw Util.missingProperty("recordId", "recordId", reader),
            sessionId = _sessionId ?: throw Util.missingProperty("sessionId", "sessionId", reader),
            latitude = _latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = _longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            accuracy = _accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader),
            heading = _heading,
            speed = _speed,
            timestamp = _timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader),
        )
        return _result
    }

    public override fun toJson(writer: JsonWriter, value_: RecentLogRecord?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("recordId")
        stringAdapter.toJson(writer, value_.recordId)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("accuracy")
        floatAdapter.toJson(writer, value_.accuracy)
        writer.name("heading")
        // A null heading or speed is written as a JSON null, which the writer drops together with
        // its name unless it serializes nulls.
        nullableIntAdapter.toJson(writer, value_.heading)
        writer.name("speed")
        nullableIntAdapter.toJson(writer, value_.speed)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value_.timestamp)
        writer.endObject()
    }
}
