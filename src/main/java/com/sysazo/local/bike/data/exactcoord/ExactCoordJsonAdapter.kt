/*
 * Converts ExactCoord to and from JSON objects with the keys name, coord and seq, passing each
 * value to an adapter obtained from the supplied Moshi. Only name has a default, so reading
 * records in a bit mask whether name appeared. If it did, the primary constructor is called;
 * otherwise the defaults constructor is looked up by reflection, cached, and called with the mask.
 * coord and seq must be present and non-null, or reading throws.
 */
package com.sysazo.local.bike.data.exactcoord

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * A [JsonAdapter] for [ExactCoord].
 */
class ExactCoordJsonAdapter(moshi: Moshi) : JsonAdapter<ExactCoord>() {
  /**
   * The key order fixes the indices that selectName returns: 0 for name, 1 for coord, 2 for seq.
   */
  private val options: Options = Options.of("name", "coord", "seq")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java,
      emptySet(), "name")

  private val coordAdapter: JsonAdapter<Coord> = moshi.adapter(Coord::class.java,
      emptySet(), "coord")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "seq")

  /**
   * Holds the defaults constructor after its first lookup so later reads reuse it; it is volatile
   * so a reference stored by one thread is visible to others.
   */
  @Volatile
  private var constructorRef: Constructor<ExactCoord>? = null

  override fun fromJson(reader: JsonReader): ExactCoord {
    reader.beginObject()
    var name: String? = null
    var seq: Int? = null
    // Bit 0 starts set and is cleared whenever a name key is read, even if its value is null, so
    // an explicit null is told apart from an absent key.
    var mask0 = -1
    var coord: Coord? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          coord = coordAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coord",
              "coord", reader)
        }
        2 -> {
          seq = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seq", "seq",
              reader)
        }
      }
    }
    reader.endObject()
    // Once name is read, mask0 is -1 with bit 0 cleared, which is 0xfffffffe. An absent name
    // leaves -1 and takes the reflective branch.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ExactCoord(
        name = name,
        coord = coord ?: throw Util.missingProperty("coord", "coord", reader),
        seq = seq ?: throw Util.missingProperty("seq", "seq", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ExactCoord> = this.constructorRef ?:
          ExactCoord::class.java.getDeclaredConstructor(String::class.java, Coord::class.java,
              Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
               this.constructorRef = it }
      // The mask argument tells the defaults constructor which parameters to replace with their
      // defaults, and the trailing null fills the marker parameter.
      localConstructor.newInstance(
          name,
          coord ?: throw Util.missingProperty("coord", "coord", reader),
          seq ?: throw Util.missingProperty("seq", "seq", reader),
          mask0,
          null
      )
    }
  }

  /**
   * A null value throws instead of writing JSON null; all three keys are written on every call.
   */
  override fun toJson(writer: JsonWriter, value_: ExactCoord?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("coord")
    coordAdapter.toJson(writer, value_.coord)
    writer.name("seq")
    intAdapter.toJson(writer, value_.seq)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ExactCoord").append(')') }
}
