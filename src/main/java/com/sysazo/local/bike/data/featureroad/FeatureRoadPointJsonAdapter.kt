/*
 * Converts FeatureRoadPoint to and from a JSON object with the keys lat, lon and address, using
 * Moshi's Double and nullable String adapters. fromJson accepts the keys in any order, skips
 * unknown ones, and records in a bit mask whether address was present. If address was present it
 * calls the primary constructor directly; otherwise it calls the Kotlin defaults constructor by
 * reflection, which is looked up once and cached in constructorRef. toJson always writes all three
 * keys, and address is written even when it is null.
 */
package com.sysazo.local.bike.data.featureroad

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeatureRoadPointJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureRoadPoint>() {

    /**
     * The index returned by selectName follows this order: 0 is lat, 1 is lon and 2 is address.
     * Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lon", "address")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    @Volatile
    private var constructorRef: Constructor<FeatureRoadPoint>? = null

    override fun fromJson(reader: JsonReader): FeatureRoadPoint {
        reader.beginObject()
        var lat: Double? = null
        var lon: Double? = null
        var address: String? = null
        // This is the bit mask passed to the defaults constructor. It starts as all ones, and
        // clearing bit 2 (value 4) marks address as supplied, which turns -1 into 0xFFFFFFFB (-5).
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for lat or lon throws here, while a key that never appears is
                    // reported later by missingProperty.
                    lat = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lat", "lat", reader)
                }
                1 -> {
                    lon = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lon", "lon", reader)
                }
                2 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
            }
        }
        reader.endObject()
        // The mask equals this value only when the address key was read, so address, even if null,
        // is passed straight to the constructor.
        if (mask0 == 0xFFFFFFFB.toInt()) {
            return FeatureRoadPoint(
                lat = lat ?: throw Util.missingProperty("lat", "lat", reader),
                lon = lon ?: throw Util.missingProperty("lon", "lon", reader),
                address = address,
            )
        }

        // This looks up the synthetic constructor that takes the three values, the mask and a
        // marker. Racing first calls may each look it up, but every one of them stores a usable
        // reference.
        val constructor = constructorRef ?: FeatureRoadPoint::class.java.getDeclaredConstructor(
            Double::class.javaPrimitiveType,
            Double::class.javaPrimitiveType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Here the mask is still -1, so the constructor uses the declared default for address
        // instead of the null local.
        return constructor.newInstance(
            lat ?: throw Util.missingProperty("lat", "lat", reader),
            lon ?: throw Util.missingProperty("lon", "lon", reader),
            address,
            mask0,
            null,
        )
    }

    /**
     * Only non-null values are written here; null values need the adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: FeatureRoadPoint?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lon")
        doubleAdapter.toJson(writer, value_.lon)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(FeatureRoadPoint)") }
}
