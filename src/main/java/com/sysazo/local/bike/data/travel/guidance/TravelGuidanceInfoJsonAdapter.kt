/*
 * Reads and writes a TravelGuidanceInfo as a JSON object whose one field, "guidanceSpotList",
 * holds an array. Each element goes through whatever adapter Moshi returns for GuidanceSpotList.
 * Reading skips every other name and throws if the field is absent or null. If the key repeats,
 * the last value wins. Writing needs a non-null value and emits just that field.
 */
package com.sysazo.local.bike.data.travel.guidance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("PropertyName", "LocalVariableName")
public class TravelGuidanceInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TravelGuidanceInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("guidanceSpotList")

  /**
   * The list type is built with Types.newParameterizedType because List<GuidanceSpotList>::class
   * would lose its element type to erasure.
   */
  private val listOfGuidanceSpotListAdapter: JsonAdapter<List<GuidanceSpotList>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GuidanceSpotList::class.java),
      emptySet(), "guidanceSpotList")

  public override fun fromJson(reader: JsonReader): TravelGuidanceInfo {
    reader.beginObject()
    var guidanceSpotList: List<GuidanceSpotList>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> guidanceSpotList = listOfGuidanceSpotListAdapter.fromJson(reader) ?: throw unexpectedNull("guidanceSpotList", "guidanceSpotList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-field check runs only after endObject, so the whole object has been read first.
    return TravelGuidanceInfo( 
        guidanceSpotList = guidanceSpotList ?: throw missingProperty("guidanceSpotList", "guidanceSpotList", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TravelGuidanceInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guidanceSpotList")
    listOfGuidanceSpotListAdapter.toJson(writer, value_.guidanceSpotList)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(TravelGuidanceInfo)") }
}
