/*
 * Reads and writes SpotCategory JSON objects with Moshi, matching the five field names by their
 * position in one options table. Reading walks the object, fills a local variable for each matched
 * name and skips unknown fields. Writing always emits all five names, handing nulls to the
 * delegate adapters. Child lists recurse through the adapter Moshi resolves for
 * List<SpotCategory>.
 */
package com.sysazo.local.bike.data.spot

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Generated json adapter for SpotCategory
 */
public class SpotCategoryJsonAdapter(moshi: Moshi) : JsonAdapter<SpotCategory>() {
  /**
   * The index order here must match the when branches in fromJson, where 0 is code and 4 is
   * children.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "ruby", "level",
      "children")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  private val nullableListOfSpotCategoryAdapter: JsonAdapter<List<SpotCategory>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SpotCategory::class.java),
      emptySet(), "children")

  /**
   * A missing field stays null, and a repeated field keeps its last value.
   */
  override fun fromJson(reader: JsonReader): SpotCategory {
    var code: String? = null
    var name: String? = null
    var ruby: String? = null
    var level: String? = null
    var children: List<SpotCategory>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> ruby = nullableStringAdapter.fromJson(reader)
        3 -> level = nullableStringAdapter.fromJson(reader)
        4 -> children = nullableListOfSpotCategoryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SpotCategory(
        code = code,
        name = name,
        ruby = ruby,
        level = level,
        children = children
    )
  }

  override fun toJson(writer: JsonWriter, value_: SpotCategory?) {
    // A null category can't be written directly, so callers wrap this adapter in nullSafe to allow
    // it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("ruby")
    nullableStringAdapter.toJson(writer, value_.ruby)
    writer.name("level")
    nullableStringAdapter.toJson(writer, value_.level)
    writer.name("children")
    nullableListOfSpotCategoryAdapter.toJson(writer, value_.children)
    writer.endObject()
  }

  /**
   * The 34 is the builder's initial capacity, exactly the length of
   * "GeneratedJsonAdapter(SpotCategory)".
   */
  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("SpotCategory").append(')')
    }
}
