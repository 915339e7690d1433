/*
 * Converts a route GeoJSON object to and from RidersRouteGeoJson with Moshi. The "type" key goes
 * through a String adapter and "features" through a List<RidersRouteGeoJsonFeature> adapter that
 * Moshi resolves for that element type; unknown keys are skipped. The mask records whether "type"
 * was seen and chooses between the direct constructor and the reflective default-argument one,
 * which is kept in constructorRef after its first lookup.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RidersRouteGeoJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RidersRouteGeoJson>() {

    /**
     * selectName returns 0 for "type", 1 for "features" and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "features")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val listOfRidersRouteGeoJsonFeatureAdapter: JsonAdapter<List<RidersRouteGeoJsonFeature>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, RidersRouteGeoJsonFeature::class.java),
            emptySet(),
            "features"
        )

    override fun fromJson(reader: JsonReader): RidersRouteGeoJson {
        reader.beginObject()

        var type: String? = null
        var features: List<RidersRouteGeoJsonFeature>? = null
        // The value -1 means "type" is still missing; the type branch sets it to -2.
        var mask = -1

        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and a JSON null under either key throws
            // unexpectedNull.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader); mask = -2 }
                1 -> features = listOfRidersRouteGeoJsonFeatureAdapter.fromJson(reader) ?: throw Util.unexpectedNull("features", "features", reader)
            }
        }
        reader.endObject()

        // When "type" was read, the primary constructor is called and type!! holds; in either
        // branch, a missing "features" throws missingProperty.
        return if (mask == -2) {
            RidersRouteGeoJson(
                type!!,
                features ?: throw Util.missingProperty("features", "features", reader)
            )
        } else {
            // Constructor with default-argument mask, looked up once and cached
            val localConstructor: Constructor<RidersRouteGeoJson> = constructorRef
                ?: RidersRouteGeoJson::class.java
                    .getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Here type is null and mask is -1, so the synthetic constructor takes type from its
            // declared default, and the final null fills the marker parameter.
            localConstructor.newInstance(
                type,
                features ?: throw Util.missingProperty("features", "features", reader),
                mask, null
            )
        }
    }

    @Volatile
    private var constructorRef: Constructor<RidersRouteGeoJson>? = null

    override fun toJson(writer: JsonWriter, value_: RidersRouteGeoJson?) {
        // A null value throws; use nullSafe() to write JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type"); stringAdapter.toJson(writer, value_.type)
        writer.name("features"); listOfRidersRouteGeoJsonFeatureAdapter.toJson(writer, value_.features)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(RidersRouteGeoJson)")
    }
}
