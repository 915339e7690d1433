/*
 * Converts between JSON and Result<T>, an object whose only read key is "result", by delegating
 * that value to a Moshi adapter for the single type argument T. fromJson skips every other key and
 * throws when "result" is null or absent. toJson writes an object holding only that key.
 */
package com.sysazo.local.bike.infra.net.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ResultJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
        JsonAdapter<Result<T>>() {
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "result")

  override fun fromJson(reader: JsonReader): Result<T> {
    var result_: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "result" and -1 for any other name, whose value is skipped unread.
      when (reader.selectName(options)) {
        0 -> result_ = tNullableAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("result", "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching here without a "result" key throws a missing-property error instead of building
    // Result.
    return Result(
        result = result_ ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Result<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    tNullableAnyAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
    append("GeneratedJsonAdapter(").append("Result").append(')')
  }
}
