/*
 * Converts route move items between JSON and RouteMoveItem objects with Moshi. fromJson reads the
 * object's keys once and hands each known key to a delegate adapter built from the shared Moshi
 * instance. It also records in a bitmask which of the nine keys appeared. When all nine appear the
 * item is built directly; otherwise a reflective constructor, looked up once and cached, receives
 * the mask so missing properties keep their defaults. toJson writes all nine keys in a fixed
 * order.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RouteMoveItemJsonAdapter(moshi: Moshi) : JsonAdapter<RouteMoveItem>() {

    /**
     * Key order fixes the index selectName returns, so each when branch below must use its key's
     * position here, from 0 for move to 8 for from_time.
     */
    private val options = JsonReader.Options.of("move", "time", "fare", "line_name", "detail", "walk_distance",
        "transport", "to_time", "from_time")

    /**
     * One nullable String delegate serves move, line_name, to_time and from_time.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "move")

    /**
     * Shared by time and walk_distance; the boxed Int type lets a JSON null come back as null.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "time")

    private val nullableMapOfStringIntAdapter = moshi.adapter<Map<String, Int>?>(Types.newParameterizedType(Map::class.java, String::class.java,
        Int::class.javaObjectType), emptySet(), "fare")

    private val nullableCarSectionDetailAdapter =
        moshi.adapter<CarSectionDetail?>(CarSectionDetail::class.java, emptySet(), "detail")

    private val nullableTransportAdapter = moshi.adapter<Transport?>(Transport::class.java, emptySet(), "transport")

    /**
     * Defaults constructor, found by reflection the first time a key is missing; volatile so other
     * threads see the cached value, and a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<RouteMoveItem>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(RouteMoveItem)")
    }

    override fun fromJson(reader: JsonReader): RouteMoveItem {
        reader.beginObject()
        // All bits start set, and reading key n clears bit n even when its value is null, so a bit
        // still set means that key was absent.
        var mask = -1
        var move: String? = null
        var time: Int? = null
        var fare: Map<String, Int>? = null
        var lineName: String? = null
        var detail: CarSectionDetail? = null
        var walkDistance: Int? = null
        var transport: Transport? = null
        var toTime: String? = null
        var fromTime: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    move = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    time = nullableIntAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    fare = nullableMapOfStringIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    lineName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    detail = nullableCarSectionDetailAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    walkDistance = nullableIntAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    transport = nullableTransportAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    toTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    fromTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // The nine low bits are all cleared only when every key was present. Example: JSON with
        // only move and fare leaves mask = -1 and not 1 and not 4 = 0xfffffffa, which fails this
        // test and takes the reflective branch.
        return if (mask == 0xfffffe00.toInt()) {
            RouteMoveItem(
                move = move,
                time = time,
                fare = fare,
                lineName = lineName,
                detail = detail,
                walkDistance = walkDistance,
                transport = transport,
                toTime = toTime,
                fromTime = fromTime
            )
        } else {
            // Kotlin's defaults constructor takes the nine values plus an int mask and a marker; a
            // set mask bit makes it use the declared default instead of the null passed for that
            // slot.
            val localConstructor: Constructor<RouteMoveItem> = this.constructorRef ?:
            RouteMoveItem::class.java.getDeclaredConstructor(String::class.java, Int::class.javaObjectType,
                Map::class.java, String::class.java, CarSectionDetail::class.java,
                Int::class.javaObjectType, Transport::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it
            }
            // The trailing null fills the marker parameter, which only tells this signature apart.
            localConstructor.newInstance(
                move,
                time,
                fare,
                lineName,
                detail,
                walkDistance,
                transport,
                toTime,
                fromTime,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RouteMoveItem?) {
        // A null item is refused with an exception instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, in the same order as options, with null properties
        // passed to their delegates as null.
        writer.beginObject()
        writer.name("move")
        nullableStringAdapter.toJson(writer, value_.move)
        writer.name("time")
        nullableIntAdapter.toJson(writer, value_.time)
        writer.name("fare")
        nullableMapOfStringIntAdapter.toJson(writer, value_.fare)
        writer.name("line_name")
        nullableStringAdapter.toJson(writer, value_.lineName)
        writer.name("detail")
        nullableCarSectionDetailAdapter.toJson(writer, value_.detail)
        writer.name("walk_distance")
        nullableIntAdapter.toJson(writer, value_.walkDistance)
        writer.name("transport")
        nullableTransportAdapter.toJson(writer, value_.transport)
        writer.name("to_time")
        nullableStringAdapter.toJson(writer, value_.toTime)
        writer.name("from_time")
        nullableStringAdapter.toJson(writer, value_.fromTime)
        writer.endObject()
    }
}
