/*
 * Reads and writes RunningTrajectories as a flat JSON object with six keys through Moshi. A String
 * adapter handles timestamp, one Double adapter is shared by latitude, longitude and accuracy, and
 * one nullable Int adapter is shared by heading and speed. toJson writes every key in a fixed
 * order, writing null for an absent heading or speed. fromJson accepts keys in any order, skips
 * unknown keys and requires the four non-null fields.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class RunningTrajectoriesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RunningTrajectories>() {

  /**
   * The position of each name is the number selectName returns in fromJson, so this order must
   * match the when branches there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "timestamp",
      "latitude",
      "longitude",
      "accuracy",
      "heading",
      "speed"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "timestamp",
  )

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
      Double::class.java,
      emptySet(),
      "latitude",
  )

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType,
      emptySet(),
      "heading",
  )

  override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("RunningTrajectories").append(')') }

  /**
   * A null value throws instead of writing JSON null, so callers must wrap the adapter in nullSafe
   * to write one.
   */
  override fun toJson(writer: JsonWriter, value_: RunningTrajectories?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("timestamp")
    stringAdapter.toJson(writer, value_.timestamp)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("accuracy")
    doubleAdapter.toJson(writer, value_.accuracy)
    writer.name("heading")
    nullableIntAdapter.toJson(writer, value_.heading)
    writer.name("speed")
    nullableIntAdapter.toJson(writer, value_.speed)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): RunningTrajectories {
    var timestamp: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var accuracy: Double? = null
    var heading: Int? = null
    var speed: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options; both its name and its value are skipped so
      // the reader stays on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          timestamp = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails at once and names the field.
          if (timestamp == null) {
            throw Util.unexpectedNull("timestamp", "timestamp", reader)
          }
        }
        1 -> {
          latitude = doubleAdapter.fromJson(reader)
          if (latitude == null) {
            throw Util.unexpectedNull("latitude", "latitude", reader)
          }
        }
        2 -> {
          longitude = doubleAdapter.fromJson(reader)
          if (longitude == null) {
            throw Util.unexpectedNull("longitude", "longitude", reader)
          }
        }
        3 -> {
          accuracy = doubleAdapter.fromJson(reader)
          if (accuracy == null) {
            throw Util.unexpectedNull("accuracy", "accuracy", reader)
          }
        }
        // heading and speed accept null; as with every field, a repeated key overwrites the
        // earlier value.
        4 -> {
          heading = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          speed = nullableIntAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()

    // A required field whose key never appeared throws a missing-property error here, while an
    // absent heading or speed simply stays null.
    return RunningTrajectories(timestamp = timestamp ?: throw Util.missingProperty("timestamp", "timestamp", reader), latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader), longitude = longitude ?:
        throw Util.missingProperty("longitude", "longitude", reader), accuracy = accuracy ?: throw Util.missingProperty("accuracy", "accuracy", reader), heading = heading , speed = speed )
  }
}
