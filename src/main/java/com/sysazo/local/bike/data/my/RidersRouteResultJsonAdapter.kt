/*
 * Reads and writes RidersRouteResult as a JSON object with Moshi. fromJson matches each key
 * against a fixed name list and passes the value to a per-type adapter. It collects the values in
 * nullable locals and builds the result only after the object closes and all five are confirmed
 * present. toJson writes the five fields in a fixed order under their JSON names, so timeRequired
 * goes out as time_required.
 */
package com.sysazo.local.bike.data.my

import com.sysazo.local.bike.data.json.RawJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class RidersRouteResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RidersRouteResult>() {
  /**
   * Order matters: selectName returns the index in this list, so "time_required" gives 3, which
   * the when below routes to timeRequired.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("guide", "geojson", "distance",
      "time_required", "fare")

  private val rawJsonAdapter: JsonAdapter<RawJson> = moshi.adapter<RawJson>(RawJson::class.java,
      emptySet(), "guide")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.javaPrimitiveType,
      emptySet(), "distance")

  /**
   * Shared by time_required and fare, both plain ints.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "timeRequired")

  /**
   * 39 is the exact length: 21 for the prefix, 17 for the class name, 1 for the closing bracket.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("RidersRouteResult").append(')') }

  @Suppress("ASSIGNED_BUT_NEVER_ACCESSED_VARIABLE", "UNCHECKED_CAST")
  public override fun fromJson(reader: JsonReader): RidersRouteResult {
    // Null here means not yet seen; a repeated key simply overwrites the earlier value.
    var guide: RawJson? = null
    var geojson: RawJson? = null
    var distance: Double? = null
    var timeRequired: Int? = null
    var fare: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected at once, separately from the missing-key check after
        // the loop.
        0 -> guide = rawJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("guide", "guide", reader)
        1 -> geojson = rawJsonAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("geojson", "geojson", reader)
        2 -> distance = doubleAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("distance", "distance", reader)
        3 -> timeRequired = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timeRequired", "time_required", reader)
        4 -> fare = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("fare", "fare", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object throws here, naming both the property and its JSON name.
    return RidersRouteResult(
        guide = guide ?: throw Util.missingProperty("guide", "guide", reader),
        geojson = geojson ?: throw Util.missingProperty("geojson", "geojson", reader),
        distance = distance ?: throw Util.missingProperty("distance", "distance", reader),
        timeRequired = timeRequired ?: throw Util.missingProperty("timeRequired", "time_required",
            reader),
        fare = fare ?: throw Util.missingProperty("fare", "fare", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RidersRouteResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guide")
    rawJsonAdapter.toJson(writer, value_.guide)
    writer.name("geojson")
    rawJsonAdapter.toJson(writer, value_.geojson)
    writer.name("distance")
    doubleAdapter.toJson(writer, value_.distance)
    writer.name("time_required")
    intAdapter.toJson(writer, value_.timeRequired)
    writer.name("fare")
    intAdapter.toJson(writer, value_.fare)
    writer.endObject()
  }
}
