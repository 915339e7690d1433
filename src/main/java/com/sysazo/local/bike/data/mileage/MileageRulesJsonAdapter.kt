/*
 * Converts MileageRules to and from JSON objects with the keys start_time, end_time and point.
 * fromJson records the keys it finds in a bit mask and uses the primary constructor only when all
 * three appear. Otherwise a cached reflective constructor applies the data class defaults to the
 * missing fields. toJson writes every field.
 */
package com.sysazo.local.bike.data.mileage

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MileageRulesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MileageRules>() {
  private val options: Options = Options.of("start_time", "end_time", "point")

  private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "startTime")

  private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "point")

  @Volatile
  private var constructorRef: Constructor<MileageRules>? = null

  override fun fromJson(reader: JsonReader): MileageRules {
    var startTime: String? = null
    var endTime: String? = null
    // This 0 is ignored when point is absent, because the default-arguments constructor
    // substitutes Int.MAX_VALUE. For example, {"start_time":"x"} gives mask 0xfffffffe and point
    // Int.MAX_VALUE.
    var point: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          startTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          endTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // A null point is rejected because the field is a non-null Int.
          point = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("point", "point", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffff8.toInt()) {
      // All parameters
      return MileageRules(
        startTime = startTime,
        endTime = endTime,
        point = point!!
      )
    }
    // The lookup runs once per adapter; two threads that both see null may each repeat it, and the
    // field is volatile.
    constructorRef =
        constructorRef ?: MileageRules::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        .also { constructorRef = it }
    return constructorRef!!.newInstance(
        startTime,
        endTime,
        point,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: MileageRules?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start_time")
    nullableStringAdapter.toJson(writer, value_.startTime)
    writer.name("end_time")
    nullableStringAdapter.toJson(writer, value_.endTime)
    writer.name("point")
    intAdapter.toJson(writer, value_.point)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the produced text.
   */
  override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("MileageRules").append(')') }
}
