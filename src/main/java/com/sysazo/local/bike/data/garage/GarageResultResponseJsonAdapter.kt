/*
 * Converts GarageResultResponse to and from JSON for Moshi. fromJson passes the "result" value to
 * the GarageResult adapter obtained from the Moshi instance, so nested parsing follows that
 * adapter, and it skips other keys. A mask bit records whether "result" appeared. If it did, the
 * constructor is called directly; otherwise a default-argument constructor, found by reflection
 * and cached in a volatile field, receives the mask. toJson always writes "result", even when it
 * is null.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GarageResultResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GarageResultResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val nullableGarageResultAdapter: JsonAdapter<GarageResult?> =
      moshi.adapter(GarageResult::class.java, emptySet(), "result")

  @Volatile
  private var constructorRef: Constructor<GarageResultResponse>? = null

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("GarageResultResponse").append(')') }

  override fun fromJson(reader: JsonReader): GarageResultResponse {
    var result: GarageResult? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          result = nullableGarageResultAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when "result" was read, even if its value was JSON null; a missing key
    // leaves the mask at -1.
    if (mask0 == 0xfffffffe.toInt()) {
      return GarageResultResponse(
          result = result
      )
    } else {
      val localConstructor: Constructor<GarageResultResponse> = this.constructorRef ?:
          GarageResultResponse::class.java.getDeclaredConstructor(GarageResult::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The trailing null fills the constructor's marker parameter.
      return localConstructor.newInstance(
          result,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: GarageResultResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableGarageResultAdapter.toJson(writer, `value`.result)
    writer.endObject()
  }
}
