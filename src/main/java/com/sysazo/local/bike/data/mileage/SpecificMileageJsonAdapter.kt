/*
 * Converts SpecificMileage to and from a JSON object with the keys specific_day and rules, handing
 * each value to a Moshi adapter for its nullable type. While reading, a bit mask records which
 * keys appeared. If both appeared, the object is built directly; otherwise a cached reflective
 * constructor applies defaults for the missing ones.
 */
package com.sysazo.local.bike.data.mileage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class SpecificMileageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SpecificMileage>() {

    /**
     * Order matters here: selectName returns 0 for specific_day and 1 for rules, which matches the
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("specific_day", "rules")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "specificDay")

    private val nullableListOfMileageRulesAdapter: JsonAdapter<List<MileageRules>?> =
        moshi.adapter<List<MileageRules>?>(
            Types.newParameterizedType(List::class.java, MileageRules::class.java),
            emptySet(),
            "rules",
        )

    /**
     * Holds the defaults constructor after the first reflective lookup; it is volatile so other
     * threads see the stored value.
     */
    @Volatile
    private var constructorRef: Constructor<SpecificMileage>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SpecificMileage)"

    override fun fromJson(reader: JsonReader): SpecificMileage {
        // All bits start set, and reading a key clears its bit, so a bit still set marks a
        // property left to its default. A key given as JSON null still clears its bit, which keeps
        // the null instead of the default.
        var mask = -1

        var specificDay: String? = null
        var rules: List<MileageRules>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    specificDay = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    rules = nullableListOfMileageRulesAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }
        reader.endObject()

        // When both keys were seen, the mask is -1 & ~1 & ~2 = -4.
        if (mask == -4) {
            return SpecificMileage(specificDay, rules)
        }

        // Some properties were absent: use the synthetic defaults constructor
        val constructor = constructorRef
            ?: SpecificMileage::class.java.getDeclaredConstructor(
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java
            ).also { constructorRef = it }

        // If only rules was present, the mask is -3 with bit 0 still set, so specificDay takes its
        // declared default.
        val result: SpecificMileage = constructor.newInstance(specificDay, rules, mask, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: SpecificMileage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Both keys are always written, and null values are passed to the nullable adapters.
        writer.name("specific_day")
        nullableStringAdapter.toJson(writer, value.specificDay)

        writer.name("rules")
        nullableListOfMileageRulesAdapter.toJson(writer, value.rules)

        writer.endObject()
    }
}
