/*
 * Converts Date values to and from JSON strings by trying each DateFormat constant in declaration
 * order. Reading picks the first format that parses the string and round-trips it. Writing picks
 * the first format that gives non-empty text.
 */
package com.sysazo.local.bike.infra.net.adapter

import android.text.TextUtils
import com.sysazo.local.bike.data.DateFormat
import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter

/**
 * [Date]をJSONにSerializeする際に任意のフォーマットのJSONをDeserializeする.
 */
class DateAdapter : JsonAdapter<Date>() {
    override fun fromJson(reader: JsonReader): Date? {
        // A JSON null is consumed and returned as null, so the reader moves past it.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull<Date>()
        }
        val jsonAsStr = reader.nextString()
        // Use the first format that parses the string and formats it back unchanged
        val dateFormat = DateFormat.values().firstOrNull {
            val date = it.toDate(jsonAsStr)
            date != null && TextUtils.equals(jsonAsStr, it.toString(date))
        }
        // Parses again with the chosen format. If no format matched, the string has already been
        // consumed and null is returned instead of an error.
        return dateFormat?.toDate(jsonAsStr)
    }

    override fun toJson(writer: JsonWriter, target: Date?) {
        writer.value(
            target?.let { date ->
                DateFormat.values().first { format ->
                    !TextUtils.isEmpty(date.let(format::toString))
                }.toString(date)
            }
        )
    }
}
