/*
 * Maps RouteSpotItem to and from a JSON object with keys coord, name, node_id and node_types. Only
 * nodeId and nodeTypes differ from their JSON names. fromJson stores each value it reads in a
 * temporary and clears one mask0 bit per key. Only when all four keys appear is the primary
 * constructor called; otherwise the cached reflective defaults constructor fills absent properties
 * with their null defaults. toJson writes all four keys in declaration order.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.text.TextBuilder
import app.text.ViewModelLookup
import app.text.ViewModelTypeLookup

class RouteSpotItemJsonAdapter(moshi: Moshi) : JsonAdapter<RouteSpotItem>() {
  /**
   * selectName yields 0 to 3 in this order and matches JSON key names, so nodeId is read from
   * node_id.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "coord",
    "name",
    "node_id",
    "node_types"
  )

  private val nullableCoordAdapter: JsonAdapter<Coord?> =
      ViewModelLookup.getViewModel(moshi, Coord::class.java, "coord", "adapter(...)")

  /**
   * Shared by name and node_id, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      ViewModelLookup.getViewModel(moshi, String::class.java, "name", "adapter(...)")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      ViewModelTypeLookup.getViewModel(moshi, Types.newParameterizedType(List::class.java, String::class.java), "nodeTypes", "adapter(...)")

  @Volatile
  private var constructorRef: Constructor<RouteSpotItem>? = null

  override fun toString(): String =
      TextBuilder.newStringWithCapacity(35, "GeneratedJsonAdapter(RouteSpotItem)")

  override fun fromJson(reader: JsonReader): RouteSpotItem {
    var coord: Coord? = null
    var name: String? = null
    var nodeId: String? = null
    var nodeTypes: List<String>? = null
    var temp0: Coord? = null
    var temp1: String? = null
    var temp2: String? = null
    var temp3: List<String>? = null
    // Bits 1, 2, 4 and 8 track coord, name, node_id and node_types; reading all four gives -16.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          temp0 = nullableCoordAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          temp1 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          temp2 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          temp3 = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == -16) {
      coord = temp0
      name = temp1
      nodeId = temp2
      nodeTypes = temp3
    } else {
      val localConstructor = constructorRef
      // Example: coord and name present but node_id and node_types absent gives mask0 -4, so bits
      // 4 and 8 stay set and those two properties default to null. The constructor takes the four
      // properties, the mask and a null marker argument.
      val constructor = localConstructor ?: run {
        val newConstructor = RouteSpotItem::class.java.getDeclaredConstructor(Coord::class.java, String::class.java, String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = newConstructor
        newConstructor
      }
      return constructor.newInstance(
      temp0,
      temp1,
      temp2,
      temp3,
      mask0,
      null
      )
    }
    return RouteSpotItem(
      coord,
      name,
      nodeId,
      nodeTypes
    )
  }

  /**
   * Writes keys in the same order as options, using the JSON names node_id and node_types rather
   * than the property names.
   */
  override fun toJson(writer: JsonWriter, value_: RouteSpotItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("coord")
    nullableCoordAdapter.toJson(writer, value_.coord)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("node_id")
    nullableStringAdapter.toJson(writer, value_.nodeId)
    writer.name("node_types")
    nullableListOfStringAdapter.toJson(writer, value_.nodeTypes)
    writer.endObject()
  }
}
