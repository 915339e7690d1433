/*
 * Converts between a JSON object with a "states" array and TrafficMapStateResponse, handing each
 * element to the TrafficMapState adapter that Moshi supplies. fromJson records in a bit mask
 * whether "states" was seen. If the key is absent, the Kotlin default of an empty list is used
 * instead of failing. toJson always writes the key.
 */
package com.sysazo.local.bike.infra.net.response.trafficmap.state

import com.sysazo.local.bike.data.trafficmap.states.TrafficMapState
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TrafficMapStateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TrafficMapStateResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(NAME_CLASS_STATE)

    private val listOfTrafficMapStateAdapter: JsonAdapter<List<TrafficMapState>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                TrafficMapState::class.java
            ), emptySet(),
            NAME_STATE
        )

    /**
     * Caches the constructor found by reflection across calls, and Volatile makes a value stored
     * by one thread visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<TrafficMapStateResponse>? = null

    override fun fromJson(reader: JsonReader): TrafficMapStateResponse {
        var states: List<TrafficMapState>? = null
        // Every bit starts set, meaning "use the default". Bit 0 stands for states and is cleared
        // once the key has been read.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                ID_STATE -> {
                    states = listOfTrafficMapStateAdapter.fromJson(reader)
                    // An explicit "states": null is rejected rather than treated as a missing key.
                    if (states == null) {
                        throw Util.unexpectedNull(
                            NAME_STATE,
                            NAME_CLASS_STATE,
                            reader
                        )
                    }
                    mask0 = (mask0 and 1.inv())
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, with "states" present, mask0 becomes -1 and ~1 = 0xfffffffe, so the primary
        // constructor is called directly. With the key absent, mask0 stays -1 and the reflective
        // path below runs.
        if (mask0 == 0xfffffffe.toInt()) {
            return TrafficMapStateResponse(
                states as List<TrafficMapState>
            )
        }
        // Kotlin's default-arguments constructor takes the properties, an Int mask whose set bits
        // select defaults, and a marker. Passing states as null with bit 0 set yields emptyList().
        val localConstructor: Constructor<TrafficMapStateResponse> =
            this.constructorRef ?: TrafficMapStateResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            states,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TrafficMapStateResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name(NAME_CLASS_STATE)
        listOfTrafficMapStateAdapter.toJson(writer, value_.states)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("TrafficMapStateResponse").append(')')
    }
}

private const val NAME_CLASS_STATE = "states"
private const val NAME_STATE = "states"

private const val ID_STATE = 0
