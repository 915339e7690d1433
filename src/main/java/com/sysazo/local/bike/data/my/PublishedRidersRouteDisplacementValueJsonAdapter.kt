/*
 * Converts PublishedRidersRouteDisplacementValue to and from a JSON object with the single key
 * display_text, skipping any other keys. When display_text is present, fromJson calls the
 * constructor directly. When it is absent, fromJson calls the synthetic default-argument
 * constructor, looked up once by reflection and cached in constructorRef, so the property's
 * declared default applies. toJson always writes the one key.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor

import app.text.ViewModelLookup
import app.text.TextBuilder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PublishedRidersRouteDisplacementValueJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PublishedRidersRouteDisplacementValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("display_text")

  private val nullableStringAdapter: JsonAdapter<String?> =
      ViewModelLookup.getViewModel(moshi, String::class.java, "displayText", "adapter(...)")

  @Volatile
  private var constructorRef: Constructor<PublishedRidersRouteDisplacementValue>? = null

  override fun fromJson(reader: JsonReader): PublishedRidersRouteDisplacementValue {
    var displayText: String? = null
    // Bit 0 stands for displayText. It stays set until display_text is read, and is cleared even
    // if that value is null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          displayText = nullableStringAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
      }
    }
    reader.endObject()
    // -2 is -1 with bit 0 cleared, meaning the key appeared, so no default is needed.
    if (mask == -2) {
      return PublishedRidersRouteDisplacementValue(displayText = displayText)
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PublishedRidersRouteDisplacementValue> =
          this.constructorRef ?: PublishedRidersRouteDisplacementValue::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // On this path mask is -1, so the constructor ignores the null displayText and uses the
      // declared default. The final null fills the marker slot.
      return localConstructor.newInstance(displayText, mask, null)
    }
  }

  /**
   * A null value is rejected instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PublishedRidersRouteDisplacementValue?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_text")
    this.nullableStringAdapter.toJson(writer, value_.displayText)
    writer.endObject()
  }

  override fun toString(): String =
      TextBuilder.newStringWithCapacity(59,
          "GeneratedJsonAdapter(PublishedRidersRouteDisplacementValue)")
}
