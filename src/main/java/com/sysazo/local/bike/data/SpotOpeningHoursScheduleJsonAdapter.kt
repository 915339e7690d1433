/*
 * Converts SpotOpeningHoursSchedule to and from JSON with day_id, close, applied and periods keys.
 * fromJson walks the object once and clears one mask bit for each key it finds, skipping unknown
 * keys. When all four keys are present, it uses the constructor directly; otherwise it calls a
 * reflective constructor, which the first partial read looks up and stores in constructorRef, and
 * which applies defaults for the unset bits. toJson always emits all four keys. Nested period
 * objects are read and written through Moshi's adapter for SpotOpeningHoursPeriod.
 */
package com.sysazo.local.bike.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotOpeningHoursScheduleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpotOpeningHoursSchedule>() {
    /**
     * The positions 0 to 3 here must stay in step with the branch numbers and mask bits in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day_id", "close", "applied", "periods")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dayId")
    /**
     * One Boolean adapter serves both close and applied; the boxed type keeps JSON null
     * representable.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "close")
    /**
     * The parameterized List type makes Moshi resolve an element adapter, so each array entry is
     * parsed as a SpotOpeningHoursPeriod.
     */
    private val nullableListOfSpotOpeningHoursPeriodAdapter: JsonAdapter<List<SpotOpeningHoursPeriod>?> = moshi.adapter(Types.newParameterizedType(List::class.java, SpotOpeningHoursPeriod::class.java), emptySet(), "periods")
    @Volatile
    private var constructorRef: Constructor<SpotOpeningHoursSchedule>? = null

    override fun fromJson(reader: JsonReader): SpotOpeningHoursSchedule {
    // Each cleared bit marks a property that was present in the JSON.
    var i = -1
    var dayId: String? = null
    var close: Boolean? = null
    var applied: Boolean? = null
    var periods: List<SpotOpeningHoursPeriod>? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                dayId = nullableStringAdapter.fromJson(reader)
                i = i and 0x00000001.inv()
            }
            1 -> {
                close = nullableBooleanAdapter.fromJson(reader)
                i = i and 0x00000002.inv()
            }
            2 -> {
                applied = nullableBooleanAdapter.fromJson(reader)
                i = i and 0x00000004.inv()
            }
            3 -> {
                periods = nullableListOfSpotOpeningHoursPeriodAdapter.fromJson(reader)
                i = i and 0x00000008.inv()
            }
            else -> {
                // No action.
            }
        }
    }
    reader.endObject()
    // Four cleared bits give 0xFFFFFFF0. For example, {"day_id":"1","periods":[]} clears bits 0
    // and 3, leaving 0xFFFFFFF6, so that object is built through the reflective constructor.
    if (i == 0xFFFFFFF0.toInt()) {
        return SpotOpeningHoursSchedule(dayId, close, applied, periods)
    }
    val localConstructor = this.constructorRef
    val localConstructor_ = if (localConstructor == null) {
        // The parameter types must match the synthetic constructor exactly: boxed Booleans, a raw
        // List, then the Int mask and the marker.
        val localConstructor__ = SpotOpeningHoursSchedule::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaObjectType,
            Boolean::class.javaObjectType,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = localConstructor__
        localConstructor__
    } else {
        localConstructor
    }
    // The mask tells the constructor which arguments to replace with their declared defaults; the
    // trailing null fills the marker slot.
    val result = localConstructor_.newInstance(dayId, close, applied, periods, i, null)
    return result
    }

    override fun toJson(writer: JsonWriter, value_: SpotOpeningHoursSchedule?) {
        if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written even when their values are null; whether those nulls appear in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("day_id")
    nullableStringAdapter.toJson(writer, value_.dayId)
    writer.name("close")
    nullableBooleanAdapter.toJson(writer, value_.close)
    writer.name("applied")
    nullableBooleanAdapter.toJson(writer, value_.applied)
    writer.name("periods")
    nullableListOfSpotOpeningHoursPeriodAdapter.toJson(writer, value_.periods)
    writer.endObject()
    }

    override fun toString(): String {
        return buildString(46) { append("GeneratedJsonAdapter(SpotOpeningHoursSchedule)") }
    }
}
