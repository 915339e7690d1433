/*
 * Converts RoadTypeResponse to and from a JSON object that holds an items array, passing each
 * element to the adapter Moshi supplies for RoadTypeItem. fromJson records in a bitmask whether
 * items appeared and picks the direct or the reflective constructor from that. toJson writes the
 * items key even when the list is null.
 */
package com.sysazo.local.bike.data.roadtype

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RoadTypeResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoadTypeResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val nullableListOfRoadTypeItemAdapter: JsonAdapter<List<RoadTypeItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RoadTypeItem::class.java),
      emptySet(), "items")

  /**
   * Filled on the first reflective decode and reused after that.
   */
  @Volatile
  private var constructorRef: Constructor<RoadTypeResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RoadTypeResponse").append(')') }

  override fun fromJson(reader: JsonReader): RoadTypeResponse {
    var items: List<RoadTypeItem>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null is accepted here and still clears bit 0, so it takes the direct
          // path with items set to null.
          items = nullableListOfRoadTypeItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        else -> {}
      }
    }
    reader.endObject()
    // If the key was absent, mask0 stays -1, and the reflective call lets the property default of
    // null apply.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoadTypeResponse(
        items = items
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RoadTypeResponse> = this.constructorRef ?:
          RoadTypeResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoadTypeResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfRoadTypeItemAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
