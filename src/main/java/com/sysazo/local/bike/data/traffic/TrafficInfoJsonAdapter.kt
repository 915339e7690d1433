/*
 * Converts TrafficInfo objects to and from JSON objects with snake_case keys, handing each
 * property's value to a Moshi adapter that is looked up once when this adapter is built. Reading
 * matches each key against a fixed option list, and the option's index picks both the property and
 * the bit cleared in a presence mask; unknown keys are skipped. When all eleven keys appeared, the
 * primary constructor is called. Otherwise a defaults constructor, found by reflection and cached,
 * receives the mask so that absent properties take their declared defaults. Writing emits the same
 * keys in the same order.
 */
package com.sysazo.local.bike.data.traffic

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfo.TrafficCode

class TrafficInfoJsonAdapter(moshi: Moshi) : JsonAdapter<TrafficInfo>() {
    /**
     * Position i in this list is when-branch i in fromJson and bit i of the mask, so adding or
     * reordering keys means updating the branches, the masks and the constructor parameter list
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "road_name",
        "from",
        "to",
        "congestion",
        "cause",
        "regulation",
        "direction",
        "time",
        "distance",
        "periods",
        "path_codes",
    )

    /**
     * Shared by roadName and direction; the third argument only labels the first property that
     * uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "roadName",
    )

    /**
     * One adapter serves both from and to.
     */
    private val nullableTrafficPointAdapter: JsonAdapter<TrafficPoint?> = moshi.adapter(
        TrafficPoint::class.java,
        emptySet(),
        "from",
    )

    /**
     * One adapter serves congestion, cause and regulation.
     */
    private val nullableTrafficCodeAdapter: JsonAdapter<TrafficCode?> = moshi.adapter(
        TrafficCode::class.java,
        emptySet(),
        "congestion",
    )

    /**
     * The boxed Integer type lets a JSON null become a null time or distance instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "time",
    )

    private val nullableListOfTrafficPeriodAdapter: JsonAdapter<List<TrafficPeriod>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TrafficPeriod::class.java,
            ),
            emptySet(),
            "periods",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "pathCodes",
    )

    @Volatile
    private var constructorRef: Constructor<TrafficInfo>? = null

    override fun fromJson(reader: JsonReader): TrafficInfo {
        // Starts with every bit set; each key found clears its own bit, so a bit still set among
        // the low eleven marks a property absent from the JSON.
        var mask = -1

        // Throws if the next token is not an object, including a top-level null; callers that need
        // to accept null wrap this adapter with nullSafe().
        reader.beginObject()
        var roadName: String? = null
        var from: TrafficPoint? = null
        var to: TrafficPoint? = null
        var congestion: TrafficCode? = null
        var cause: TrafficCode? = null
        var regulation: TrafficCode? = null
        var direction: String? = null
        var time: Int? = null
        var distance: Int? = null
        var periods: List<TrafficPeriod>? = null
        var pathCodes: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // No option matched, so the key and its whole value, nested or not, are
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so the property gets null rather
                    // than its default; a repeated key overwrites the earlier value.
                    roadName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    from = nullableTrafficPointAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    to = nullableTrafficPointAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    congestion = nullableTrafficCodeAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    cause = nullableTrafficCodeAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    regulation = nullableTrafficCodeAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    direction = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    time = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    distance = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    periods = nullableListOfTrafficPeriodAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    pathCodes = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has exactly bits 0 to 10 clear, meaning all eleven keys were seen. Example:
        // JSON with only road_name and time gives -1 & ~0x1 & ~0x80 = 0xffffff7e, which fails this
        // test.
        if (mask == 0xfffff800.toInt()) {
            return TrafficInfo(
                roadName = roadName,
                from = from,
                to = to,
                congestion = congestion,
                cause = cause,
                regulation = regulation,
                direction = direction,
                time = time,
                distance = distance,
                periods = periods,
                pathCodes = pathCodes,
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the bit mask
            val localConstructor: Constructor<TrafficInfo> = this.constructorRef
                ?: TrafficInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    TrafficPoint::class.java,
                    TrafficPoint::class.java,
                    TrafficCode::class.java,
                    TrafficCode::class.java,
                    TrafficCode::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // Arguments follow TrafficInfo's parameter order, then the mask, where a set bit tells
            // Kotlin to substitute that parameter's default, then null for the marker parameter.
            // In the example above, bits 1-6 and 8-10 are still set, so from through direction and
            // distance through pathCodes take defaults.
            return localConstructor.newInstance(
                roadName,
                from,
                to,
                congestion,
                cause,
                regulation,
                direction,
                time,
                distance,
                periods,
                pathCodes,
                mask,
                null,
            )
        }
    }

    /**
     * Every key is written in option order even when its value is null; with Moshi's
     * serializeNulls off, such null entries are left out of the output.
     */
    override fun toJson(writer: JsonWriter, value_: TrafficInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("road_name")
        nullableStringAdapter.toJson(writer, value_.roadName)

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
        nullableIntAdapter.toJson(writer, value_.time)

        writer.name("distance")
        nullableIntAdapter.toJson(writer, value_.distance)

        writer.name("periods")
        nullableListOfTrafficPeriodAdapter.toJson(writer, value_.periods)

        writer.name("path_codes")
        nullableListOfStringAdapter.toJson(writer, value_.pathCodes)

        writer.endObject()
    }

    /**
     * Fixed label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TrafficInfo)"
}
