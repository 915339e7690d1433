/*
 * Converts ExMyData to and from JSON. fromJson reads the single "result" key through a nested
 * adapter and records in mask0 whether that key appeared. If it did, the plain constructor is
 * used; if not, the reflective defaults constructor is used. toJson always writes the key, even
 * when its value is null. The defaults constructor is looked up once and then cached in
 * constructorRef.
 */
package com.sysazo.local.bike.infra.net.response.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A `JsonAdapter` for [ExMyData] with Moshi.
 */
public class ExMyDataJsonAdapter(moshi: Moshi) : JsonAdapter<ExMyData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableExMyDataResultAdapter: JsonAdapter<ExMyDataResult?> =
      moshi.adapter(ExMyDataResult::class.java, emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<ExMyData>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("ExMyData").append(')') }

  override fun fromJson(reader: JsonReader): ExMyData {
    var localResult: ExMyDataResult? = null
    // Each bit still set marks a parameter that falls back to its default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localResult = nullableExMyDataResultAdapter.fromJson(reader)
          // Clears bit 0, so a key present with a JSON null still counts as supplied and gets no
          // default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when the key is seen, -1 and 0xfffffffe gives 0xfffffffe. When the key is absent,
    // mask0 stays -1 and the defaults path runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return ExMyData(
          result = localResult
      )
    } else {
      // Use the synthetic defaults constructor so missing values get their defaults
      val localConstructorRef = this.constructorRef
      val constructor: Constructor<ExMyData> =
          localConstructorRef ?:
          ExMyData::class.java.getDeclaredConstructor(ExMyDataResult::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Concurrent callers may repeat the lookup, and @Volatile makes the stored reference
            // visible to other threads.
            this.constructorRef = it
          }

      return constructor.newInstance(
          localResult, // result
          mask0, // mask0
          null // constructorMarker
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExMyData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("result")
    nullableExMyDataResultAdapter.toJson(writer, value_.result)

    writer.endObject()
  }
}
