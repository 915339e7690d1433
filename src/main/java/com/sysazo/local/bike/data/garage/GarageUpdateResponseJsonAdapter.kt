/*
 * Reads and writes GarageUpdateResponse as a JSON object with one field, result, handing the
 * nested value to Moshi's GarageResult adapter. fromJson records in a bit mask whether result
 * appeared, calling the constructor directly if so and otherwise a cached reflective constructor
 * that applies the declared default.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class GarageUpdateResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GarageUpdateResponse>() {
  /**
   * selectName returns 0 for result and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableGarageResultAdapter: JsonAdapter<GarageResult?> =
      moshi.adapter(GarageResult::class.java,
      emptySet(), "result")

  /**
   * Volatile lets other threads see the cached constructor; a race only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<GarageUpdateResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"GarageUpdateResponse"})"

  override fun fromJson(reader: JsonReader): GarageUpdateResponse {
    var result_: GarageResult? = null
    // Starting at -1 leaves every bit set, meaning result has not yet been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result_ = nullableGarageResultAdapter.fromJson(reader)
          // Clearing bit 0 records that result was present, even as JSON null, turning -1 into
          // 0xfffffffe.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes nested objects or arrays whole, so the loop resumes at the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This value means result was read, so no default is needed.
    if (mask0 == 0xfffffffe.toInt()) {
      return GarageUpdateResponse(
        result = result_
      )
    } else {
      // With bit 0 still set, the synthetic constructor uses the default for result.
      val localConstructor: Constructor<GarageUpdateResponse> = this.constructorRef ?:
          GarageUpdateResponse::class.java.getDeclaredConstructor(GarageResult::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
        result_,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GarageUpdateResponse?) {
    if (value_ == null) {
      // Nullable values must go through nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableGarageResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
