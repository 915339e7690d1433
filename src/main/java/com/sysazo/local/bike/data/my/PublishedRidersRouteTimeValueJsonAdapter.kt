/*
 * Converts PublishedRidersRouteTimeValue to and from a JSON object with the keys text and value,
 * using a nullable string adapter and a nullable int adapter. fromJson records in a bit mask which
 * keys appeared. It then calls the plain constructor when both keys appeared. When a key is
 * missing, it calls the Kotlin defaults constructor, which it finds by reflection once and caches
 * in constructorRef. toJson writes both keys in a fixed order.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class PublishedRidersRouteTimeValueJsonAdapter(moshi: Moshi) :
    JsonAdapter<PublishedRidersRouteTimeValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "value")

  @Volatile
  private var constructorRef: Constructor<PublishedRidersRouteTimeValue>? = null

  /**
   * Capacity 51 is the exact length: 21 characters for the prefix, 29 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PublishedRidersRouteTimeValue").append(')')
    }

  override fun fromJson(reader: JsonReader): PublishedRidersRouteTimeValue {
    var text: String? = null
    var value: Int? = null
    // Starts with every bit set, and reading a key clears its bit: bit 0 for text, bit 1 for
    // value. Set bits mark parameters that need their default, and a repeated key just overwrites
    // the variable.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null still clears the bit, so null is passed rather than the default.
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          value = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: only text present leaves 0xfffffffd with bit 1 set, so the else branch fills value
    // from its default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PublishedRidersRouteTimeValue(
          text = text,
          value = value
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PublishedRidersRouteTimeValue> =
          this.constructorRef ?: PublishedRidersRouteTimeValue::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          text,
          value,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PublishedRidersRouteTimeValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    // Null fields go to the adapters as they are, so the writer's serializeNulls setting decides
    // whether a null pair appears.
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("value")
    nullableIntAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
