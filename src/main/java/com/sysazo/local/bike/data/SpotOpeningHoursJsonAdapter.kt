/*
 * Reads and writes SpotOpeningHours as a JSON object with the keys open, status, open24h and
 * schedule. It uses the same scheme as SpotDetailJsonAdapter: the options index chooses the
 * property and the mask bit, and absent keys leave their bits set. A full set of keys goes to the
 * plain constructor, while any gap goes through a cached reflective call to the defaults
 * constructor.
 */
package com.sysazo.local.bike.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotOpeningHoursJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpotOpeningHours>() {
    private val options = JsonReader.Options.of("open", "status", "open24h", "schedule")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "open")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Adapter for a non-null Boolean; fromJson rejects a null from it for open24h, unlike
     * nullableBooleanAdapter used for open.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "open24h")

    private val nullableListOfSpotOpeningHoursScheduleAdapter: JsonAdapter<List<SpotOpeningHoursSchedule>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SpotOpeningHoursSchedule::class.java),
            emptySet(),
            "schedule"
        )

    @Volatile
    private var constructorRef: Constructor<SpotOpeningHours>? = null

    override fun fromJson(reader: JsonReader): SpotOpeningHours {
        // The four properties use bits 0 to 3; with all four keys present mask0 ends as
        // 0xFFFFFFF0.
        var mask0 = -1

        var open: Boolean? = null
        var status: String? = null
        // false rather than null, so the reflective call can unbox it into the primitive boolean
        // parameter when the key is absent; the defaults constructor then applies
        // SpotOpeningHours' own default.
        var open24h: Boolean? = false
        var schedule: List<SpotOpeningHoursSchedule>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    open = this.nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    status = this.nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    open24h = this.booleanAdapter.fromJson(reader)
                    if (open24h == null) {
                        throw Util.unexpectedNull("open24h", "open24h", reader)
                    }
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    schedule = this.nullableListOfSpotOpeningHoursScheduleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"open":true,"status":"x"} clears bits 0 and 1, giving 0xFFFFFFFC; bits 2 and 3
        // stay set, so the defaults constructor fills open24h with false and schedule with null.
        return if (mask0 == 0xFFFFFFF0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            SpotOpeningHours(
                open,
                status,
                open24h!!,
                schedule
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<SpotOpeningHours> = this.constructorRef ?: SpotOpeningHours::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.javaPrimitiveType, // open24h
                List::class.java, // schedule
                Int::class.javaPrimitiveType, // mask0
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
                .also { this.constructorRef = it }
            // Arguments follow the getDeclaredConstructor list: the four properties, then the
            // mask, then null for the marker slot.
            localConstructor.newInstance(
                open,
                status,
                open24h,
                schedule,
                mask0,
                null,
            )
        }
    }

    /**
     * Emits all four keys in options order through the reading adapters; a null root throws
     * instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: SpotOpeningHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("open")
        this.nullableBooleanAdapter.toJson(writer, value_.open)
        writer.name("status")
        this.nullableStringAdapter.toJson(writer, value_.status)
        writer.name("open24h")
        this.booleanAdapter.toJson(writer, value_.open24h)
        writer.name("schedule")
        this.nullableListOfSpotOpeningHoursScheduleAdapter.toJson(writer, value_.schedule)
        writer.endObject()
    }

    /**
     * Capacity 38 is the exact length: 21 for the prefix, 16 for SpotOpeningHours and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SpotOpeningHours").append(')')
    }
}
