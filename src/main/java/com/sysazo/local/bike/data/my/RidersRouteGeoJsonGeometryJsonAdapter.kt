/*
 * Converts a route geometry JSON object to and from RidersRouteGeoJsonGeometry with Moshi.
 * fromJson matches each key against the options table, decodes "type" with a String adapter and
 * "coordinates" with a nested List<List<Double>> adapter, and skips any other key before building
 * the object. toJson writes both keys back in that order. The default-argument constructor used
 * when "type" is absent is looked up by reflection on first need and kept in constructorRef.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RidersRouteGeoJsonGeometryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RidersRouteGeoJsonGeometry>() {

    /**
     * The position of each name is what selectName returns: 0 for "type", 1 for "coordinates", and
     * -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "coordinates")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val listOfListOfDoubleAdapter: JsonAdapter<List<List<Double>>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType)),
            emptySet(),
            "coordinates"
        )

    override fun fromJson(reader: JsonReader): RidersRouteGeoJsonGeometry {
        reader.beginObject()

        var type: String? = null
        var coordinates: List<List<Double>>? = null
        // Bit 0 set means "type" has not been read; reading it turns -1 into -2, and that value
        // selects the direct constructor below.
        var mask = -1

        while (reader.hasNext()) {
            // A key seen twice keeps its last value, and a JSON null under either key throws
            // instead of being stored.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader); mask = -2 }
                1 -> coordinates = listOfListOfDoubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coordinates", "coordinates", reader)
            }
        }
        reader.endObject()

        // type!! cannot fail here because mask is -2 only after type was assigned; a missing
        // "coordinates" throws missingProperty in both branches.
        return if (mask == -2) {
            RidersRouteGeoJsonGeometry(
                type!!,
                coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader)
            )
        } else {
            // Constructor with default-argument mask, looked up once and cached
            val localConstructor: Constructor<RidersRouteGeoJsonGeometry> = constructorRef
                ?: RidersRouteGeoJsonGeometry::class.java
                    .getDeclaredConstructor(String::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Without "type", mask stays -1 and type is passed as null; the Kotlin
            // default-argument constructor fills the parameters whose mask bits are set from their
            // declared defaults, and the trailing null fills the marker slot.
            localConstructor.newInstance(
                type,
                coordinates ?: throw Util.missingProperty("coordinates", "coordinates", reader),
                mask, null
            )
        }
    }

    /**
     * Volatile so that a constructor stored by one thread is seen by the others; if two threads
     * race, the lookup only runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<RidersRouteGeoJsonGeometry>? = null

    override fun toJson(writer: JsonWriter, value_: RidersRouteGeoJsonGeometry?) {
        // A null value is rejected here, so callers that write nullable values must wrap the
        // adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type"); stringAdapter.toJson(writer, value_.type)
        writer.name("coordinates"); listOfListOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(RidersRouteGeoJsonGeometry)")
    }
}
