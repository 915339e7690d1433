/*
 * Converts BiographyDorveRenPoint to and from a JSON object with Moshi. fromJson accepts keys in
 * any order, skips unknown ones, and records in a bit mask which of the nine keys it has seen. The
 * six integer fields reject JSON null, while the three string fields accept it. When every key is
 * present it calls the plain constructor; otherwise a cached reflective constructor receives the
 * mask, so the class's own defaults fill the missing properties.
 */
package com.sysazo.local.bike.data.biography

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.text.TextBuilder

/**
 * Reads and writes BiographyDorveRenPoint under its JSON keys, which differ from some property
 * names (for example "registerTime" fills passTimeStamp).
 */
class BiographyDorveRenPointJsonAdapter(moshi: Moshi) : JsonAdapter<BiographyDorveRenPoint>() {
    /**
     * Each key's position in this list is the index selectName returns, so the branch numbers in
     * fromJson must follow this exact order.
     */
    private val options = JsonReader.Options.of("passtime", "lon", "lat", "alt", "registerTime", "distance", "accuracy", "gpsSeq", "direction")

    /**
     * One adapter serves all six Int fields; the last argument only labels Moshi's error messages.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "passTime")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "passTimeStamp")

    @Volatile
    private var constructorRef: Constructor<BiographyDorveRenPoint>? = null

    override fun toString(): String = TextBuilder.newStringWithCapacity(45, "GeneratedJsonAdapter(BiographyDorveRenPoint)")

    override fun fromJson(reader: JsonReader): BiographyDorveRenPoint {
        // All bits start set, and bit n is cleared when key n of options is read, so any bit still
        // set marks a property to default.
        var mask = -1
        reader.beginObject()
        // These initial values are placeholders; for an absent key the mask bit stays set and the
        // defaults constructor ignores the value passed.
        var passTime: Int? = 0
        var lon: Int? = 0
        var lat: Int? = 0
        var altitude: Int? = 0
        var passTimeStamp: String? = null
        var distance: Int? = 0
        var accuracy: String? = null
        var gpsSequence: String? = null
        var direction: Int? = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    passTime = intAdapter.fromJson(reader)
                    // An explicit JSON null for an Int field is an error, not a request for the
                    // default.
                    if (passTime == null) {
                        throw Util.unexpectedNull("passTime", "passtime", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    lon = intAdapter.fromJson(reader)
                    if (lon == null) {
                        throw Util.unexpectedNull("lon", "lon", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    lat = intAdapter.fromJson(reader)
                    if (lat == null) {
                        throw Util.unexpectedNull("lat", "lat", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    altitude = intAdapter.fromJson(reader)
                    if (altitude == null) {
                        throw Util.unexpectedNull("altitude", "alt", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    // Null is accepted here, and because the bit is cleared it is stored as null
                    // rather than replaced by the default.
                    passTimeStamp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    distance = intAdapter.fromJson(reader)
                    if (distance == null) {
                        throw Util.unexpectedNull("distance", "distance", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    accuracy = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    gpsSequence = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> {
                    direction = intAdapter.fromJson(reader)
                    if (direction == null) {
                        throw Util.unexpectedNull("direction", "direction", reader)
                    }
                    mask = mask and 256.inv()
                }
            }
        }
        reader.endObject()
        // -512 is the inverse of 511, so all nine low bits were cleared and every key appeared.
        // For example, only "lon" and "lat" give -1 and not 2 and not 4 = -7, so the reflective
        // path runs.
        if (mask == -512) {
            return BiographyDorveRenPoint(passTime!!, lon!!, lat!!, altitude!!, passTimeStamp, distance!!, accuracy, gpsSequence, direction!!)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameters are the nine properties, then the Int mask, then Moshi's marker
                // type, which matches the constructor Kotlin generates for default arguments.
                localConstructor = BiographyDorveRenPoint::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // The mask tells the constructor which arguments to replace with defaults, and null
            // fills the marker slot.
            val result = localConstructor.newInstance(passTime, lon, lat, altitude, passTimeStamp, distance, accuracy, gpsSequence, direction, mask, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: BiographyDorveRenPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine keys are always written in this order; whether a null string pair appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("passtime")
        intAdapter.toJson(writer, value_.passTime)
        writer.name("lon")
        intAdapter.toJson(writer, value_.lon)
        writer.name("lat")
        intAdapter.toJson(writer, value_.lat)
        writer.name("alt")
        intAdapter.toJson(writer, value_.altitude)
        writer.name("registerTime")
        nullableStringAdapter.toJson(writer, value_.passTimeStamp)
        writer.name("distance")
        intAdapter.toJson(writer, value_.distance)
        writer.name("accuracy")
        nullableStringAdapter.toJson(writer, value_.accuracy)
        writer.name("gpsSeq")
        nullableStringAdapter.toJson(writer, value_.gpsSequence)
        writer.name("direction")
        intAdapter.toJson(writer, value_.direction)
        writer.endObject()
    }
}
