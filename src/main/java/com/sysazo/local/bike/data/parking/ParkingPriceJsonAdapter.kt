/*
 * Moshi adapter that reads and writes ParkingPrice as a JSON object with the keys price_divisions,
 * day_id and max_price_divisions. fromJson reads the two arrays through list adapters that Moshi
 * resolves for the element types, and reads the day id through a nullable-string adapter. Each key
 * it reads clears a bit in a presence mask, and unknown keys are skipped. If all three keys
 * appeared, the primary constructor is used; otherwise a cached, reflectively found synthetic
 * defaults constructor receives the mask so that absent properties take their declared defaults.
 * toJson writes all three keys in a fixed order.
 */
package com.sysazo.local.bike.data.parking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParkingPriceJsonAdapter(moshi: Moshi) : JsonAdapter<ParkingPrice>() {

    /**
     * selectName returns indices into this table, and the when branches in fromJson rely on this
     * order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("price_divisions", "day_id", "max_price_divisions")

    /**
     * The Moshi instance resolves the element adapter for ParkingPriceDivision. The declared type
     * allows a null array and null elements.
     */
    private val nullableListOfNullableParkingPriceDivisionAdapter: JsonAdapter<List<ParkingPriceDivision?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ParkingPriceDivision::class.java,
            ),
            emptySet(),
            "priceDivisions",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "dayId")

    /**
     * Same pattern for the max-price list, with elements resolved as ParkingMaxPriceDivision.
     */
    private val nullableListOfNullableParkingMaxPriceDivisionAdapter: JsonAdapter<List<ParkingMaxPriceDivision?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ParkingMaxPriceDivision::class.java,
            ),
            emptySet(),
            "maxPriceDivisions",
        )

    @Volatile
    private var constructorRef: Constructor<ParkingPrice>? = null

    /**
     * The capacity 34 equals the length of the appended text.
     */
    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(ParkingPrice)") }

    override fun fromJson(reader: JsonReader): ParkingPrice {
        reader.beginObject()

        var priceDivisions: List<ParkingPriceDivision?>? = null

        var dayId: String? = null

        var maxPriceDivisions: List<ParkingMaxPriceDivision?>? = null

        // Only bits 0 to 2 are used here, one for each options index. All other bits stay set.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The name is not in options, so the name and its value, including any nested
                    // structure, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    priceDivisions = nullableListOfNullableParkingPriceDivisionAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    dayId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    maxPriceDivisions = nullableListOfNullableParkingMaxPriceDivisionAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
            }
        }

        reader.endObject()

        // 0xFFFFFFF8 means all three low bits were cleared. Example: {"day_id":"x"} clears only
        // bit 1 and leaves 0xFFFFFFFD, which goes to the defaults constructor.
        if (mask == 0xFFFFFFF8.toInt()) {
            return ParkingPrice(
                priceDivisions,
                dayId,
                maxPriceDivisions,
            )
        }

        // Some properties were absent: use the synthetic defaults constructor with the presence mask.
        var constructorRef = this.constructorRef

        if (constructorRef == null) {
            // Both list parameters are looked up as the raw List class because type arguments are
            // erased at runtime. Next come the primitive int mask and the marker type.
            constructorRef = ParkingPrice::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            this.constructorRef = constructorRef
        }

        // With mask 0xFFFFFFFD, bits 0 and 2 are set, so priceDivisions and maxPriceDivisions take
        // their defaults while dayId is "x". The final null fills the marker parameter.
        return constructorRef.newInstance(
            priceDivisions,
            dayId,
            maxPriceDivisions,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParkingPrice?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // All three keys are always written, and null values are passed to the writer as JSON
        // nulls.
        writer.name("price_divisions")
        nullableListOfNullableParkingPriceDivisionAdapter.toJson(writer, value_.priceDivisions)

        writer.name("day_id")
        nullableStringAdapter.toJson(writer, value_.dayId)

        writer.name("max_price_divisions")
        nullableListOfNullableParkingMaxPriceDivisionAdapter.toJson(writer, value_.maxPriceDivisions)

        writer.endObject()
    }
}
