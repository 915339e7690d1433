/*
 * Converts between JSON objects and Transport values with Moshi, mapping the keys id, name, type,
 * fare, calling_at, car_composition and links to properties. fromJson reads the object once. It
 * passes each known key's value to a nested adapter chosen by the key's position in the options
 * table and clears that key's bit in a seven-bit mask. If all seven keys appeared, the constructor
 * is called directly; otherwise the Kotlin defaults constructor is looked up once, kept in
 * constructorRef and called with the mask. toJson writes the same seven keys in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TransportJsonAdapter(moshi: Moshi) : JsonAdapter<Transport>() {
    /**
     * JSON names go here, not Kotlin names: calling_at and car_composition are matched in snake
     * case, and their positions 4 and 5 select the callingAt and carComposition branches.
     */
    private val options =
        JsonReader.Options.of("id", "name", "type", "fare", "calling_at", "car_composition", "links")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * The type arguments use the boxed Integer class because a parameterized type cannot hold a
     * primitive; this adapter reads an object with string keys and int values.
     */
    private val nullableMapOfStringIntAdapter: JsonAdapter<Map<String, Int>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Integer::class.java), emptySet(), "fare")

    private val nullableListOfCallingAtAdapter: JsonAdapter<List<CallingAt>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CallingAt::class.java), emptySet(), "callingAt")

    /**
     * Reads car_composition as a JSON array of ints.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(), "carComposition")

    private val nullableListOfLinkAdapter: JsonAdapter<List<Link>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Link::class.java), emptySet(), "links")

    @Volatile
    private var constructorRef: Constructor<Transport>? = null

    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(Transport)") }
    override fun fromJson(reader: JsonReader): Transport {
        var id: String? = null
        var name: String? = null
        var type: String? = null
        var fare: Map<String, Int>? = null
        var callingAt: List<CallingAt>? = null
        var carComposition: List<Int>? = null
        var links: List<Link>? = null
        // All 32 bits start set; keys clear bits 0x1 through 0x40 in options order, leaving a bit
        // set for each property that must take its default.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    fare = nullableMapOfStringIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    callingAt = nullableListOfCallingAtAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    carComposition = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    links = nullableListOfLinkAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are skipped so the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing the seven low bits of -1 gives 0xffffff80. Example: a response with only name
        // and fare clears 0x2 and 0x8, leaving 0xfffffff5, so the reflective branch runs.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Transport(
                id = id,
                name = name,
                type = type,
                fare = fare,
                callingAt = callingAt,
                carComposition = carComposition,
                links = links
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            var localConstructor: Constructor<Transport>? = constructorRef
            if (localConstructor == null) {
                // Map and List are looked up by their raw classes because type arguments are
                // erased in the constructor signature; the int and marker parameters follow the
                // seven properties.
                localConstructor = Transport::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Map::class.java,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Two threads may both reach this line and each store the same constructor; later
                // calls skip the lookup.
                this.constructorRef = localConstructor
            }
            // Arguments follow the declared order, with mask0 telling the constructor which
            // properties to default and null filling the marker slot.
            return localConstructor.newInstance(
                id,
                name,
                type,
                fare,
                callingAt,
                carComposition,
                links,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Transport?) {
        // A null value is refused here rather than written as a JSON null; callers that need nulls
        // wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always carries all seven keys in this order, using the JSON names for
        // callingAt and carComposition.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("fare")
        nullableMapOfStringIntAdapter.toJson(writer, value_.fare)
        writer.name("calling_at")
        nullableListOfCallingAtAdapter.toJson(writer, value_.callingAt)
        writer.name("car_composition")
        nullableListOfIntAdapter.toJson(writer, value_.carComposition)
        writer.name("links")
        nullableListOfLinkAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
