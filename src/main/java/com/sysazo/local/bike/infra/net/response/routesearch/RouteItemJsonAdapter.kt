/*
 * Converts between JSON objects and RouteItem values using Moshi. fromJson reads up to fifteen
 * known keys in any order, hands each value to a per-type adapter fetched from the Moshi instance
 * at construction, and skips unknown keys. A bit mask records which keys appeared, and it decides
 * whether the primary constructor or the defaults-aware reflective one builds the result. toJson
 * writes the same fifteen keys back in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.sysazo.local.bike.`data`.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RouteItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RouteItem>() {
  /**
   * Key order here defines the indices selectName returns, and the when branches in fromJson and
   * the mask bit positions depend on them; inserting a key shifts every later index and bit.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "coord", "name",
      "node_id", "node_types", "move", "time", "fare", "line_name", "detail", "walk_distance",
      "distance", "transport", "to_time", "from_time")

  /**
   * Shared by all seven String properties, not only type, even though it is looked up with the
   * name "type".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  private val nullableCoordAdapter: JsonAdapter<Coord?> = moshi.adapter<Coord>(Coord::class.java,
      emptySet(), "coord")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "nodeTypes")

  /**
   * Uses the boxed Integer type so a missing or null number can be held; it serves time,
   * walk_distance and distance.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int>(Int::class.javaObjectType,
      emptySet(), "time")

  /**
   * Map values use the boxed Integer type because generic type arguments cannot be primitives.
   */
  private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
      moshi.adapter<Map<String, Int>>(Types.newParameterizedType(Map::class.java, String::class.java,
      Int::class.javaObjectType), emptySet(), "fare")

  private val nullableCarSectionDetailAdapter: JsonAdapter<CarSectionDetail?> =
      moshi.adapter(CarSectionDetail::class.java, emptySet(), "detail")

  private val nullableTransportAdapter: JsonAdapter<Transport?> =
      moshi.adapter<Transport>(Transport::class.java, emptySet(), "transport")

  @Volatile
  private var constructorRef: Constructor<RouteItem>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RouteItem").append(')') }

  override fun fromJson(reader: JsonReader): RouteItem {
    var type: String? = null
    var coord: Coord? = null
    var name: String? = null
    var nodeId: String? = null
    var nodeTypes: List<String>? = null
    var move: String? = null
    var time: Int? = null
    var fare: Map<String, Int>? = null
    var lineName: String? = null
    var detail: CarSectionDetail? = null
    var walkDistance: Int? = null
    var distance: Int? = null
    var transport: Transport? = null
    var toTime: String? = null
    var fromTime: String? = null
    // Starts with all bits set, and key index i clears bit i, so any bit still set afterwards
    // marks an absent key whose default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key; a repeated key
      // overwrites the earlier value and clears a bit that is already clear.
      when (reader.selectName(options)) {
        0 -> {
          type = nullableStringAdapter.fromJson(reader)
          // A JSON null still clears the bit, so an explicit null is passed to the constructor
          // instead of the default.
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          coord = nullableCoordAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        3 -> {
          nodeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFF7.toInt()
        }
        4 -> {
          nodeTypes = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFEF.toInt()
        }
        5 -> {
          move = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          time = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          fare = nullableMapOfStringIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFF7F.toInt()
        }
        8 -> {
          lineName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
        9 -> {
          detail = nullableCarSectionDetailAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFDFF.toInt()
        }
        10 -> {
          walkDistance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFBFF.toInt()
        }
        11 -> {
          distance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFF7FF.toInt()
        }
        12 -> {
          transport = nullableTransportAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFEFFF.toInt()
        }
        13 -> {
          toTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFDFFF.toInt()
        }
        14 -> {
          fromTime = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFBFFF.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, nested objects or arrays included, must be consumed
          // so the reader is positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When all fifteen keys are present, bits 0 to 14 are cleared and -1 becomes 0xFFFF8000; every
    // value then came from JSON and the primary constructor is used.
    if (mask0 == 0xFFFF8000.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return RouteItem(
        type = type,
        coord = coord,
        name = name,
        nodeId = nodeId,
        nodeTypes = nodeTypes,
        move = move,
        time = time,
        fare = fare,
        lineName = lineName,
        detail = detail,
        walkDistance = walkDistance,
        distance = distance,
        transport = transport,
        toTime = toTime,
        fromTime = fromTime
      )
    } else {
      // At least one key was missing. For example, with only "type" and "name" present mask0 is
      // 0xFFFFFFFA, so bits 1 and 3 to 14 stay set and this constructor fills those parameters
      // with RouteItem's defaults.
      val localConstructor: Constructor<RouteItem> = this.constructorRef ?:
          RouteItem::class.java.getDeclaredConstructor(String::class.java, Coord::class.java,
          String::class.java, String::class.java, List::class.java, String::class.java,
          Int::class.javaObjectType, Map::class.java, String::class.java, CarSectionDetail::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Transport::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          DefaultConstructorMarker::class.java).also { this.constructorRef = it }
      // Arguments follow the declared parameter order, then the mask, then null for the
      // DefaultConstructorMarker slot.
      @Suppress("UNCHECKED_CAST")
      return localConstructor.newInstance( type, coord, name, nodeId, nodeTypes, move, time, fare,
          lineName, detail, walkDistance, distance, transport, toTime, fromTime, mask0, null)
    }
  }

  /**
   * Writes each property under the key fromJson reads it from, so the output can be read back;
   * null properties are written or dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: RouteItem?) {
    // A null RouteItem is rejected here; wrapping with nullSafe() writes JSON null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("coord")
    nullableCoordAdapter.toJson(writer, value_.coord)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("node_id")
    nullableStringAdapter.toJson(writer, value_.nodeId)
    writer.name("node_types")
    nullableListOfStringAdapter.toJson(writer, value_.nodeTypes)
    writer.name("move")
    nullableStringAdapter.toJson(writer, value_.move)
    writer.name("time")
    nullableIntAdapter.toJson(writer, value_.time)
    writer.name("fare")
    nullableMapOfStringIntAdapter.toJson(writer, value_.fare)
    writer.name("line_name")
    nullableStringAdapter.toJson(writer, value_.lineName)
    writer.name("detail")
    nullableCarSectionDetailAdapter.toJson(writer, value_.detail)
    writer.name("walk_distance")
    nullableIntAdapter.toJson(writer, value_.walkDistance)
    writer.name("distance")
    nullableIntAdapter.toJson(writer, value_.distance)
    writer.name("transport")
    nullableTransportAdapter.toJson(writer, value_.transport)
    writer.name("to_time")
    nullableStringAdapter.toJson(writer, value_.toTime)
    writer.name("from_time")
    nullableStringAdapter.toJson(writer, value_.fromTime)
    writer.endObject()
  }
}
