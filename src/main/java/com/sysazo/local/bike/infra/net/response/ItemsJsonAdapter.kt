/*
 * Converts between JSON and Items<T>, an object whose only read key is "items", by handing the
 * array to a Moshi adapter for List<T> built from the single type argument. fromJson keeps the
 * "items" value, skips all other keys, and throws if that value was null or the key never
 * appeared. toJson writes back an object holding just that key.
 */
package com.sysazo.local.bike.infra.net.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

@Suppress(
    "UNCHECKED_CAST",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
class ItemsJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
        JsonAdapter<Items<T>>() {
  /**
   * Exactly one Type, the argument for T, is required, because types[0] builds the list adapter
   * below.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
    }
  }

  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfTNullableAnyAdapter: JsonAdapter<List<T>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

  override fun fromJson(reader: JsonReader): Items<T> {
    var items_: List<T>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once; if "items" appears twice, the last value wins.
        0 -> items_ = listOfTNullableAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Items(
        items = items_ ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Items<T>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfTNullableAnyAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Items").append(')')
  }
}
