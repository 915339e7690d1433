/*
 * Reads and writes FareTable JSON objects through Moshi, pairing each snake_case key with a
 * property. fromJson matches names against options, hands each value to one of four shared type
 * adapters, and records in a bit mask which optional keys appeared. It then builds FareTable with
 * the plain constructor when all of them appeared, or else reflectively through the defaults
 * constructor so that absent fields take their declared defaults. toJson writes all ten keys in a
 * fixed order.
 */
package com.sysazo.local.bike.data.route

import com.sysazo.local.bike.data.RoadGroup

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class FareTableJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FareTable>() {
    @Volatile
    private var constructorRef: Constructor<FareTable>? = null

    /**
     * selectName returns a matched name's index in this list, so this order must stay in step with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "key",
            "caption",
            "road_group",
            "discount",
            "payment",
            "vehicle_type",
            "apply_days",
            "apply_times",
            "note",
        )

    /**
     * One adapter per value type is shared by every property of that type; the trailing name is
     * the first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

    private val nullableRoadGroupAdapter: JsonAdapter<RoadGroup?> =
        moshi.adapter<RoadGroup?>(
            RoadGroup::class.java,
            emptySet(),
            "roadGroup",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "discount",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java,
            ),
            emptySet(),
            "vehicleType",
        )

    override fun fromJson(reader: JsonReader): FareTable {
        reader.beginObject()
        // Starts with every bit set; each optional key seen clears its bit, from 0x8 for roadGroup
        // (parameter 3) to 0x200 for note (parameter 9), so a bit still set tells the defaults
        // constructor to use that parameter's default.
        var mask = -1
        var id: String? = null
        var key: String? = null
        var caption: String? = null
        var roadGroup: RoadGroup? = null
        var discount: String? = null
        var payment: String? = null
        var vehicleType: List<String>? = null
        var applyDays: List<String>? = null
        var applyTimes: List<String>? = null
        var note: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here; a missing key is
                    // reported after the loop instead.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", reader)
                    }
                }
                2 -> {
                    caption = stringAdapter.fromJson(reader)
                    if (caption == null) {
                        throw Util.unexpectedNull("caption", "caption", reader)
                    }
                }
                3 -> {
                    roadGroup = nullableRoadGroupAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // replaces the default; for example "discount": null yields a null discount.
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    discount = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    payment = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    vehicleType = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    applyDays = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    applyTimes = nullableListOfStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    note = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor can be used directly
        if (mask == -1017) {
            // Required keys still need checking, because they can be absent even when every
            // optional key is present.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (key == null) {
                throw Util.missingProperty("key", "key", reader)
            }
            if (caption == null) {
                throw Util.missingProperty("caption", "caption", reader)
            }
            return FareTable(
                id = id,
                key = key,
                caption = caption,
                roadGroup = roadGroup,
                discount = discount,
                payment = payment,
                vehicleType = vehicleType,
                applyDays = applyDays,
                applyTimes = applyTimes,
                note = note,
            )
        }
        // Reached when at least one optional key was absent; with only note missing, for example,
        // mask is -505 and bit 0x200 makes the constructor apply note's default. The lookup
        // signature is the ten properties, then the Int mask, then the marker.
        val localConstructor =
            constructorRef ?: FareTable::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                RoadGroup::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                List::class.java,
                List::class.java,
                String::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (key == null) {
            throw Util.missingProperty("key", "key", reader)
        }
        if (caption == null) {
            throw Util.missingProperty("caption", "caption", reader)
        }
        // The trailing null fills the marker slot, while mask selects which defaults apply.
        return localConstructor.newInstance(
            id,
            key,
            caption,
            roadGroup,
            discount,
            payment,
            vehicleType,
            applyDays,
            applyTimes,
            note,
            mask,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FareTable?,
    ) {
        val nonNullValue = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written by name in options order, required or not; how null values appear
        // is left to the writer's null settings.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, nonNullValue.id)
        writer.name("key")
        stringAdapter.toJson(writer, nonNullValue.key)
        writer.name("caption")
        stringAdapter.toJson(writer, nonNullValue.caption)
        writer.name("road_group")
        nullableRoadGroupAdapter.toJson(writer, nonNullValue.roadGroup)
        writer.name("discount")
        nullableStringAdapter.toJson(writer, nonNullValue.discount)
        writer.name("payment")
        nullableStringAdapter.toJson(writer, nonNullValue.payment)
        writer.name("vehicle_type")
        nullableListOfStringAdapter.toJson(writer, nonNullValue.vehicleType)
        writer.name("apply_days")
        nullableListOfStringAdapter.toJson(writer, nonNullValue.applyDays)
        writer.name("apply_times")
        nullableListOfStringAdapter.toJson(writer, nonNullValue.applyTimes)
        writer.name("note")
        nullableStringAdapter.toJson(writer, nonNullValue.note)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of the label and serves as the builder's initial capacity.
        return buildString(31) { append("GeneratedJsonAdapter(FareTable)") }
    }
}
