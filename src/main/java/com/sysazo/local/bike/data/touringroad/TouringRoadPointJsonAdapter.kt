/*
 * Reads and writes TouringRoadPoint as a JSON object with three fields through Moshi child
 * adapters. fromJson collects the fields in any order and clears one mask bit for each field
 * present. When all three are present it calls the primary constructor. Otherwise it calls the
 * reflective defaults constructor, which fills the missing fields with their declared defaults
 * (null, null and 0).
 */
package com.sysazo.local.bike.data.touringroad

import com.sysazo.local.bike.data.Coord
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TouringRoadPointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TouringRoadPoint>() {

    /**
     * The when branches in fromJson are keyed by these indexes, so they must change with this
     * list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "coord",
        "crossing",
        "distance"
    )

    private val nullableCoordAdapter: JsonAdapter<Coord?> = moshi.adapter(Coord::class.java, emptySet(), "coord")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "crossing")

    /**
     * This is the primitive int adapter, so a JSON null for distance cannot be read as a number
     * and is rejected below.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "distance")

    @Volatile
    private var constructorRef: Constructor<TouringRoadPoint>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TouringRoadPoint)"

    override fun fromJson(reader: JsonReader): TouringRoadPoint {
        // Each bit cleared here marks a property with a default value that was present in the JSON.
        var mask0 = -1
        var coord: Coord? = null
        var crossing: String? = null
        // Starting at 0 gives the reflective constructor a usable int when distance is absent; the
        // set bit makes it apply the default in that case anyway.
        var distance: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    coord = nullableCoordAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so coord ends up null rather
                    // than taking its default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    crossing = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    distance = intAdapter.fromJson(reader)
                    // An explicit null for distance throws, whereas an absent distance falls back
                    // to 0.
                    if (distance == null) {
                        throw Util.unexpectedNull("distance", "distance", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        // -8 is -1 with bits 1, 2 and 4 cleared, so it is reached only when all three fields
        // appeared.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used.
        if (mask0 == -8) {
            // distance!! cannot fail, because the 4 bit is cleared only after the null check.
            return TouringRoadPoint(
                coord = coord,
                crossing = crossing,
                distance = distance!!,
            )
        } else {
            // For example, {"coord":{...},"distance":5} leaves the mask at -1 and not 1 and not 4
            // = -6, so crossing keeps bit 2 and takes its default null through this constructor.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = TouringRoadPoint::class.java.getDeclaredConstructor(
                    Coord::class.java, String::class.java, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // The mask tells the constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            val localResultInstance = constructorRef.newInstance(coord, crossing, distance, mask0, null)

            return localResultInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: TouringRoadPoint?) {
        // Writing a null point is refused here; callers wrap the adapter with nullSafe to allow
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All three names are always written, even when coord or crossing is null.
        writer.beginObject()
        writer.name("coord")
        nullableCoordAdapter.toJson(writer, value_.coord)
        writer.name("crossing")
        nullableStringAdapter.toJson(writer, value_.crossing)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.endObject()
    }
}
