/*
 * Converts BiographyTimelineMutationResponse to and from JSON with the keys result, success,
 * is_success and message, using a Moshi adapter for the nested result type plus string and boolean
 * adapters. fromJson clears one mask bit per key it meets, in the order of the options list, and
 * skips unknown keys. When every key was seen it calls the constructor directly; otherwise it
 * passes the mask to the default-arguments constructor, found once by reflection and cached in
 * constructorRef.
 */
package com.sysazo.local.bike.data.biography

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BiographyTimelineMutationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BiographyTimelineMutationResponse>() {
  /**
   * selectName returns the position in this list, which picks both the branch and the mask bit, or
   * -1 for an unknown name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result", "success", "is_success",
      "message")

  private val nullableBiographyTimelineMutationResultAdapter:
      JsonAdapter<BiographyTimelineMutationResult?> = moshi.adapter(BiographyTimelineMutationResult::class.java,
      emptySet(), "result")

  /**
   * One adapter serves both success and message because they share the nullable String type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "success")

  /**
   * Boxed Boolean so that a JSON null can be held.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isSuccess")

  /**
   * Volatile so that a lookup made on one thread is visible to the others.
   */
  @Volatile
  private var constructorRef: Constructor<BiographyTimelineMutationResponse>? = null

  override fun fromJson(reader: JsonReader): BiographyTimelineMutationResponse {
    var result_value: BiographyTimelineMutationResult? = null
    var success_value: String? = null
    var isSuccess_value: Boolean? = null
    var message_value: String? = null
    var allFields = -1

    reader.beginObject()
    while(reader.hasNext()){
      val index = reader.selectName(options)
      when(index) {
        0-> {
          result_value = nullableBiographyTimelineMutationResultAdapter.fromJson(reader)
          allFields = allFields and 0b1.inv()
        }
        1-> {
          success_value = nullableStringAdapter.fromJson(reader)
          allFields = allFields and 0b10.inv()
        }
        2-> {
          isSuccess_value = nullableBooleanAdapter.fromJson(reader)
          allFields = allFields and 0b100.inv()
        }
        3-> {
          message_value = nullableStringAdapter.fromJson(reader)
          allFields = allFields and 0b1000.inv()
        }
        -1-> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, meaning all four keys appeared, even if some held
    // null.
    if (allFields == -16) {
      return BiographyTimelineMutationResponse(
        result = result_value,
        success = success_value,
        isSuccess = isSuccess_value,
        message = message_value,
      )
    }
    // Missing fields: let the default-arguments constructor fill them in
    val localConstructor = this.constructorRef
        ?: BiographyTimelineMutationResponse::class.java.getDeclaredConstructor(
            BiographyTimelineMutationResult::class.java, String::class.java, Boolean::class.javaObjectType,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // For example, JSON with only "message" leaves allFields at -9, so result, success and
    // isSuccess take their null defaults.
    return localConstructor.newInstance(result_value, success_value, isSuccess_value, message_value, allFields,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: BiographyTimelineMutationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    nullableBiographyTimelineMutationResultAdapter.toJson(writer, value_.result)
    writer.name("success")
    nullableStringAdapter.toJson(writer, value_.success)
    writer.name("is_success")
    nullableBooleanAdapter.toJson(writer, value_.isSuccess)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("BiographyTimelineMutationResponse").append(')')
    }
}
