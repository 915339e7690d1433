/*
 * Converts RidersRouteParameters to and from a JSON object with snake_case keys. fromJson accepts
 * keys in any order through the name options. It fails on an explicit null or an absent value for
 * any of the eight required fields. It also records in a bit mask whether avoid_etc appeared, and
 * that mask chooses between the primary constructor and Kotlin's default-argument constructor,
 * which is found once by reflection and cached. toJson writes all nine keys in a fixed order
 * through the three shared adapters built in init.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [RidersRouteParameters]; `avoid_etc` is optional and falls back to the constructor default.
 */
class RidersRouteParametersJsonAdapter(moshi: Moshi) :
    JsonAdapter<RidersRouteParameters>() {

    /**
     * The order of these names sets the indices that selectName returns, so branches 0 to 8 in
     * fromJson must follow any reordering here.
     */
    private val options: JsonReader.Options
    /**
     * One adapter serves all four Int properties (route_type, displacement, use_traffic,
     * narrow_path_less_use), even though it is created with the name routeType.
     */
    private val intAdapter: JsonAdapter<Int>
    /**
     * Shared by the four required Boolean properties: smart_ic, etc, ferry and tandem.
     */
    private val booleanAdapter: JsonAdapter<Boolean>
    /**
     * Uses the boxed Boolean type, so avoid_etc can carry JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?>

    @Volatile
    private var constructorRef: Constructor<RidersRouteParameters>? = null

    init {
        val options = JsonReader.Options.of(
            "route_type",
            "displacement",
            "smart_ic",
            "etc",
            "ferry",
            "use_traffic",
            "tandem",
            "narrow_path_less_use",
            "avoid_etc"
        )
        this.options = options

        val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "routeType")
        this.intAdapter = intAdapter

        val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "smartIc")
        this.booleanAdapter = booleanAdapter

        val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "avoidEtc")
        this.nullableBooleanAdapter = nullableBooleanAdapter
    }

    override fun fromJson(reader: JsonReader): RidersRouteParameters {
        // Each local stays null until its key is read; a repeated key overwrites the earlier
        // value.
        var routeType: Int? = null
        var displacement: Int? = null
        var smartIc: Boolean? = null
        var etc: Boolean? = null
        var ferry: Boolean? = null
        var useTraffic: Int? = null
        var tandem: Boolean? = null
        var narrowPathLessUse: Int? = null
        var avoidEtc: Boolean? = null
        // Mask for the default-argument constructor, where a set bit means "use the declared
        // default" for that parameter. It starts at -1 with all 32 bits set, and only bit 8, for
        // avoidEtc at parameter index 8, is ever cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names and their values, nested content included, are skipped rather
                    // than rejected.
                    reader.skipName()
                    reader.skipValue()
                }

                // A null result for a required field fails at once with unexpectedNull; a key that
                // never appears is caught later by missingProperty.
                0 -> routeType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "routeType",
                    "route_type",
                    reader
                )

                1 -> displacement = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "displacement",
                    "displacement",
                    reader
                )

                2 -> smartIc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "smartIc",
                    "smart_ic",
                    reader
                )

                3 -> etc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "etc",
                    "etc",
                    reader
                )

                4 -> ferry = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ferry",
                    "ferry",
                    reader
                )

                5 -> useTraffic = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "useTraffic",
                    "use_traffic",
                    reader
                )

                6 -> tandem = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tandem",
                    "tandem",
                    reader
                )

                7 -> narrowPathLessUse = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "narrowPathLessUse",
                    "narrow_path_less_use",
                    reader
                )

                8 -> {
                    // Presence alone clears the bit: "avoid_etc": null stores null here and still
                    // clears bit 8, so the default is not applied.
                    avoidEtc = nullableBooleanAdapter.fromJson(reader)
                    // Worked value: -1 is 0xffffffff, and clearing bit 8 (256) gives 0xfffffeff,
                    // which is -257.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()

        // All properties present: use the primary constructor, otherwise let the defaults constructor fill in avoidEtc.
        if (mask0 == 0xfffffeff.toInt()) {
            // Reached only when avoid_etc was present. The eight required fields may still be
            // missing, and the elvis checks report the first missing one in declaration order.
            return RidersRouteParameters(
                routeType = routeType
                    ?: throw Util.missingProperty("routeType", "route_type", reader),
                displacement = displacement
                    ?: throw Util.missingProperty("displacement", "displacement", reader),
                smartIc = smartIc
                    ?: throw Util.missingProperty("smartIc", "smart_ic", reader),
                etc = etc
                    ?: throw Util.missingProperty("etc", "etc", reader),
                ferry = ferry
                    ?: throw Util.missingProperty("ferry", "ferry", reader),
                useTraffic = useTraffic
                    ?: throw Util.missingProperty("useTraffic", "use_traffic", reader),
                tandem = tandem
                    ?: throw Util.missingProperty("tandem", "tandem", reader),
                narrowPathLessUse = narrowPathLessUse
                    ?: throw Util.missingProperty("narrowPathLessUse", "narrow_path_less_use", reader),
                avoidEtc = avoidEtc
            )
        }

        // Kotlin's default-argument constructor takes the nine properties, then the Int mask, then
        // a DefaultConstructorMarker. Concurrent first calls may each run this lookup before one
        // of them stores the result.
        val localConstructor = constructorRef ?: RidersRouteParameters::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Boolean::class.javaObjectType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }

        // Null for the marker is the expected argument. With bit 8 set, the constructor ignores
        // the null avoidEtc passed here and uses the property's declared default.
        return localConstructor.newInstance(
            routeType ?: throw Util.missingProperty("routeType", "route_type", reader),
            displacement ?: throw Util.missingProperty("displacement", "displacement", reader),
            smartIc ?: throw Util.missingProperty("smartIc", "smart_ic", reader),
            etc ?: throw Util.missingProperty("etc", "etc", reader),
            ferry ?: throw Util.missingProperty("ferry", "ferry", reader),
            useTraffic ?: throw Util.missingProperty("useTraffic", "use_traffic", reader),
            tandem ?: throw Util.missingProperty("tandem", "tandem", reader),
            narrowPathLessUse ?: throw Util.missingProperty("narrowPathLessUse", "narrow_path_less_use", reader),
            avoidEtc,
            mask0,
            null
        )
    }

    /**
     * Writes all nine names every time, in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value_: RidersRouteParameters?) {
        // Accepts only non-null values; wrapping this adapter with nullSafe() makes a null value
        // come out as JSON null instead.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("route_type")
        intAdapter.toJson(writer, value_.routeType)
        writer.name("displacement")
        intAdapter.toJson(writer, value_.displacement)
        writer.name("smart_ic")
        booleanAdapter.toJson(writer, value_.smartIc)
        writer.name("etc")
        booleanAdapter.toJson(writer, value_.etc)
        writer.name("ferry")
        booleanAdapter.toJson(writer, value_.ferry)
        writer.name("use_traffic")
        intAdapter.toJson(writer, value_.useTraffic)
        writer.name("tandem")
        booleanAdapter.toJson(writer, value_.tandem)
        writer.name("narrow_path_less_use")
        intAdapter.toJson(writer, value_.narrowPathLessUse)
        writer.name("avoid_etc")
        // A null avoidEtc reaches the writer as nullValue; if serializeNulls is off, Moshi drops
        // the avoid_etc name along with it.
        nullableBooleanAdapter.toJson(writer, value_.avoidEtc)
        writer.endObject()
    }

    /**
     * A capacity of 43 is exactly the length of the appended text.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(RidersRouteParameters)") }
}
