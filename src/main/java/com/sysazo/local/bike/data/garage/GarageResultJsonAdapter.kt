/*
 * Converts GarageResult to and from JSON for Moshi. fromJson reads "code" and "message" with one
 * shared nullable string adapter and skips unknown keys. It clears bit 0 or bit 1 of a mask for
 * each key it finds. When both keys were found, the constructor is called directly. Otherwise a
 * cached default-argument constructor, found by reflection, receives the mask so that missing
 * properties take their defaults. toJson always writes both keys, nulls included.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GarageResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GarageResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<GarageResult>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("GarageResult").append(')') }

  override fun fromJson(reader: JsonReader): GarageResult {
    var code: String? = null
    var message: String? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc has bits 0 and 1 cleared. For {"code":"A"} the mask ends as 0xfffffffe with bit 1
    // still set, so the else branch lets message take its default of null.
    if (mask0 == 0xfffffffc.toInt()) {
      return GarageResult(
          code = code,
          message = message
      )
    } else {
      val localConstructor: Constructor<GarageResult> = this.constructorRef ?:
          GarageResult::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          code,
          message,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: GarageResult?) {
    if (`value` == null) {
      // A null top-level value is rejected; callers that need to write null must use the nullSafe
      // wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, `value`.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, `value`.message)
    writer.endObject()
  }
}
