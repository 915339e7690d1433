/*
 * Converts FeatureCourseShapePointResponse to and from JSON with three delegate adapters: nullable
 * Int for lat, lon and id, nullable String for title, and primitive Boolean for addSpot. fromJson
 * fills locals while clearing one mask bit per key seen, and rejects a null addSpot. After the
 * object ends, it builds the result directly when all five keys appeared, or through the cached
 * Kotlin defaults constructor otherwise. toJson writes the five keys in order, mapping spotId back
 * to id.
 */
package com.sysazo.local.bike.infra.net.response.featurecourse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureCourseShapePointResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureCourseShapePointResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "lat",
        "lon",
        "id",
        "title",
        "addSpot"
    )

    /**
     * javaObjectType requests the boxed Integer type, so JSON null maps to a null Int; the same
     * adapter serves lat, lon and id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType, emptySet(), "lat"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java, emptySet(), "title"
        )

    /**
     * javaPrimitiveType requests the primitive boolean adapter, matching the non-null addSpot
     * property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "addSpot"
    )

    @Volatile
    private var constructorRef: Constructor<FeatureCourseShapePointResponse>? =
        null

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): FeatureCourseShapePointResponse {
        // Starts as false, not null, so that when addSpot is absent the reflective constructor
        // still receives a non-null boolean; its bit stays set, so Kotlin substitutes the property
        // default anyway.
        var booleanVal: Boolean? = false
        reader.beginObject()

        var lat: Int? = null
        var lon: Int? = null
        var entityId: Int? = null
        var title: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lat = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }

                1 -> {
                    lon = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }

                2 -> {
                    entityId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    booleanVal = booleanAdapter.fromJson(reader)
                    // Rejecting null here keeps booleanVal non-null from this point on, which the
                    // !! in the direct-constructor call relies on.
                    if (booleanVal == null) {
                        throw Util.unexpectedNull(
                            "addSpot",
                            "addSpot",
                            reader
                        )
                    }
                    mask = mask and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -1 with bits 0 to 4 cleared, so all five keys were read. An object with
        // only lat and lon gives 0xfffffffc; the bits for id, title and addSpot stay set, and
        // those take their defaults null, null and false.
        if (mask == 0xffffffe0.toInt()) {
            return FeatureCourseShapePointResponse(
                lat = lat,
                lon = lon,
                spotId = entityId,
                title = title,
                addSpot = booleanVal!!
            )
        } else {
            // Not every field was read: the synthetic constructor applies the defaults for the missing ones
            val localConstructor: Constructor<FeatureCourseShapePointResponse> =
                this.constructorRef ?: FeatureCourseShapePointResponse::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // Arguments follow the defaults constructor's layout: the five properties, then the
            // mask, then null for the marker parameter.
            return localConstructor.newInstance(lat, lon, entityId, title, booleanVal, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: FeatureCourseShapePointResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        this.nullableIntAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        this.nullableIntAdapter.toJson(writer, value_.lon)
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value_.spotId)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("addSpot")
        this.booleanAdapter.toJson(writer, value_.addSpot)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(53) { append("GeneratedJsonAdapter(FeatureCourseShapePointResponse)") }
    }
}
