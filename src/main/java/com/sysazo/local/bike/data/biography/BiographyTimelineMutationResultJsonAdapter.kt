/*
 * Converts BiographyTimelineMutationResult to and from a JSON object with code and message keys,
 * both read and written through one nullable String adapter. fromJson clears bit 0 for code and
 * bit 1 for message and skips unknown keys. When either key is missing, it uses the
 * default-arguments constructor, cached in constructorRef.
 */
package com.sysazo.local.bike.data.biography

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BiographyTimelineMutationResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BiographyTimelineMutationResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  @Volatile
  private var constructorRef: Constructor<BiographyTimelineMutationResult>? = null

  override fun fromJson(reader: JsonReader): BiographyTimelineMutationResult {
    var code_value: String? = null
    var message_value: String? = null
    // All bits start set, so an untouched bit marks an absent key.
    var allFields = -1

    reader.beginObject()
    while(reader.hasNext()){
      val index = reader.selectName(options)
      when(index) {
        0-> {
          code_value = nullableStringAdapter.fromJson(reader)
          allFields = allFields and 0b1.inv()
        }
        1-> {
          message_value = nullableStringAdapter.fromJson(reader)
          allFields = allFields and 0b10.inv()
        }
        -1-> {
          reader.skipName()
          reader.skipValue()
        }
        else -> {}
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0 and 1 cleared, which means both keys appeared.
    if (allFields == -4) {
      return BiographyTimelineMutationResult(
        code = code_value,
        message = message_value,
      )
    }
    // Missing fields: let the default-arguments constructor fill them in
    val localConstructor = this.constructorRef
        ?: BiographyTimelineMutationResult::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    // If only "code" came, allFields is -2 and message takes its null default; the last null fills
    // the marker parameter.
    return localConstructor.newInstance(code_value, message_value, allFields, null)
  }

  override fun toJson(writer: JsonWriter, value_: BiographyTimelineMutationResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both names are written; with a JsonWriter that does not serialize nulls, a null value drops
    // its name too.
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BiographyTimelineMutationResult").append(')')
    }
}
