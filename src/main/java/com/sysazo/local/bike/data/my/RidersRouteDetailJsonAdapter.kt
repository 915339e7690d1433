/*
 * Moshi adapter mapping RidersRouteDetail to and from a JSON object with six optional keys: two
 * strings, a list of points, a parameters object and two RawJson values. Each value is handled by
 * a nested adapter obtained from the same Moshi instance. fromJson clears one mask bit per key it
 * reads. If any key was absent, it falls back to a cached reflective default-argument constructor,
 * so the missing keys become null. toJson writes all six keys in the same order as options.
 */
package com.sysazo.local.bike.data.my

import com.sysazo.local.bike.data.json.RawJson
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RidersRouteDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RidersRouteDetail>() {
    /**
     * Index order must match the branches and mask bits in fromJson: unit is bit 0, and so on up
     * to geojson at bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "unit",
        "datum",
        "points",
        "parameters",
        "guide",
        "geojson",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "unit")

    /**
     * The element type is kept through Types.newParameterizedType so the list adapter can delegate
     * each element to the adapter for RidersRouteDetailPoint.
     */
    private val nullableListOfRidersRouteDetailPointAdapter: JsonAdapter<List<RidersRouteDetailPoint>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RidersRouteDetailPoint::class.java,
            ),
            emptySet(),
            "points",
        )

    private val nullableRidersRouteDetailParametersAdapter: JsonAdapter<RidersRouteDetailParameters?> =
        moshi.adapter(RidersRouteDetailParameters::class.java, emptySet(), "parameters")

    /**
     * guide and geojson share this adapter; how a RawJson is read and written is decided by
     * whatever adapter Moshi resolves for that type.
     */
    private val nullableRawJsonAdapter: JsonAdapter<RawJson?> =
        moshi.adapter(RawJson::class.java, emptySet(), "guide")

    @Volatile
    private var constructorRef: Constructor<RidersRouteDetail>? = null

    override fun fromJson(reader: JsonReader): RidersRouteDetail {
        var unit: String? = null
        var datum: String? = null
        var points: List<RidersRouteDetailPoint>? = null
        var parameters: RidersRouteDetailParameters? = null
        var guide: RawJson? = null
        var geojson: RawJson? = null
        // The six low bits start set, one per field, and only those six are ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    unit = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    datum = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    points = nullableListOfRidersRouteDetailPointAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    parameters = nullableRidersRouteDetailParametersAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                4 -> {
                    guide = nullableRawJsonAdapter.fromJson(reader)
                    mask0 = mask0 and -17
                }

                5 -> {
                    geojson = nullableRawJsonAdapter.fromJson(reader)
                    mask0 = mask0 and -33
                }
            }
        }
        reader.endObject()
        // -1 cleared of bits 0 through 5 equals -64. If the JSON carries only unit and points,
        // mask0 is -1 and -2 and -5, that is -6, so the reflective path runs and datum,
        // parameters, guide and geojson default to null.
        return if (mask0 == -64) {
            @Suppress("UNCHECKED_CAST")
            RidersRouteDetail(
                unit,
                datum,
                points,
                parameters,
                guide,
                geojson,
            )
        } else {
            // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // List is passed raw because generic arguments are erased at runtime; the Int slot
                // receives the mask and the marker slot comes last.
                constructorRef = RidersRouteDetail::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    RidersRouteDetailParameters::class.java,
                    RawJson::class.java,
                    RawJson::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructorRef
            }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker parameter.
            constructorRef.newInstance(
                unit,
                datum,
                points,
                parameters,
                guide,
                geojson,
                mask0,
                null,
            )
        }
    }

    /**
     * Null properties are still handed to the writer, which in Moshi omits the key unless
     * serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value_: RidersRouteDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unit")
        nullableStringAdapter.toJson(writer, value_.unit)

        writer.name("datum")
        nullableStringAdapter.toJson(writer, value_.datum)

        writer.name("points")
        nullableListOfRidersRouteDetailPointAdapter.toJson(writer, value_.points)

        writer.name("parameters")
        nullableRidersRouteDetailParametersAdapter.toJson(writer, value_.parameters)

        writer.name("guide")
        nullableRawJsonAdapter.toJson(writer, value_.guide)

        writer.name("geojson")
        nullableRawJsonAdapter.toJson(writer, value_.geojson)

        writer.endObject()
    }

    /**
     * 39 is the exact length of GeneratedJsonAdapter(RidersRouteDetail): 20 + 1 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RidersRouteDetail")
        append(')')
    }
}
