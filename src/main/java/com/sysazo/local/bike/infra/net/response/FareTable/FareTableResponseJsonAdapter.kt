/*
 * Reads and writes FareTableResponse as a JSON object with one items array, handing each element
 * to the Moshi adapter for FareTable. fromJson walks the object's names, keeps items and skips
 * everything else, then builds the response only after the object closes.
 */
package com.sysazo.local.bike.infra.net.response.FareTable

import com.sysazo.local.bike.data.route.FareTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class FareTableResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FareTableResponse>() {
  /**
   * Index 0 in selectName results maps to items; any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfFareTableAdapter: JsonAdapter<List<FareTable>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      FareTable::class.java), emptySet(), "items")

  override fun fromJson(reader: JsonReader): FareTableResponse {
    var items: List<FareTable>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for items fails at once; if items appears twice, the last value wins.
        0 -> items = listOfFareTableAdapter.fromJson(reader) ?: throw unexpectedNull("items",
            "items", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no items key fails here with a missing-property error rather than producing
    // an empty list.
    return FareTableResponse(
      items = items ?: throw missingProperty("items", "items", reader))
  }

  override fun toJson(writer: JsonWriter, value_: FareTableResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfFareTableAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the resulting text, so the builder never grows.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("FareTableResponse").append(')') }
}
