/*
 * Converts TrafficMapCurrentResult to and from a JSON object that has a single items key. Reading
 * matches each key against a fixed option table. It passes the items array to a list adapter
 * obtained from Moshi and skips any other key along with its value. An explicit null throws at
 * once, and a missing items key throws after the object closes, so a result is built only when a
 * list was read. Writing rejects a null result and emits just the items key.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.current

import com.sysazo.local.bike.data.trafficmap.current.TrafficMapCurrent
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrafficMapCurrentResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TrafficMapCurrentResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfTrafficMapCurrentAdapter: JsonAdapter<List<TrafficMapCurrent>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TrafficMapCurrent::class.java), emptySet(),
          "items")

  @Suppress("UPPER_BOUND_VIOLATED_BASED_ON_JAVA_ANNOTATIONS")
  override fun fromJson(reader: JsonReader): TrafficMapCurrentResult {
    var items: List<TrafficMapCurrent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for items and -1 for any name outside the option table.
      when (reader.selectName(options)) {
        0 -> items = listOfTrafficMapCurrentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items",
            "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TrafficMapCurrentResult(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TrafficMapCurrentResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfTrafficMapCurrentAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
    append("GeneratedJsonAdapter(").append("TrafficMapCurrentResult").append(')')
  }
}
