/*
 * Reads and writes RouteShape as a JSON object with keys type, features and bbox, each handled by
 * its own nullable adapter built from the given Moshi. fromJson collects values into temporaries
 * and marks each key it sees in mask0. The primary constructor is used only when all three keys
 * appear. Any missing key sends construction through the cached defaults constructor, so that
 * property keeps its declared null default. toJson emits the three keys in a fixed order and
 * rejects a null RouteShape.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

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

class RouteShapeJsonAdapter(moshi: Moshi) : JsonAdapter<RouteShape>() {
  /**
   * Indexes 0, 1 and 2 from selectName map to type, features and bbox; -1 means an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "type",
    "features",
    "bbox"
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      ViewModelLookup.getViewModel(moshi, String::class.java, "type", "adapter(...)")

  private val nullableListOfRouteFeatureAdapter: JsonAdapter<List<RouteFeature>?> =
      ViewModelTypeLookup.getViewModel(moshi, Types.newParameterizedType(List::class.java, RouteFeature::class.java), "features", "adapter(...)")

  private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      ViewModelTypeLookup.getViewModel(moshi, Types.newParameterizedType(List::class.java, Integer::class.java), "bbox", "adapter(...)")

  @Volatile
  private var constructorRef: Constructor<RouteShape>? = null

  override fun toString(): String =
      TextBuilder.newStringWithCapacity(32, "GeneratedJsonAdapter(RouteShape)")

  override fun fromJson(reader: JsonReader): RouteShape {
    var type: String? = null
    var features: List<RouteFeature>? = null
    var bbox: List<Int>? = null
    var temp0: String? = null
    var temp1: List<RouteFeature>? = null
    var temp2: List<Int>? = null
    // Bits 1, 2 and 4 are cleared as type, features and bbox are read, so reading all three leaves
    // -8.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          temp0 = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          temp1 = nullableListOfRouteFeatureAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          temp2 = nullableListOfIntAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == -8) {
      type = temp0
      features = temp1
      bbox = temp2
    } else {
      val localConstructor = constructorRef
      // Example: JSON holding only type gives mask0 -2, so bits 2 and 4 stay set and features and
      // bbox take their null defaults. An explicit JSON null would instead clear the bit and pass
      // null directly. The parameters are the three properties, the mask and a null marker.
      val constructor = localConstructor ?: run {
        val newConstructor = RouteShape::class.java.getDeclaredConstructor(String::class.java, List::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = newConstructor
        newConstructor
      }
      return constructor.newInstance(
      temp0,
      temp1,
      temp2,
      mask0,
      null
      )
    }
    return RouteShape(
      type,
      features,
      bbox
    )
  }

  override fun toJson(writer: JsonWriter, value_: RouteShape?) {
    // A null value is rejected here; callers that need null output wrap this adapter with Moshi's
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("features")
    nullableListOfRouteFeatureAdapter.toJson(writer, value_.features)
    writer.name("bbox")
    nullableListOfIntAdapter.toJson(writer, value_.bbox)
    writer.endObject()
  }
}
