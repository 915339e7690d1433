/*
 * Converts between JSON objects and Route values with Moshi, reading the keys summary, sections
 * and shapes in any order and skipping any others. Each value goes to an adapter obtained from the
 * Moshi instance, so elements of sections and shapes pass through whatever adapters Moshi supplies
 * for RouteItem and RouteShape. A three-bit mask tracks which keys appeared and chooses between
 * the primary constructor and the defaults-aware one.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

public class RouteJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Route>() {
  /**
   * The index order here fixes the when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("summary", "sections", "shapes")

  private val nullableRouteSummaryAdapter: JsonAdapter<RouteSummary?> = moshi.adapter<RouteSummary>(RouteSummary::class.java,
      emptySet(), "summary")

  private val nullableListOfRouteItemAdapter: JsonAdapter<List<RouteItem>?> =
      moshi.adapter<List<RouteItem>>(Types.newParameterizedType(List::class.java, RouteItem::class.java),
      emptySet(), "sections")

  private val nullableListOfRouteShapeAdapter: JsonAdapter<List<RouteShape>?> =
      moshi.adapter<List<RouteShape>>(Types.newParameterizedType(List::class.java,
      RouteShape::class.java), emptySet(), "shapes")

  @Volatile
  private var constructorRef: Constructor<Route>? = null

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Route").append(')') }

  override fun fromJson(reader: JsonReader): Route {
    var summary: RouteSummary? = null
    var sections: List<RouteItem>? = null
    var shapes: List<RouteShape>? = null
    // Bits 0 to 2 start set and are cleared as summary, sections and shapes are read; a JSON null
    // still clears its bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          summary = nullableRouteSummaryAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFE.toInt()
        }
        1 -> {
          sections = nullableListOfRouteItemAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFD.toInt()
        }
        2 -> {
          shapes = nullableListOfRouteShapeAdapter.fromJson(reader)
          mask0 = mask0 and 0xFFFFFFFB.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All three keys read leaves 0xFFFFFFF8, which is -1 with the low three bits cleared.
    if (mask0 == 0xFFFFFFF8.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return Route(
        summary = summary,
        sections = sections,
        shapes = shapes
      )
    } else {
      // For example, with only "sections" present the mask is 0xFFFFFFFD, so bits 0 and 2 stay set
      // and summary and shapes take Route's defaults through this cached reflective constructor.
      val localConstructor: Constructor<Route> = this.constructorRef ?:
          Route::class.java.getDeclaredConstructor(RouteSummary::class.java, List::class.java,
          List::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
           this.constructorRef = it }
      @Suppress("UNCHECKED_CAST")
      return localConstructor.newInstance( summary, sections, shapes, mask0, null)
    }
  }

  /**
   * Always writes all three keys in this order; a null Route throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: Route?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("summary")
    nullableRouteSummaryAdapter.toJson(writer, value_.summary)
    writer.name("sections")
    nullableListOfRouteItemAdapter.toJson(writer, value_.sections)
    writer.name("shapes")
    nullableListOfRouteShapeAdapter.toJson(writer, value_.shapes)
    writer.endObject()
  }
}
