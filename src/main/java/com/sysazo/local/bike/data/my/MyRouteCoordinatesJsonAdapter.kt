/*
 * Converts MyRouteCoordinates to and from a JSON object with the keys coordinates, vias,
 * destinationPriority, baseTime and timeBasis. The per-field adapters are taken once from the
 * Moshi given to the constructor and are shared by fromJson and toJson. fromJson gathers each key
 * into a local variable and records in a bit mask which defaulted parameters were present. It then
 * calls either the primary constructor or a cached constructor that fills in the defaults. toJson
 * writes all five keys in a fixed order.
 */
package com.sysazo.local.bike.data.my

import com.sysazo.local.bike.data.route.RoutePriority
import com.sysazo.local.bike.data.route.RouteTimeBasis
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MyRouteCoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<MyRouteCoordinates>() {
    /**
     * selectName returns the index of the matched name in this list, so the order here must match
     * the branches 0 to 4 in fromJson.
     */
    private val options = JsonReader.Options.of("coordinates", "vias", "destinationPriority", "baseTime", "timeBasis")

    /**
     * Three nested levels of lists of boxed Double; no null check is applied to its result, so
     * coordinates may be null.
     */
    private val nullableListOfListOfListOfDoubleAdapter = moshi.adapter<List<List<List<Double>>>>(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, Double::class.javaObjectType))), emptySet(), "coordinates")
    /**
     * Its result is null-checked in fromJson because vias is required.
     */
    private val listOfViaSpotAdapter = moshi.adapter<List<ViaSpot>>(Types.newParameterizedType(List::class.java, ViaSpot::class.java), emptySet(), "vias")
    private val nullableRoutePriorityAdapter = moshi.adapter<RoutePriority>(RoutePriority::class.java, emptySet(), "destinationPriority")
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "baseTime")
    private val nullableRouteTimeBasisAdapter = moshi.adapter<RouteTimeBasis>(RouteTimeBasis::class.java, emptySet(), "timeBasis")

    override fun toString(): String = StringBuilder(40).apply {
        append("GeneratedJsonAdapter(").append("MyRouteCoordinates").append(')')
    }.toString()

    @Volatile
    private var constructorRef: Constructor<MyRouteCoordinates>? = null

    override fun fromJson(reader: JsonReader): MyRouteCoordinates {
        var coordinates: List<List<List<Double>>>? = null
        var vias: List<ViaSpot>? = null
        var destinationPriority: RoutePriority? = null
        var baseTime: String? = null
        var timeBasis: RouteTimeBasis? = null
        // Starts with all bits set; a bit is cleared when its defaulted parameter is read, and a
        // still-set bit tells the constructor to use the default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input are ignored.
                    reader.skipName();
                    reader.skipValue()
                }

                0 -> {
                    coordinates = nullableListOfListOfListOfDoubleAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit JSON null is rejected here; an absent vias key is caught later
                    // by missingProperty.
                    vias = listOfViaSpotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vias", "vias", reader)
                }

                2 -> {
                    destinationPriority = nullableRoutePriorityAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), the position of destinationPriority among the
                    // constructor parameters.
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    baseTime = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 (value 8) for baseTime.
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    timeBasis = nullableRouteTimeBasisAdapter.fromJson(reader)
                    // Clears bit 4 (value 16) for timeBasis.
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE3 is all ones minus bits 2, 3 and 4 (4 + 8 + 16 = 28), so it holds only when
        // all three keys were present. If timeBasis is missing, the mask is 0xFFFFFFF3 and the
        // else branch lets its default apply. coordinates has no bit, so a missing key simply
        // passes null.
        if (mask0 == 0xFFFFFFE3.toInt()) {
            // Every parameter with a default value was read, so the primary constructor can be called directly
            return MyRouteCoordinates(
                coordinates = coordinates,
                vias = vias ?: throw Util.missingProperty("vias", "vias", reader),
                destinationPriority = destinationPriority,
                baseTime = baseTime,
                timeBasis = timeBasis,
            )
        } else {
            // Looks up the constructor that takes the five parameters plus an Int mask and a
            // marker; this is the signature Kotlin generates for constructors with default
            // arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            MyRouteCoordinates::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                RoutePriority::class.java,
                String::class.java,
                RouteTimeBasis::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }

            // Passes the mask so that parameters whose bits are still set take their defaults; the
            // trailing null fills the marker slot.
            return localConstructor.newInstance(
                coordinates,
                vias ?: throw Util.missingProperty("vias", "vias", reader),
                destinationPriority,
                baseTime,
                timeBasis,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null. Otherwise all five keys are written in the
     * order below, including those whose values are null.
     */
    override fun toJson(writer: JsonWriter, value_: MyRouteCoordinates?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("coordinates")
        nullableListOfListOfListOfDoubleAdapter.toJson(writer, value_.coordinates)
        writer.name("vias")
        listOfViaSpotAdapter.toJson(writer, value_.vias)
        writer.name("destinationPriority")
        nullableRoutePriorityAdapter.toJson(writer, value_.destinationPriority)
        writer.name("baseTime")
        nullableStringAdapter.toJson(writer, value_.baseTime)
        writer.name("timeBasis")
        nullableRouteTimeBasisAdapter.toJson(writer, value_.timeBasis)
        writer.endObject()
    }
}
