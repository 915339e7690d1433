/*
 * Reads and writes RouteGeometry as a JSON object with type and coordinates, passing each value to
 * a nullable adapter from Moshi. fromJson records in a mask which of the two keys appeared. It
 * builds the object directly when both did, and otherwise uses the cached synthetic defaults
 * constructor. Both defaults are null, so an absent key and an explicit null give the same object.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RouteGeometryJsonAdapter(moshi: Moshi) : JsonAdapter<RouteGeometry>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "coordinates")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    // Parameterized type: List<List<Int>>
    private val nullableListOfListOfIntAdapter: JsonAdapter<List<List<Int>>?> =
        moshi.adapter(
            Types.newParameterizedType(
            List::class.java,
            Types.newParameterizedType(
                List::class.java,
                Integer::class.java
            )
        ), emptySet(), "coordinates"
    )

    @Volatile
    private var constructorRef: Constructor<RouteGeometry>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("RouteGeometry").append(')')
    }

    override fun fromJson(reader: JsonReader): RouteGeometry {
        reader.beginObject()

        var type: String? = null
        var coordinates: List<List<Int>>? = null

        // Bit 0 stands for type and bit 1 for coordinates; a bit still set after the loop marks a
        // key that never appeared.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1).inv()
                }
                1 -> {
                    coordinates = nullableListOfListOfIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
            }
        }
        reader.endObject()

        // -4 is -1 with bits 0 and 1 cleared; with only type present the mask ends at -2, so bit 1
        // stays set and coordinates takes its default null.
        if (mask == -4) {
            return RouteGeometry(type, coordinates)
        } else {
            // Cached after the first reflective lookup, so later partial documents skip
            // getDeclaredConstructor.
            var packedCtor: Constructor<RouteGeometry>? = constructorRef
            if (packedCtor == null) {
                packedCtor = RouteGeometry::class.java.getDeclaredConstructor(
                    String::class.java,
                    List::class.java,
                    Integer.TYPE,
                    DefaultConstructorMarker::class.java
                )
                this.constructorRef = packedCtor
            }
            // The mask and a null DefaultConstructorMarker are the two extra trailing parameters
            // of the synthetic constructor.
            return packedCtor.newInstance(type, coordinates, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RouteGeometry?) {
        // Null input throws here; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("coordinates")
        nullableListOfListOfIntAdapter.toJson(writer, value_.coordinates)
        writer.endObject()
    }
}
