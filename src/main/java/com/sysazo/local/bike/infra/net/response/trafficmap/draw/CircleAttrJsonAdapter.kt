/*
 * Reads and writes CircleAttr as a JSON object with the string keys r, opacity and stroke. Parsing
 * collects each known key into a nullable local and skips unknown keys together with their values.
 * The object is built only after the closing brace. An explicit JSON null throws an
 * unexpected-null error immediately, while a key absent from the object throws a missing-property
 * error after the loop. If a key repeats, its last value wins.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.draw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CircleAttrJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CircleAttr>() {
  private val options: JsonReader.Options = JsonReader.Options.of("r", "opacity", "stroke")

  /**
   * A single String adapter serves all three fields because they share the same type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "r")

  override fun fromJson(reader: JsonReader): CircleAttr {
    var r: String? = null
    var opacity: String? = null
    var stroke: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> r = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("r", "r", reader)
        1 -> opacity = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("opacity", "opacity",
            reader)
        2 -> stroke = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stroke", "stroke",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Each local is still null here if its key never appeared, which is what triggers the
    // missing-property checks below.
    reader.endObject()
    return CircleAttr(
        r = r ?: throw Util.missingProperty("r", "r", reader),
        opacity = opacity ?: throw Util.missingProperty("opacity", "opacity", reader),
        stroke = stroke ?: throw Util.missingProperty("stroke", "stroke", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CircleAttr?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the fixed order r, opacity, stroke, whatever order they were read in.
    writer.beginObject()
    writer.name("r")
    stringAdapter.toJson(writer, value_.r)
    writer.name("opacity")
    stringAdapter.toJson(writer, value_.opacity)
    writer.name("stroke")
    stringAdapter.toJson(writer, value_.stroke)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("CircleAttr").append(')')
  }
}
