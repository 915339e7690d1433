/*
 * Converts ExactCoordSet to and from JSON objects with the keys car and walk, reading both through
 * one list adapter for ExactCoord. Both properties default to null, so a two-bit mask records
 * which keys appeared. If both did, the primary constructor is used; otherwise a defaults
 * constructor, found by reflection and cached after first use, receives the mask.
 */
package com.sysazo.local.bike.data.exactcoord

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [ExactCoordSet].
 */
class ExactCoordSetJsonAdapter(moshi: Moshi) : JsonAdapter<ExactCoordSet>() {
  /**
   * Index 0 is car and index 1 is walk, matching the bits cleared below.
   */
  private val options: Options = Options.of("car", "walk")

  private val nullableListOfExactCoordAdapter: JsonAdapter<List<ExactCoord>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExactCoord::class.java),
      emptySet(), "car")

  @Volatile
  private var constructorRef: Constructor<ExactCoordSet>? = null

  override fun fromJson(reader: JsonReader): ExactCoordSet {
    reader.beginObject()
    var car: List<ExactCoord>? = null
    var walk: List<ExactCoord>? = null
    // Bits 0 and 1 stand for car and walk; reading a key clears its bit even when its value is
    // null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          car = nullableListOfExactCoordAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          walk = nullableListOfExactCoordAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 1).inv()
        }
      }
    }
    reader.endObject()
    // Reading both keys clears the low two bits of -1, giving 0xfffffffc. If only walk is read,
    // the mask is 0xfffffffd and the defaults constructor fills car.
    return if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ExactCoordSet(
        car = car,
        walk = walk
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ExactCoordSet> = this.constructorRef ?:
          ExactCoordSet::class.java.getDeclaredConstructor(List::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      localConstructor.newInstance(
          car,
          walk,
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; car and walk are both written on every call,
   * whether or not they are null.
   */
  override fun toJson(writer: JsonWriter, value_: ExactCoordSet?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("car")
    nullableListOfExactCoordAdapter.toJson(writer, value_.car)
    writer.name("walk")
    nullableListOfExactCoordAdapter.toJson(writer, value_.walk)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("ExactCoordSet").append(')') }
}
