/*
 * Converts TrafficMapState to and from a JSON object with five keys. The four optional strings go
 * through one shared nullable String adapter, and the items array goes through a list adapter that
 * Moshi resolves for TrafficMapStatePath. Reading matches each key against options and records in
 * a bit mask which defaultable fields appeared. It then builds the object either directly or
 * through a cached reflective constructor that fills in defaults. Writing always emits all five
 * keys in the same fixed order.
 */
package com.sysazo.local.bike.data.trafficmap.states

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TrafficMapStateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TrafficMapState>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options =
        JsonReader.Options.of(
            "predicted_time",
            "serial",
            "items",
            "real_time",
            "past_time",
        )

    private val nullableStringAdapter =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "predictedTime",
        )

    private val listOfTrafficMapStatePathAdapter =
        moshi.adapter<List<TrafficMapStatePath>>(
            Types.newParameterizedType(
                List::class.java,
                TrafficMapStatePath::class.java,
            ),
            emptySet(),
            "items",
        )

    /**
     * Caches the defaults constructor after its first lookup. It is volatile so other threads see
     * the stored reference, and concurrent first calls at worst look it up more than once.
     */
    @Volatile
    private var constructorRef: Constructor<TrafficMapState>? = null

    override fun fromJson(reader: JsonReader): TrafficMapState {
        reader.beginObject()

        var predictedTime: String? = null
        var serial: String? = null
        var items: List<TrafficMapStatePath>? = null
        var realTime: String? = null
        var pastTime: String? = null
        // Starts with every bit set, and reading a defaultable key clears its bit: predicted_time
        // is bit 0, serial bit 1, real_time bit 3 and past_time bit 4. No bit is ever cleared for
        // items. A repeated key simply overwrites the earlier value.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    predictedTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    serial = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }

                // An explicit JSON null for items fails at once, while an absent items key is only
                // caught after the object ends.
                2 ->
                    items =
                        listOfTrafficMapStatePathAdapter.fromJson(
                            reader
                        ) ?: throw Util.unexpectedNull("items", "items", reader)

                3 -> {
                    realTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    pastTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // -28 is -1 with bits 0, 1, 3 and 4 cleared, which means all four optional keys were
        // present, even if their values were null. For example, JSON holding only serial and items
        // leaves mask at -3, so the reflective path runs. The constructor then receives bits 0, 3
        // and 4 still set, telling Kotlin to use the defaults for predictedTime, realTime and
        // pastTime.
        if (mask ==
            -28
        ) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return TrafficMapState(
                predictedTime = predictedTime,
                serial = serial,
                items = items ?: throw Util.missingProperty("items", "items", reader),
                realTime = realTime,
                pastTime = pastTime,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TrafficMapState> =
                this.constructorRef ?: TrafficMapState::class.java.getDeclaredConstructor(
                    *arrayOf(
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    )
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                predictedTime,
                serial,
                items ?: throw Util.missingProperty("items", "items", reader),
                realTime,
                pastTime,
                mask,
                /* DefaultConstructorMarker */ null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: TrafficMapState?,
    ) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("predicted_time")
        nullableStringAdapter.toJson(writer, value_.predictedTime)

        writer.name("serial")
        nullableStringAdapter.toJson(writer, value_.serial)

        writer.name("items")
        listOfTrafficMapStatePathAdapter.toJson(writer, value_.items)

        writer.name("real_time")
        nullableStringAdapter.toJson(writer, value_.realTime)

        writer.name("past_time")
        nullableStringAdapter.toJson(writer, value_.pastTime)

        writer.endObject()
    }

    /**
     * 37 is the exact length of GeneratedJsonAdapter(TrafficMapState).
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("TrafficMapState").append(')') }
}
