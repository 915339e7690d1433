/*
 * Converts DriveLogUserInfo to and from JSON objects with the keys gps_seq, service_type,
 * accepted_date and enabled. fromJson reads each known key through its typed adapter, skips
 * unknown keys, and records in a bit mask which keys appeared. If all four appeared it calls the
 * primary constructor. Otherwise it reflectively calls the constructor that takes that mask and
 * applies the declared defaults for the missing properties.
 */
package com.sysazo.local.bike.data.drivelog

import java.lang.reflect.Constructor
import app.text.ViewModelLookup
import app.text.TextBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DriveLogUserInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DriveLogUserInfo>() {

    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "gps_seq", "service_type", "accepted_date", "enabled",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = ViewModelLookup.adapter(
        moshi, Long::class.javaObjectType, "gpsSeq", "adapter(...)",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapter(
        moshi, String::class.java, "serviceType", "adapter(...)",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = ViewModelLookup.adapter(
        moshi, Boolean::class.javaObjectType, "enabled", "adapter(...)",
    )

    @Volatile
    private var constructorRef: Constructor<DriveLogUserInfo>? = null

    override fun fromJson(reader: JsonReader): DriveLogUserInfo {
        // Each cleared bit marks a property read from the JSON; -16 means all four were present.
        var mask = -1

        var gpsSeq: Long? = null
        var serviceType: String? = null
        var acceptedDate: String? = null
        var enabled: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name gives -1, and that name and its value are skipped; a repeated key
            // overwrites the earlier value and clears the same bit again.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { gpsSeq = nullableLongAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { serviceType = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { acceptedDate = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { enabled = nullableBooleanAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
            }
        }
        reader.endObject()

        // Example: an object with only gps_seq and enabled clears bits 0 and 3, leaving 0xFFFFFFF6
        // = -10, so the reflective path runs and the other two properties take their defaults.
        return if (mask == -16) {
            DriveLogUserInfo(
                gpsSeq = gpsSeq,
                serviceType = serviceType,
                acceptedDate = acceptedDate,
                enabled = enabled,
            )
        } else {
            val ctor = constructorRef ?: DriveLogUserInfo::class.java.getDeclaredConstructor(
                Long::class.javaObjectType, String::class.java, String::class.java,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // The mask tells this constructor which arguments to replace with defaults; the
            // trailing null fills the marker parameter.
            ctor.newInstance(gpsSeq, serviceType, acceptedDate, enabled, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: DriveLogUserInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every name is written in a fixed order, even when its property is null.
        writer.name("gps_seq"); nullableLongAdapter.toJson(writer, value_.gpsSeq)
        writer.name("service_type"); nullableStringAdapter.toJson(writer, value_.serviceType)
        writer.name("accepted_date"); nullableStringAdapter.toJson(writer, value_.acceptedDate)
        writer.name("enabled"); nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    /**
     * 38 is the character length of the returned text.
     */
    override fun toString(): String = TextBuilder.newStringWithCapacity(38, "GeneratedJsonAdapter(DriveLogUserInfo)")
}
