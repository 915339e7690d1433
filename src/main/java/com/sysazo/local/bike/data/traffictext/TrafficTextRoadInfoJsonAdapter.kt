/*
 * Converts TrafficTextRoadInfo objects to and from JSON objects with eleven keys, reading each
 * value through an adapter built once from the Moshi instance. fromJson walks the object, stores
 * each known key's value in a local and clears one bit of a mask per key seen, skipping unknown
 * keys. When every key appeared it calls the primary constructor directly. Otherwise it calls the
 * Kotlin default-arguments constructor found by reflection, passing the mask so that missing
 * properties take their declared defaults. toJson writes all eleven keys in a fixed order.
 */
package com.sysazo.local.bike.data.traffictext

import java.lang.reflect.Constructor

import app.text.ViewModelLookup
import app.text.TextBuilder
import app.text.ViewModelTypeLookup

import com.squareup.moshi.Types
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class TrafficTextRoadInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TrafficTextRoadInfo>() {

    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches in fromJson; path_codes and start_path_codes are the JSON spellings of pathCodes
     * and startPathCodes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "roadName",
        "from",
        "to",
        "congestion",
        "cause",
        "regulation",
        "direction",
        "time",
        "distance",
        "path_codes",
        "start_path_codes"
    )

    private val stringAdapter: JsonAdapter<String> =
        ViewModelLookup.adapter(moshi, String::class.java, "roadName", "adapter(...)")

    private val nullableTrafficPointAdapter: JsonAdapter<TrafficTextRoadInfo.TrafficPoint?> =
        ViewModelLookup.adapter(
            moshi,
            TrafficTextRoadInfo.TrafficPoint::class.java,
            "from",
            "adapter(...)"
        )

    private val nullableTrafficCodeAdapter: JsonAdapter<TrafficTextRoadInfo.TrafficCode?> =
        ViewModelLookup.adapter(
            moshi,
            TrafficTextRoadInfo.TrafficCode::class.java,
            "congestion",
            "adapter(...)"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.adapter(moshi, String::class.java, "direction", "adapter(...)")

    /**
     * Int::class.javaPrimitiveType is the primitive int class, which exists for Int, so the !!
     * cannot fail.
     */
    private val intAdapter: JsonAdapter<Int> =
        ViewModelLookup.adapter(moshi, Int::class.javaPrimitiveType!!, "time", "adapter(...)")

    /**
     * Built from a parameterized List<String> type, and shared by both path code fields.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        ViewModelTypeLookup.adapter(
            moshi,
            Types.newParameterizedType(List::class.java, String::class.java),
            "pathCodes",
            "adapter(...)"
        )

    /**
     * The reflective default-arguments constructor is looked up on the first fromJson call that
     * lacks a key and reused afterwards; it is volatile so that a reference stored by one thread
     * is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<TrafficTextRoadInfo>? = null

    /**
     * The capacity 41 equals the length of the returned text.
     */
    override fun toString(): String =
        TextBuilder.newStringWithCapacity(41, "GeneratedJsonAdapter(TrafficTextRoadInfo)")

    override fun fromJson(reader: JsonReader): TrafficTextRoadInfo {
        var roadName: String? = null
        var from: TrafficTextRoadInfo.TrafficPoint? = null
        var to: TrafficTextRoadInfo.TrafficPoint? = null
        var congestion: TrafficTextRoadInfo.TrafficCode? = null
        var cause: TrafficTextRoadInfo.TrafficCode? = null
        var regulation: TrafficTextRoadInfo.TrafficCode? = null
        var direction: String? = null
        // time and distance start at 0 rather than null because, when their key is absent, this
        // value is still passed to the synthetic constructor's primitive int parameters, and
        // reflection cannot pass null there; the set mask bit makes the constructor use the
        // default instead.
        var time: Int? = 0
        var distance: Int? = 0
        var pathCodes: List<String>? = null
        var startPathCodes: List<String>? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 for a name not in options; both the name and its whole
                    // value are skipped so that the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    roadName = stringAdapter.fromJson(reader)
                    // roadName is non-nullable, so an explicit JSON null fails here instead of
                    // reaching the constructor.
                    if (roadName == null) {
                        throw Util.unexpectedNull("roadName", "roadName", reader)
                    }
                    // -2 is ~1, clearing bit 0; each later branch clears the next bit, up to -1025
                    // (~1024) for bit 10.
                    mask0 = mask0 and -2
                }

                1 -> {
                    // A JSON null is accepted and still clears the bit, so it counts as present
                    // and overrides any default for from; the same holds for every nullable field
                    // below.
                    from = nullableTrafficPointAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    to = nullableTrafficPointAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    congestion = nullableTrafficCodeAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    cause = nullableTrafficCodeAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }

                5 -> {
                    regulation = nullableTrafficCodeAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }

                6 -> {
                    direction = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -65
                }

                7 -> {
                    time = intAdapter.fromJson(reader)
                    // time and distance are non-nullable ints, so an explicit JSON null is
                    // rejected just as it is for roadName.
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                    mask0 = mask0 and -129
                }

                8 -> {
                    distance = intAdapter.fromJson(reader)
                    if (distance == null) {
                        throw Util.unexpectedNull("distance", "distance", reader)
                    }
                    mask0 = mask0 and -257
                }

                9 -> {
                    pathCodes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -513
                }

                10 -> {
                    startPathCodes = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and -1025
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with the low eleven bits cleared, meaning all eleven keys appeared; the
        // casts below cannot fail because roadName, time and distance passed their null checks. If
        // only time is missing, bit 7 (128) stays set, mask0 is -1920, and the reflective path is
        // taken.
        if (mask0 == -2048) {
            return TrafficTextRoadInfo(
                roadName as String,
                from,
                to,
                congestion,
                cause,
                regulation,
                direction,
                time as Int,
                distance as Int,
                pathCodes,
                startPathCodes
            )
        } else {
            // Some properties are missing: use the synthetic constructor that fills in defaults
            val ctor = constructorRef ?: TrafficTextRoadInfo::class.java.getDeclaredConstructor(
                String::class.java,
                TrafficTextRoadInfo.TrafficPoint::class.java,
                TrafficTextRoadInfo.TrafficPoint::class.java,
                TrafficTextRoadInfo.TrafficCode::class.java,
                TrafficTextRoadInfo.TrafficCode::class.java,
                TrafficTextRoadInfo.TrafficCode::class.java,
                String::class.java,
                Int::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                List::class.java,
                List::class.java,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The arguments follow the parameter order looked up above; mask0 tells the
            // constructor which properties to replace with defaults, and the trailing null fills
            // the DEFAULT_CONSTRUCTOR_MARKER slot.
            val result = ctor.newInstance(
                roadName,
                from,
                to,
                congestion,
                cause,
                regulation,
                direction,
                time,
                distance,
                pathCodes,
                startPathCodes,
                mask0,
                null
            )
            return result as TrafficTextRoadInfo
        }
    }

    override fun toJson(writer: JsonWriter, value_: TrafficTextRoadInfo?) {
        // The adapter handles only non-null values; null is rejected before any output is written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("roadName")
        stringAdapter.toJson(writer, value_.roadName)
        writer.name("from")
        nullableTrafficPointAdapter.toJson(writer, value_.from)
        writer.name("to")
        nullableTrafficPointAdapter.toJson(writer, value_.to)
        writer.name("congestion")
        nullableTrafficCodeAdapter.toJson(writer, value_.congestion)
        writer.name("cause")
        nullableTrafficCodeAdapter.toJson(writer, value_.cause)
        writer.name("regulation")
        nullableTrafficCodeAdapter.toJson(writer, value_.regulation)
        writer.name("direction")
        nullableStringAdapter.toJson(writer, value_.direction)
        writer.name("time")
        intAdapter.toJson(writer, value_.time)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        // Keys are written with the same JSON spellings listed in options, so output read back by
        // fromJson maps to the same properties.
        writer.name("path_codes")
        nullableListOfStringAdapter.toJson(writer, value_.pathCodes)
        writer.name("start_path_codes")
        nullableListOfStringAdapter.toJson(writer, value_.startPathCodes)
        writer.endObject()
    }
}
