/*
 * Reads and writes RecentLogValue as a JSON object with a single records array. The array goes to
 * a list adapter obtained from Moshi, which converts each element with the RecentLogRecord
 * adapter. Unknown names are skipped, and the records field is required.
 */
package com.sysazo.local.bike.data.recentlog

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RecentLogValueJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecentLogValue>() {
    private val options: JsonReader.Options = JsonReader.Options.of("records")

    /**
     * The parameterized type List<RecentLogRecord> makes Moshi supply a collection adapter whose
     * elements go through the RecentLogRecord adapter.
     */
    private val listOfRecentLogRecordAdapter: JsonAdapter<List<RecentLogRecord>> = moshi.adapter(Types.newParameterizedType(List::class.java, RecentLogRecord::class.java), emptySet(),
        "records")

    public override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(RecentLogValue)") }

    public override fun fromJson(reader: JsonReader): RecentLogValue {
        reader.beginObject()
        var _records: List<RecentLogRecord>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array yields an empty list, but a JSON null for records throws.
                0 -> _records = listOfRecentLogRecordAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("records", "records", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // An object without records fails here, after the whole object has been read.
        val _result = RecentLogValue(
            records = _records ?: throw Util.missingProperty("records", "records", reader),
        )
        return _result
    }

    public override fun toJson(writer: JsonWriter, value_: RecentLogValue?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("records")
        listOfRecentLogRecordAdapter.toJson(writer, value_.records)
        writer.endObject()
    }
}
