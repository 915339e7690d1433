/*
 * Moshi adapter that reads any JSON value verbatim into RawJson and writes RawJson text back
 * unchanged, with JSON null and Kotlin null mapped to each other in both directions.
 */
package com.sysazo.local.bike.data.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import okio.Buffer

/**
 * [RawJson]用のアダプタ
 */
class RawJsonAdapter : JsonAdapter<RawJson>() {
    override fun fromJson(reader: JsonReader): RawJson? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        // nextSource streams the whole current value, whether object, array or scalar, so nested
        // content is kept as written; use closes the source, which Moshi requires before the
        // reader is used again.
        val json = reader.nextSource().use { it.readUtf8() }
        return RawJson(json)
    }

    override fun toJson(writer: JsonWriter, value: RawJson?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        val source = Buffer()
        source.writeUtf8(value.json)
        // Passing a BufferedSource makes Moshi emit the text as raw JSON without quoting or
        // escaping, so value.json must already be valid JSON.
        writer.value(source)
    }
}
