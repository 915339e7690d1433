/*
 * Converts TrafficMapCircleIcInfo objects to and from JSON objects with Moshi, matching each of
 * the eleven keys to one constructor property. Reading stores each value in a nullable local and
 * builds the object only after the whole JSON object is consumed. Keys may therefore come in any
 * order, and a repeated key overwrites the earlier value. One String adapter and one Boolean
 * adapter are fetched from the Moshi instance at construction and shared by every property of that
 * type. Writing emits all eleven keys in declaration order and refuses a null value.
 */
package com.sysazo.local.bike.data.trafficmap.icsapa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TrafficMapCircleIcInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficMapCircleIcInfo>() {

  /**
   * Each name's position in this list is the case number that selectName returns in fromJson, so
   * reordering it without renumbering those cases would store values in the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "icId",
      "pathCode",
      "icName",
      "icNameEn",
      "icRuby",
      "isIcIn",
      "isIcOut",
      "lat",
      "lon",
      "roadName",
      "roadNameEn"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "icId")

  /**
   * Asks for the primitive boolean type, and both isIcIn and isIcOut use this single adapter.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isIcIn")

  /**
   * An explicit JSON null for a known key throws at once through unexpectedNull, while an absent
   * key is caught only at construction through missingProperty. For example, {"icId":"A"} reads
   * cleanly and then fails on pathCode, the first missing property in constructor order.
   */
  override fun fromJson(reader: JsonReader): TrafficMapCircleIcInfo {
    var icId: String? = null
    var pathCode: String? = null
    var icName: String? = null
    var icNameEn: String? = null
    var icRuby: String? = null
    var isIcIn: Boolean? = null
    var isIcOut: Boolean? = null
    var lat: String? = null
    var lon: String? = null
    var roadName: String? = null
    var roadNameEn: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any key not listed there.
      when (reader.selectName(options)) {
        0 -> icId = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icId", "icId", reader)
        1 -> pathCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pathCode",
            "pathCode", reader)
        2 -> icName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icName", "icName",
            reader)
        3 -> icNameEn = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icNameEn",
            "icNameEn", reader)
        4 -> icRuby = stringAdapter.fromJson(reader) ?: throw unexpectedNull("icRuby", "icRuby",
            reader)
        5 -> isIcIn = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isIcIn", "isIcIn",
            reader)
        6 -> isIcOut = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isIcOut",
            "isIcOut", reader)
        7 -> lat = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
        8 -> lon = stringAdapter.fromJson(reader) ?: throw unexpectedNull("lon", "lon", reader)
        9 -> roadName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("roadName",
            "roadName", reader)
        10 -> roadNameEn = stringAdapter.fromJson(reader) ?: throw unexpectedNull("roadNameEn",
            "roadNameEn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the entire value, including nested arrays or objects, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required, so one missing key aborts the whole object and no partial result
    // is returned.
    return TrafficMapCircleIcInfo(
        icId = icId ?: throw missingProperty("icId", "icId", reader),
        pathCode = pathCode ?: throw missingProperty("pathCode", "pathCode", reader),
        icName = icName ?: throw missingProperty("icName", "icName", reader),
        icNameEn = icNameEn ?: throw missingProperty("icNameEn", "icNameEn", reader),
        icRuby = icRuby ?: throw missingProperty("icRuby", "icRuby", reader),
        isIcIn = isIcIn ?: throw missingProperty("isIcIn", "isIcIn", reader),
        isIcOut = isIcOut ?: throw missingProperty("isIcOut", "isIcOut", reader),
        lat = lat ?: throw missingProperty("lat", "lat", reader),
        lon = lon ?: throw missingProperty("lon", "lon", reader),
        roadName = roadName ?: throw missingProperty("roadName", "roadName", reader),
        roadNameEn = roadNameEn ?: throw missingProperty("roadNameEn", "roadNameEn", reader)
    )
  }

  /**
   * Null is rejected rather than written as JSON null; the message points callers to nullSafe for
   * nullable output.
   */
  override fun toJson(writer: JsonWriter, value_: TrafficMapCircleIcInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("icId")
    stringAdapter.toJson(writer, value_.icId)
    writer.name("pathCode")
    stringAdapter.toJson(writer, value_.pathCode)
    writer.name("icName")
    stringAdapter.toJson(writer, value_.icName)
    writer.name("icNameEn")
    stringAdapter.toJson(writer, value_.icNameEn)
    writer.name("icRuby")
    stringAdapter.toJson(writer, value_.icRuby)
    writer.name("isIcIn")
    booleanAdapter.toJson(writer, value_.isIcIn)
    writer.name("isIcOut")
    booleanAdapter.toJson(writer, value_.isIcOut)
    writer.name("lat")
    stringAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    stringAdapter.toJson(writer, value_.lon)
    writer.name("roadName")
    stringAdapter.toJson(writer, value_.roadName)
    writer.name("roadNameEn")
    stringAdapter.toJson(writer, value_.roadNameEn)
    writer.endObject()
  }

  /**
   * The capacity 44 matches the output exactly: 20 characters for GeneratedJsonAdapter, 22 for
   * TrafficMapCircleIcInfo, and 2 for the parentheses.
   */
  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter").append('(').append("TrafficMapCircleIcInfo").append(')')
  }
}
