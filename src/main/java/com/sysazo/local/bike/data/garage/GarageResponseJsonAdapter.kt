/*
 * Converts GarageResponse to and from JSON for Moshi. fromJson walks the object, passes the
 * "items" value to a GarageItems adapter obtained from the Moshi instance, and skips other keys.
 * It clears a mask bit when "items" is seen. If the key was seen, the constructor is called
 * directly. Otherwise a default-argument constructor is found by reflection once, cached, and
 * called with the mask.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GarageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GarageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val nullableGarageItemsAdapter: JsonAdapter<GarageItems?> =
      moshi.adapter(GarageItems::class.java, emptySet(), "items")

  /**
   * The constructor is cached across calls and threads. If threads race, two of them may each look
   * up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<GarageResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("GarageResponse").append(')') }

  override fun fromJson(reader: JsonReader): GarageResponse {
    var items: GarageItems? = null
    // A cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          items = nullableGarageItemsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when bit 0 is cleared, meaning "items" was present. For {} the mask stays
    // -1, so the else branch runs.
    if (mask0 == 0xfffffffe.toInt()) {
      return GarageResponse(
          items = items
      )
    } else {
      val localConstructor: Constructor<GarageResponse> = this.constructorRef ?:
          GarageResponse::class.java.getDeclaredConstructor(GarageItems::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          items,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: GarageResponse?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableGarageItemsAdapter.toJson(writer, `value`.items)
    writer.endObject()
  }
}
