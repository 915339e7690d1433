/*
 * Moshi adapter mapping RidersRouteDetailCoordinate to and from a JSON object with nullable
 * numeric lat and lon keys. fromJson tracks in a bit mask which keys appeared. If either key is
 * missing, it builds the object through a cached reflective constructor that applies the null
 * defaults. toJson always writes both keys.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RidersRouteDetailCoordinateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RidersRouteDetailCoordinate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon")

    /**
     * One boxed Double adapter serves both fields; the object type is needed so that a JSON null
     * can be read as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "lat")

    @Volatile
    private var constructorRef: Constructor<RidersRouteDetailCoordinate>? = null

    override fun fromJson(reader: JsonReader): RidersRouteDetailCoordinate {
        var lat: Double? = null
        var lon: Double? = null
        // Bit 0 tracks lat and bit 1 tracks lon; each stays set while its key is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name not in options, so the name and its value
                    // are discarded rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lat = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    lon = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // -1 and -2 and -3 is -4. JSON holding only lat leaves mask0 at -3 with bit 1 still set,
        // so lon gets its default of null.
        return if (mask0 == -4) {
            @Suppress("UNCHECKED_CAST")
            RidersRouteDetailCoordinate(
                lat,
                lon,
            )
        } else {
            // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = RidersRouteDetailCoordinate::class.java.getDeclaredConstructor(
                    Double::class.javaObjectType,
                    Double::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructorRef
            }
            constructorRef.newInstance(lat, lon, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RidersRouteDetailCoordinate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        nullableDoubleAdapter.toJson(writer, value_.lat)

        writer.name("lon")
        nullableDoubleAdapter.toJson(writer, value_.lon)

        writer.endObject()
    }

    /**
     * 49 is the exact length of the result: 20 for GeneratedJsonAdapter, 27 for the class name and
     * 2 for the parentheses.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RidersRouteDetailCoordinate")
        append(')')
    }
}
