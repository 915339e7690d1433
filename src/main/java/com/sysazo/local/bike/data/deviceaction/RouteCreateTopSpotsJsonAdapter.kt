/*
 * Reads and writes RouteCreateTopSpots as a JSON object with the single key "spots", handing the
 * list to an adapter for SpotParameter lists taken from the Moshi instance. fromJson records in a
 * bitmask whether "spots" appeared. If it did, the ordinary constructor runs; if not, a reflected
 * constructor that takes the mask applies the Kotlin default. That constructor is looked up on
 * first need and kept in a volatile field for later calls.
 */
package com.sysazo.local.bike.data.deviceaction

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteCreateTopSpotsJsonAdapter(moshi: Moshi) : JsonAdapter<RouteCreateTopSpots>() {
  private val options: JsonReader.Options = JsonReader.Options.of("spots")

  private val nullableListOfSpotParameterAdapter: JsonAdapter<List<RouteCreateTopSpots.SpotParameter>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RouteCreateTopSpots.SpotParameter::class.java), emptySet(), "spots")

  @Volatile
  private var constructorRef: Constructor<RouteCreateTopSpots>? = null

  override fun toString(): String = "GeneratedJsonAdapter(RouteCreateTopSpots)"

  override fun fromJson(reader: JsonReader): RouteCreateTopSpots {
    var spots: List<RouteCreateTopSpots.SpotParameter>? = null
    // A cleared bit marks a property read from JSON; set bits fall back to defaults
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped along with their values, so extra fields in the payload do
          // not fail the parse.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          spots = nullableListOfSpotParameterAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
      }
    }
    reader.endObject()
    // Only bit 0 is tracked, so the mask equals 0xfffffffe exactly when "spots" was read, even if
    // its value was null.
    if (mask0 == 0xfffffffe.toInt()) {
      return RouteCreateTopSpots(
        spots = spots
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef
          ?: RouteCreateTopSpots::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
            this.constructorRef = it}
      // When "spots" was absent, mask0 is still -1, so bit 0 stays set and the constructor uses
      // the declared default for spots.
      return localConstructor.newInstance(
        spots,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RouteCreateTopSpots?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
    // The key is written whether or not the list is null; how a null value appears depends on the
    // writer's null settings.
    writer.beginObject()
    writer.name("spots"); nullableListOfSpotParameterAdapter.toJson(writer, value_.spots)
    writer.endObject()}
}
