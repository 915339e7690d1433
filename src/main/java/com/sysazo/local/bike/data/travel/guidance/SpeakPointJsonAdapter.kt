/*
 * Converts a SpeakPoint to and from a JSON object with integer "lat" and "lon" fields, using
 * Moshi's streaming reader and writer. Reading matches field names against a fixed options table,
 * so field order does not matter and unknown names are skipped. Both fields must be present and
 * non-null, or reading throws. Writing always emits lat before lon.
 */
package com.sysazo.local.bike.data.travel.guidance

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

@Suppress("PropertyName", "LocalVariableName")
public class SpeakPointJsonAdapter(moshi: Moshi) : JsonAdapter<SpeakPoint>() {
  private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

  /**
   * One Int adapter serves both fields; "lat" is only the field name passed to the lookup.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "lat")

  public override fun fromJson(reader: JsonReader): SpeakPoint {
    reader.beginObject()
    var lat: Int? = null
    var lon: Int? = null
    while (reader.hasNext()) {
      // selectName gives 0 for lat, 1 for lon and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> lat = intAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
        1 -> lon = intAdapter.fromJson(reader) ?: throw unexpectedNull("lon", "lon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpeakPoint( 
        lat = lat ?: throw missingProperty("lat", "lat", reader),
        lon = lon ?: throw missingProperty("lon", "lon", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SpeakPoint?) {
    // A null value is rejected here, so callers that may write null need the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lat")
    intAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    intAdapter.toJson(writer, value_.lon)
    writer.endObject()
  }

  public override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(SpeakPoint)") }
}
