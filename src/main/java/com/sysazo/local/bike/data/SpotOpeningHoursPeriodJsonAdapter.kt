/*
 * Converts SpotOpeningHoursPeriod to and from JSON objects with open_time and close_time keys.
 * fromJson reads keys in any order and records which ones it saw in a bitmask. If both keys
 * appeared, it calls the constructor directly; otherwise a cached reflective constructor fills in
 * the defaults for the missing ones. toJson writes both keys in a fixed order. Both directions use
 * one nullable String adapter taken from Moshi when the adapter is built.
 */
package com.sysazo.local.bike.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotOpeningHoursPeriodJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpotOpeningHoursPeriod>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is open_time and 1 is
     * close_time, and unknown names give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("open_time", "close_time")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "openTime")
    @Volatile
    private var constructorRef: Constructor<SpotOpeningHoursPeriod>? = null

    override fun fromJson(reader: JsonReader): SpotOpeningHoursPeriod {
    // Each cleared bit marks a property that was present in the JSON.
    var i = -1
    var openTime: String? = null
    var closeTime: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                openTime = nullableStringAdapter.fromJson(reader)
                i = i and 0x00000001.inv()
            }
            1 -> {
                closeTime = nullableStringAdapter.fromJson(reader)
                i = i and 0x00000002.inv()
            }
            else -> {
                // No action.
            }
        }
    }
    reader.endObject()
    // Clearing both low bits of -1 gives 0xFFFFFFFC. If only open_time is present, the mask stays
    // 0xFFFFFFFE, which falls through to the reflective path.
    if (i == 0xFFFFFFFC.toInt()) {
        return SpotOpeningHoursPeriod(openTime, closeTime)
    }
    val localConstructor = this.constructorRef
    val localConstructor_ = if (localConstructor == null) {
        // This finds the synthetic constructor that applies defaults: the trailing Int receives
        // the mask, and the marker parameter keeps it apart from the public constructor.
        val localConstructor__ = SpotOpeningHoursPeriod::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = localConstructor__
        localConstructor__
    } else {
        localConstructor
    }
    val result = localConstructor_.newInstance(openTime, closeTime, i, null)
    return result
}

    override fun toJson(writer: JsonWriter, value_: SpotOpeningHoursPeriod?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("open_time")
    nullableStringAdapter.toJson(writer, value_.openTime)
    writer.name("close_time")
    nullableStringAdapter.toJson(writer, value_.closeTime)
    writer.endObject()
}

    override fun toString(): String {
        return buildString(44) { append("GeneratedJsonAdapter(SpotOpeningHoursPeriod)") }
    }
}
