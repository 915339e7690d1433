/*
 * Converts RouteResponse to and from a JSON object with keys id and items, handing each value to a
 * per-property adapter built from the given Moshi. fromJson reads keys in any order into
 * temporaries and records which ones it has seen in a bit mask. When both keys are present it
 * calls the primary constructor; otherwise it calls a defaults constructor found by reflection and
 * cached in constructorRef. toJson writes both keys in that fixed order.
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

class RouteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RouteResponse>() {
  /**
   * selectName returns 0 for id, 1 for items and -1 for any other key, which is then skipped along
   * with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "id",
    "items"
  )

  private val nullableStringAdapter: JsonAdapter<String?> =
      ViewModelLookup.getViewModel(moshi, String::class.java, "id", "adapter(...)")

  private val nullableListOfRouteAdapter: JsonAdapter<List<Route>?> =
      ViewModelTypeLookup.getViewModel(moshi, Types.newParameterizedType(List::class.java, Route::class.java), "items", "adapter(...)")

  @Volatile
  private var constructorRef: Constructor<RouteResponse>? = null

  override fun toString(): String =
      TextBuilder.newStringWithCapacity(35, "GeneratedJsonAdapter(RouteResponse)")

  override fun fromJson(reader: JsonReader): RouteResponse {
    var id: String? = null
    var items: List<Route>? = null
    var temp0: String? = null
    var temp1: List<Route>? = null
    // Every bit starts set, and each key that is read clears its own bit, even when the value is
    // JSON null. Reading both keys clears bits 1 and 2, which leaves -4. A repeated key only
    // overwrites its temporary.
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
          temp1 = nullableListOfRouteAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == -4) {
      id = temp0
      items = temp1
    } else {
      val localConstructor = constructorRef
      // A set mask bit tells Kotlin's defaults constructor to use that parameter's default. With
      // only id read, mask0 is -2, so items keeps its default. The constructor is looked up once
      // and reused; concurrent first calls just repeat the lookup.
      val constructor = localConstructor ?: run {
        val newConstructor = RouteResponse::class.java.getDeclaredConstructor(String::class.java, List::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = newConstructor
        newConstructor
      }
      return constructor.newInstance(
      temp0,
      temp1,
      mask0,
      null
      )
    }
    return RouteResponse(
      id,
      items
    )
  }

  override fun toJson(writer: JsonWriter, value_: RouteResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("items")
    nullableListOfRouteAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
