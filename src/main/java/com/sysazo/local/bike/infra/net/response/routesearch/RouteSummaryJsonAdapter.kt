/*
 * Converts between JSON objects and RouteSummary values with Moshi, reading and writing the keys
 * id, no, start, goal and move. Reading walks the object once, passes each known key's value to a
 * nested adapter and records in a bitmask which keys appeared. When all five keys were seen, the
 * constructor is called directly. Otherwise the Kotlin defaults constructor is found by
 * reflection, cached and called with the bitmask. Writing emits all five keys in a fixed order
 * through the same nested adapters.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RouteSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<RouteSummary>() {
    /**
     * selectName returns a name's index in this table, so branch 0 is id and 1 is no; reordering
     * it means reordering the when branches and mask bits too.
     */
    private val options = JsonReader.Options.of("id", "no", "start", "goal", "move")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Shared by start and goal, which have the same spot type.
     */
    private val nullableRouteSpotItemAdapter: JsonAdapter<RouteSpotItem?> =
        moshi.adapter(RouteSpotItem::class.java, emptySet(), "start")

    private val nullableRouteMoveItemAdapter: JsonAdapter<RouteMoveItem?> =
        moshi.adapter(RouteMoveItem::class.java, emptySet(), "move")

    /**
     * Caches the defaults constructor between calls; volatile so one thread's write is seen by
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RouteSummary>? = null

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(RouteSummary)") }
    override fun fromJson(reader: JsonReader): RouteSummary {
        var id: String? = null
        var no: String? = null
        var start: RouteSpotItem? = null
        var goal: RouteSpotItem? = null
        var move: RouteMoveItem? = null
        // Starts with every bit set; each key read clears its own bit, bit 0 for id up to bit 4
        // for move, so a bit still set marks a parameter that takes its default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so it counts as present; a
                    // repeated key overwrites the earlier value.
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    no = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    start = nullableRouteSpotItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    goal = nullableRouteSpotItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    move = nullableRouteMoveItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When every key appeared, only the low five bits are cleared, giving 0xffffffe0. Example:
        // with only id and start read, mask0 is 0xfffffffa, so the reflective path runs.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return RouteSummary(
                id = id,
                no = no,
                start = start,
                goal = goal,
                move = move
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor: Constructor<RouteSummary>? = constructorRef
            if (localConstructor == null) {
                // The five properties are followed by the int mask and the marker type that the
                // Kotlin defaults constructor takes.
                localConstructor = RouteSummary::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    RouteSpotItem::class.java,
                    RouteSpotItem::class.java,
                    RouteMoveItem::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker slot; because every default is null, unread
            // properties end up null here just as on the direct path.
            return localConstructor.newInstance(
                id,
                no,
                start,
                goal,
                move,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RouteSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null keeps its name depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("no")
        nullableStringAdapter.toJson(writer, value_.no)
        writer.name("start")
        nullableRouteSpotItemAdapter.toJson(writer, value_.start)
        writer.name("goal")
        nullableRouteSpotItemAdapter.toJson(writer, value_.goal)
        writer.name("move")
        nullableRouteMoveItemAdapter.toJson(writer, value_.move)
        writer.endObject()
    }
}
