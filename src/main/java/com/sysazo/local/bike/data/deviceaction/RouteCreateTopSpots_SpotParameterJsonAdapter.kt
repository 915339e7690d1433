/*
 * Reads and writes one SpotParameter as a JSON object whose nine snake_case keys map onto its
 * nullable properties. fromJson matches each key by its index in the options table, decodes the
 * value with a shared String, Coord or String-list adapter, and clears that key's bit in a mask.
 * When all nine keys appeared, the plain constructor is called. Otherwise a reflected constructor
 * receives the mask, so the properties that were not read take their declared defaults. toJson
 * writes the same nine keys in the options order.
 */
package com.sysazo.local.bike.data.deviceaction

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteCreateTopSpots_SpotParameterJsonAdapter(moshi: Moshi) : JsonAdapter<RouteCreateTopSpots.SpotParameter>() {
  /**
   * Order matters: a key's position here is the index selectName returns and the bit fromJson
   * clears for it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("spot_name", "spot_code", "spot_id", "prov_id",
      "address_code", "coord", "categories", "node_id", "intersection_id")

  /**
   * One String adapter is reused for all seven string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "spotName")

  private val nullableCoordAdapter: JsonAdapter<Coord?> = moshi.adapter(Coord::class.java, emptySet(), "coord")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "categories")

  @Volatile
  private var constructorRef: Constructor<RouteCreateTopSpots.SpotParameter>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RouteCreateTopSpots.SpotParameter)"

  override fun fromJson(reader: JsonReader): RouteCreateTopSpots.SpotParameter {
    // Every local starts at null, which matches each property's default, so a key missing from the
    // JSON ends up null on either constructor path.
    var spotName: String? = null
    var spotCode: String? = null
    var spotId: String? = null
    var provId: String? = null
    var addressCode: String? = null
    var coord: Coord? = null
    var categories: List<String>? = null
    var nodeId: String? = null
    var intersectionId: String? = null
    // A cleared bit marks a property read from JSON; set bits fall back to defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        // Index n clears bit n; for example, index 5 ("coord") masks with 0xffffffdf to clear bit
        // 5. A key that repeats clears the same bit again, and its last value wins.
        0 -> {
          spotName = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          spotCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          spotId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          provId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          addressCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          coord = nullableCoordAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          categories = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          nodeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          intersectionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
      }
    }
    reader.endObject()
    // With nine tracked bits, the mask reaches 0xfffffe00 once every key was read. If only "coord"
    // is missing, bit 5 stays set, the mask is 0xfffffe20, and the reflected path runs.
    return if (mask0 == 0xfffffe00.toInt()) {
      RouteCreateTopSpots.SpotParameter(
        spotName = spotName,
        spotCode = spotCode,
        spotId = spotId,
        provId = provId,
        addressCode = addressCode,
        coord = coord,
        categories = categories,
        nodeId = nodeId,
        intersectionId = intersectionId
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: RouteCreateTopSpots.SpotParameter::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Coord::class.java,
            List::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
            this.constructorRef = it}
      // Arguments follow the same order as the signature. The trailing null fills the marker
      // parameter.
      localConstructor.newInstance(
        spotName,
        spotCode,
        spotId,
        provId,
        addressCode,
        coord,
        categories,
        nodeId,
        intersectionId,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RouteCreateTopSpots.SpotParameter?) {
    // A null value throws instead of writing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
    // All nine keys are written, including those with null properties, leaving the final output of
    // nulls to the writer's settings.
    writer.beginObject()
    writer.name("spot_name"); nullableStringAdapter.toJson(writer, value_.spotName)
    writer.name("spot_code"); nullableStringAdapter.toJson(writer, value_.spotCode)
    writer.name("spot_id"); nullableStringAdapter.toJson(writer, value_.spotId)
    writer.name("prov_id"); nullableStringAdapter.toJson(writer, value_.provId)
    writer.name("address_code"); nullableStringAdapter.toJson(writer, value_.addressCode)
    writer.name("coord"); nullableCoordAdapter.toJson(writer, value_.coord)
    writer.name("categories"); nullableListOfStringAdapter.toJson(writer, value_.categories)
    writer.name("node_id"); nullableStringAdapter.toJson(writer, value_.nodeId)
    writer.name("intersection_id"); nullableStringAdapter.toJson(writer, value_.intersectionId)
    writer.endObject()}
}
