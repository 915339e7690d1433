/*
 * Reads and writes PublishedRidersRoutesQueryResponse as a JSON object with the keys routes,
 * total, limit and offset. routes goes through a list adapter that Moshi resolves from the
 * parameterized type, and the three counters share one nullable int adapter. fromJson tracks
 * present keys in a bit mask and picks either the direct constructor or the cached reflective
 * defaults constructor. toJson writes all four keys in the same order as the options table.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

public class PublishedRidersRoutesQueryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PublishedRidersRoutesQueryResponse>() {
  /**
   * The indices 0 to 3 that selectName returns match the when branches below and mask bits 0 to 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("routes", "total", "limit",
      "offset")

  private val nullableListOfPublishedRidersRouteListItemAdapter:
      JsonAdapter<List<PublishedRidersRouteListItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PublishedRidersRouteListItem::class.java), emptySet(), "routes")

  /**
   * Reused for total, limit and offset, since all three are Int?.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "total")

  /**
   * Found by reflection only when some key is missing, then kept for later calls.
   */
  @Volatile
  private var constructorRef: Constructor<PublishedRidersRoutesQueryResponse>? = null

  /**
   * Capacity 56 is the exact length: 21 for the prefix, 34 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("PublishedRidersRoutesQueryResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): PublishedRidersRoutesQueryResponse {
    var routes: List<PublishedRidersRouteListItem>? = null
    var total: Int? = null
    var limit: Int? = null
    var offset: Int? = null
    // Each key clears one bit: routes bit 0, total bit 1, limit bit 2, offset bit 3; a key that
    // appears twice keeps its last value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          routes = nullableListOfPublishedRidersRouteListItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          total = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          limit = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          offset = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: a body with only routes and total leaves bits 2 and 3 set, giving 0xfffffffc, so
    // limit and offset fall back to their null defaults through the else branch.
    if (mask0 == 0xfffffff0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return PublishedRidersRoutesQueryResponse(
          routes = routes,
          total = total,
          limit = limit,
          offset = offset
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<PublishedRidersRoutesQueryResponse> =
          this.constructorRef ?: PublishedRidersRoutesQueryResponse::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The parameter types looked up above must match the synthetic constructor exactly: four
      // fields, an int mask, then the marker. The mask tells it which arguments to replace with
      // defaults, and the trailing null fills the marker slot.
      return localConstructor.newInstance(
          routes, 
          total, 
          limit, 
          offset,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PublishedRidersRoutesQueryResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in declaration order, and null values are left to the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("routes")
    nullableListOfPublishedRidersRouteListItemAdapter.toJson(writer, value_.routes)
    writer.name("total")
    nullableIntAdapter.toJson(writer, value_.total)
    writer.name("limit")
    nullableIntAdapter.toJson(writer, value_.limit)
    writer.name("offset")
    nullableIntAdapter.toJson(writer, value_.offset)
    writer.endObject()
  }
}
