/*
 * Converts RoadTypeItem to and from a JSON object with the keys road_type and is_tunnel. fromJson
 * accepts the keys in any order and records in a bitmask which ones appeared. It then calls the
 * constructor directly, or, if a key was missing, calls the defaults constructor through
 * reflection so the data class's own defaults fill the gap. toJson always writes both keys.
 */
package com.sysazo.local.bike.data.roadtype

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class RoadTypeItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RoadTypeItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("road_type", "is_tunnel")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "roadType")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isTunnel")

  @Volatile
  private var constructorRef: Constructor<RoadTypeItem>? = null

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("RoadTypeItem").append(')') }

  override fun fromJson(reader: JsonReader): RoadTypeItem {
    var roadType: Int? = 0
    var isTunnel: Boolean? = false
    // Each set bit marks a parameter not yet seen: bit 0 is road_type and bit 1 is is_tunnel. A
    // repeated key keeps its last value and leaves the mask unchanged.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for road_type fails decoding instead of falling back to 0.
          roadType = intAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("roadType", "road_type", reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          isTunnel = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("isTunnel", "is_tunnel", reader)
          mask0 = mask0 and 0x2.inv()
        }
        else -> {}
      }
    }
    reader.endObject()
    // 0xfffffffc means both low bits are cleared. Example: with only road_type present, mask0 is
    // -2, so the reflective branch runs and isTunnel takes its default of false.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RoadTypeItem(
        roadType = roadType!!,
        isTunnel = isTunnel!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RoadTypeItem> = this.constructorRef ?:
          RoadTypeItem::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the constructor which arguments to replace with defaults, and the trailing
      // null fills the marker slot.
      return localConstructor.newInstance(
          roadType,
          isTunnel,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RoadTypeItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("road_type")
    intAdapter.toJson(writer, value_.roadType)
    writer.name("is_tunnel")
    booleanAdapter.toJson(writer, value_.isTunnel)
    writer.endObject()
  }
}
