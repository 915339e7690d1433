/*
 * Reads and writes RequestSpot as JSON with the keys name, lat, lon, spot and road-type, passing
 * each value to a string, double or nullable-string adapter from the Moshi instance. fromJson
 * collects fields into locals and records in a bit mask which optional keys appeared. It then
 * calls either the plain constructor or a cached, reflectively found constructor that fills absent
 * fields from the class's defaults. toJson writes all five keys in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RequestSpotJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RequestSpot>() {
  
  /**
   * Looked up on the first call that needs defaults and reused after that; if two threads race,
   * each stores an equivalent constructor.
   */
  @Volatile
  private var constructorRef: Constructor<RequestSpot>? = null
  
  /**
   * Order matters: selectName returns 0 to 4 by position here, matching the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "name",
      "lat",
      "lon",
      "spot",
      "road-type"
  )
  
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")
  
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "lat")
  
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "spot")
  
  override fun toString(): String = buildString(capacity = 33) {
    append("GeneratedJsonAdapter(").append("RequestSpot").append(')')
  }
  
  override fun fromJson(reader: JsonReader): RequestSpot {
    var name: String? = null
    var lat: Double? = null
    var lon: Double? = null
    var spot: String? = null
    var road_type: String? = null
    // All bits start set; bit 3 (0x8) is cleared once spot is read and bit 4 (0x10) once road-type
    // is read, even if the JSON value is null.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // name, lat and lon reject an explicit JSON null here, while an absent key is reported
        // later by missingProperty.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
        2 -> lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
        3 -> {
          spot = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          road_type = nullableStringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 cleared, so this holds only when both optional keys were
    // present; JSON with only name, lat and lon leaves mask at -1 and takes the reflective path.
    if (mask == 0xffffffe7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RequestSpot(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
          lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
          spot = spot,
          roadType = road_type
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<RequestSpot> = this.constructorRef ?:
          RequestSpot::class.java.getDeclaredConstructor(String::class.java,
          Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
           this.constructorRef = it }
      // The bits still set in mask tell the constructor which optional fields to default, and the
      // trailing null fills the marker parameter.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          lat ?: throw Util.missingProperty("lat", "lat", reader),
          lon ?: throw Util.missingProperty("lon", "lon", reader),
          spot,
          road_type,
          mask,
          null
      )
    }
  }
  
  override fun toJson(writer: JsonWriter, value_: RequestSpot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("lat")
    doubleAdapter.toJson(writer, value_.lat)
    writer.name("lon")
    doubleAdapter.toJson(writer, value_.lon)
    writer.name("spot")
    // A null spot or road-type is written through the nullable adapter, so it appears as null when
    // the writer serializes nulls.
    nullableStringAdapter.toJson(writer, value_.spot)
    writer.name("road-type")
    nullableStringAdapter.toJson(writer, value_.roadType)
    writer.endObject()
  }
}
