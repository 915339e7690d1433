/*
 * Maps ParkingSummary to and from JSON with Moshi, translating between the snake_case keys and the
 * camelCase properties. fromJson reads usual_fees as a nullable Float and total_capacity as a
 * nullable Int, clearing one mask bit for each key it sees. It then uses the plain constructor
 * when both keys appeared, and otherwise a reflected default-arguments constructor cached in
 * constructorRef.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParkingSummaryJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParkingSummary>() {

    /**
     * Index 0 is usual_fees and index 1 is total_capacity, matching the mask bits cleared below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("usual_fees", "total_capacity")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType, emptySet(), "usualFees")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "totalCapacity")

    /**
     * Set once, on the first partial object; Volatile makes it visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ParkingSummary>? = null

    override fun fromJson(reader: JsonReader): ParkingSummary {
        return reader.run {
            var usualFees: Float? = null
            var totalCapacity: Int? = null
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                // Any other key is skipped along with its value, whatever the value's type.
                when (selectName(options)) {
                    -1 -> { skipName(); skipValue() }
                    0 -> { usualFees = nullableFloatAdapter.fromJson(reader); mask0 = mask0 and (0xfffffffe).toInt() }
                    1 -> { totalCapacity = nullableIntAdapter.fromJson(reader); mask0 = mask0 and (0xfffffffd).toInt() }
                }
            }
            endObject()
            // Example: an empty object {} keeps both bits set, leaving mask at -1, so both
            // properties take their defaults.
            if (mask0 == (0xfffffffc).toInt()) {
                ParkingSummary(usualFees, totalCapacity)
            } else {
                // Some fields were absent: the synthetic default-arguments constructor fills them in
                val localConstructor = constructorRef ?:
                    ParkingSummary::class.java.getDeclaredConstructor(Float::class.javaObjectType, Int::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
                localConstructor.newInstance(usualFees, totalCapacity, mask0, null)
            }
        }
    }

    /**
     * Writes both keys in a fixed order; a null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ParkingSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("usual_fees"); nullableFloatAdapter.toJson(writer, value_.usualFees)
            name("total_capacity"); nullableIntAdapter.toJson(writer, value_.totalCapacity)
            endObject()
        }
    }

    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("ParkingSummary").append(')') }
}
