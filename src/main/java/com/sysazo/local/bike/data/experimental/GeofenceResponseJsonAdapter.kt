/*
 * Reads and writes GeofenceResponse as a JSON object with Moshi under the wire names maxLat,
 * minLat, minLon, maxLon, url, title, message and isPushOnHighway. fromJson records in a bitmask
 * which fields appeared, then calls either the plain constructor or, by reflection, the Kotlin
 * defaults constructor so absent fields keep their declared defaults. That constructor is looked
 * up once and cached in a volatile field shared across calls. toJson writes all eight names in a
 * fixed order.
 */
package com.sysazo.local.bike.data.experimental

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class GeofenceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GeofenceResponse>() {

    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * depend on it, so reordering would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "maxLat",
        "minLat",
        "minLon",
        "maxLon",
        "url",
        "title",
        "message",
        "isPushOnHighway"
    )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "top")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "pushOnHighway")

    /**
     * Volatile so that a constructor resolved on one thread is visible to others; a race only
     * causes a repeated lookup of the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GeofenceResponse>? = null

    override fun fromJson(reader: JsonReader): GeofenceResponse {
        // These are placeholders; for an absent field its mask bit stays set, and the defaults
        // constructor then ignores the value and uses the declared default.
        var top: Int? = 0
        var bottom: Int? = 0
        var left: Int? = 0
        var right: Int? = 0
        var url: String? = null
        var title: String? = null
        var message: String? = null
        var isPushOnHighway: Boolean? = false
        /* Each bit still set marks a parameter that keeps its default value. */
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    /* Unknown name, skip it. */
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for this non-null Int throws instead of falling back to the
                    // default; clearing bit 0 marks top as supplied.
                    top = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("top", "maxLat", reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    bottom = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bottom", "minLat", reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    left = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("left", "minLon", reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    right = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("right", "maxLon", reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    // url is nullable, so an explicit null still clears the bit and is passed on
                    // as null.
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    isPushOnHighway = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("pushOnHighway", "isPushOnHighway", reader)
                    mask = mask and 0x80.inv()
                }
            }
        }
        reader.endObject()

        // -256 is -1 with its low eight bits cleared (0xFFFFFF00), so it means every field was
        // present; the !! assertions then hold and no reflection is needed.
        if (mask == -256) {
            return GeofenceResponse(
                    top!!,
                    bottom!!,
                    left!!,
                    right!!,
                    url,
                    title,
                    message,
                    isPushOnHighway!!
            )
        }

        // Looks up the constructor that takes the eight values plus a defaults bitmask and a
        // marker parameter, and caches it after the first object that lacks a field.
        val localConstructor: Constructor<GeofenceResponse> = this.constructorRef
            ?: GeofenceResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Each bit still set in mask selects the declared default; e.g. JSON with only url leaves
        // bits 0–3 set, so all four bounds become the unset marker.
        return localConstructor.newInstance(
            top,
            bottom,
            left,
            right,
            url,
            title,
            message,
            isPushOnHighway,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, geofence: GeofenceResponse?) {
        // Null values are rejected; callers must wrap the adapter with nullSafe() to write null.
        if (geofence == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("maxLat")
        intAdapter.toJson(writer, geofence.top)
        writer.name("minLat")
        intAdapter.toJson(writer, geofence.bottom)
        writer.name("minLon")
        intAdapter.toJson(writer, geofence.left)
        writer.name("maxLon")
        intAdapter.toJson(writer, geofence.right)
        writer.name("url")
        nullableStringAdapter.toJson(writer, geofence.url)
        writer.name("title")
        nullableStringAdapter.toJson(writer, geofence.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, geofence.message)
        writer.name("isPushOnHighway")
        booleanAdapter.toJson(writer, geofence.pushOnHighway)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeofenceResponse)"
}
