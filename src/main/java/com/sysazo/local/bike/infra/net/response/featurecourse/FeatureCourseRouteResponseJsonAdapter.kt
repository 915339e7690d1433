/*
 * Converts FeatureCourseRouteResponse to and from JSON. The departure and arrival objects go to
 * the spot adapter, and routeShape goes to a list adapter built for
 * FeatureCourseShapePointResponse elements. fromJson reads names in any order and records which of
 * the three keys appeared in a bit mask. It uses the direct constructor only when all three were
 * seen, and otherwise calls the Kotlin defaults constructor, looked up once by reflection and
 * cached in constructorRef. toJson always writes all three keys in declaration order.
 */
package com.sysazo.local.bike.infra.net.response.featurecourse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureCourseRouteResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureCourseRouteResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "departure",
        "arrival",
        "routeShape"
    )

    /**
     * One adapter instance serves both departure and arrival, since they share a type.
     */
    private val nullableFeatureCourseSpotResponseAdapter: JsonAdapter<FeatureCourseSpotResponse?> =
        moshi.adapter(FeatureCourseSpotResponse::class.java, emptySet(), "departure")

    /**
     * Types.newParameterizedType builds the List<FeatureCourseShapePointResponse> type, so Moshi
     * resolves an adapter for the elements rather than for a raw list.
     */
    private val nullableListOfFeatureCourseShapePointResponseAdapter: JsonAdapter<List<FeatureCourseShapePointResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                FeatureCourseShapePointResponse::class.java
            ), emptySet(), "routeShape"
        )

    @Volatile
    private var constructorRef: Constructor<FeatureCourseRouteResponse>? = null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): FeatureCourseRouteResponse {
        reader.beginObject()

        var departure: FeatureCourseSpotResponse? = null
        var arrival: FeatureCourseSpotResponse? = null
        var routeShape: List<FeatureCourseShapePointResponse>? = null
        // Bits 0, 1 and 2 mark departure, arrival and routeShape as unseen; a key with JSON null
        // still clears its bit, and a repeated key just overwrites the earlier value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    departure = nullableFeatureCourseSpotResponseAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    arrival = nullableFeatureCourseSpotResponseAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    routeShape = nullableListOfFeatureCourseShapePointResponseAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so all three keys appeared. If only departure
        // came, the mask is 0xfffffffe and the reflective path runs; its defaults are null, so the
        // result matches passing nulls.
        if (mask == 0xfffffff8.toInt()) {
            return FeatureCourseRouteResponse(
                departure,
                arrival,
                routeShape
            )
        } else {
            // Not every field was read: the synthetic constructor applies the defaults for the missing ones
            val localConstructor: Constructor<FeatureCourseRouteResponse> =
                this.constructorRef ?: FeatureCourseRouteResponse::class.java.getDeclaredConstructor(
                    FeatureCourseSpotResponse::class.java, FeatureCourseSpotResponse::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Arguments follow the defaults constructor's layout: the three properties, then the
            // mask, then null for the marker parameter.
            return localConstructor.newInstance(departure, arrival, routeShape, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeatureCourseRouteResponse?) {
        // A null top-level value is rejected; callers that must emit null have to wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("departure")
        this.nullableFeatureCourseSpotResponseAdapter.toJson(writer, value_.departure)
        writer.name("arrival")
        this.nullableFeatureCourseSpotResponseAdapter.toJson(writer, value_.arrival)
        writer.name("routeShape")
        this.nullableListOfFeatureCourseShapePointResponseAdapter.toJson(writer, value_.routeShape)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) { append("GeneratedJsonAdapter(FeatureCourseRouteResponse)") }
    }
}
