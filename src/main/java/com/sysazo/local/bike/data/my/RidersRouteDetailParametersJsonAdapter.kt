/*
 * Converts RidersRouteDetailParameters to and from JSON for Moshi. fromJson matches each key by
 * index against options and stores the value in a local variable. It also clears one bit in mask0
 * for each key it reads. If all ten keys were read, it calls the primary constructor directly.
 * Otherwise it uses the Kotlin defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson passes all ten properties to the writer in a fixed order.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class RidersRouteDetailParametersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RidersRouteDetailParameters>() {
    /**
     * The order of these names fixes the index that selectName returns. Both the when branches in
     * fromJson and each field's mask bit depend on it, so any reordering must change all three
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "route_type",
        "basis",
        "base_time",
        "displacement",
        "smart_ic",
        "etc",
        "ferry",
        "use_traffic",
        "tandem",
        "narrow_path_less_use",
    )

    /**
     * One adapter serves all three String fields. The name passed is only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "routeType")

    /**
     * Typed as Any, so each value comes back as whatever JSON type the key held: a number, string,
     * boolean, list, map or null.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "displacement")

    /**
     * Volatile so that a constructor stored by one thread is visible to others. Two threads may
     * both run the lookup, which only repeats the reflection.
     */
    @Volatile
    private var constructorRef: Constructor<RidersRouteDetailParameters>? = null

    override fun fromJson(reader: JsonReader): RidersRouteDetailParameters {
        var routeType: String? = null
        var basis: String? = null
        var baseTime: String? = null
        var displacement: Any? = null
        var smartIc: Any? = null
        var etc: Any? = null
        var ferry: Any? = null
        var useTraffic: Any? = null
        var tandem: Any? = null
        var narrowPathLessUse: Any? = null

        // Starts with all bits set. Bit i stands for the key at options index i and is cleared
        // once that key is read, even when its value is null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    routeType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    basis = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    baseTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    displacement = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    smartIc = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    etc = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    ferry = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    useTraffic = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    tandem = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    narrowPathLessUse = nullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // -1024 has every bit set except the low ten, meaning all ten keys were read. Example: if
        // only route_type and ferry are present, bits 0x1 and 0x40 are cleared, giving -66, so the
        // defaults path runs.
        return if (mask0 == -1024) {
            RidersRouteDetailParameters(
                routeType = routeType,
                basis = basis,
                baseTime = baseTime,
                displacement = displacement,
                smartIc = smartIc,
                etc = etc,
                ferry = ferry,
                useTraffic = useTraffic,
                tandem = tandem,
                narrowPathLessUse = narrowPathLessUse,
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the presence mask
            val localConstructor = constructorRef ?: RidersRouteDetailParameters::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Any::class.java,
                Any::class.java,
                Any::class.java,
                Any::class.java,
                Any::class.java,
                Any::class.java,
                Any::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Set bits in mask0 mark the absent keys, whose arguments the defaults constructor
            // replaces with their declared null defaults. The trailing null fills the marker
            // parameter.
            localConstructor.newInstance(
                routeType,
                basis,
                baseTime,
                displacement,
                smartIc,
                etc,
                ferry,
                useTraffic,
                tandem,
                narrowPathLessUse,
                mask0,
                null,
            )
        }
    }

    /**
     * A null object is rejected. Whether null fields show up in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: RidersRouteDetailParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("route_type")
        nullableStringAdapter.toJson(writer, value_.routeType)
        writer.name("basis")
        nullableStringAdapter.toJson(writer, value_.basis)
        writer.name("base_time")
        nullableStringAdapter.toJson(writer, value_.baseTime)
        writer.name("displacement")
        nullableAnyAdapter.toJson(writer, value_.displacement)
        writer.name("smart_ic")
        nullableAnyAdapter.toJson(writer, value_.smartIc)
        writer.name("etc")
        nullableAnyAdapter.toJson(writer, value_.etc)
        writer.name("ferry")
        nullableAnyAdapter.toJson(writer, value_.ferry)
        writer.name("use_traffic")
        nullableAnyAdapter.toJson(writer, value_.useTraffic)
        writer.name("tandem")
        nullableAnyAdapter.toJson(writer, value_.tandem)
        writer.name("narrow_path_less_use")
        nullableAnyAdapter.toJson(writer, value_.narrowPathLessUse)
        writer.endObject()
    }

    override fun toString(): String = buildString(capacity = 49) {
        append("GeneratedJsonAdapter(")
        append("RidersRouteDetailParameters")
        append(')')
    }
}
