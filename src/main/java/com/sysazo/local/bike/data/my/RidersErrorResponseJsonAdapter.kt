/*
 * Maps RidersErrorResponse to and from a JSON object with one key, code, through Moshi's nullable
 * string adapter. fromJson uses a single-bit mask, so a body without code goes through the
 * reflective defaults constructor, which is cached in constructorRef. toJson always emits the code
 * key and leaves null handling to the writer.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class RidersErrorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RidersErrorResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<RidersErrorResponse>? = null

  /**
   * 41 is 21 for the prefix, 19 for the name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("RidersErrorResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): RidersErrorResponse {
    var code: String? = null
    // Bit 0 is cleared when code is read. Because code defaults to null, an absent key and an
    // explicit JSON null both yield null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          code = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With no code key the mask stays -1 and the else branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RidersErrorResponse(
          code = code
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<RidersErrorResponse> =
          this.constructorRef ?: RidersErrorResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          code, 
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RidersErrorResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
