/*
 * Reads and writes MyRouteGetResponse as a JSON object with the single key routes, delegating the
 * list to a RouteBean list adapter taken from the given Moshi. Since routes has a default,
 * fromJson tracks its presence in a one-bit mask and uses a cached reflective constructor when the
 * key is absent.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MyRouteGetResponseJsonAdapter(moshi: Moshi) : JsonAdapter<MyRouteGetResponse>() {
    private val options = JsonReader.Options.of("routes")

    private val nullableListOfRouteBeanAdapter = moshi.adapter<List<RouteBean>>(Types.newParameterizedType(List::class.java, RouteBean::class.java), emptySet(), "routes")

    override fun toString(): String = StringBuilder(40).apply {
        append("GeneratedJsonAdapter(").append("MyRouteGetResponse").append(')')
    }.toString()

    @Volatile
    private var constructorRef: Constructor<MyRouteGetResponse>? = null

    override fun fromJson(reader: JsonReader): MyRouteGetResponse {
        var routes: List<RouteBean>? = null
        // Bit 0 stands for routes; it stays set until the key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName();
                    reader.skipValue()
                }

                0 -> {
                    routes = nullableListOfRouteBeanAdapter.fromJson(reader)
                    // Clears bit 0 even when the value is JSON null, so an explicit null goes
                    // through the primary constructor.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFE means the routes key was present. Without the key, the mask stays -1 and the
        // defaults constructor applies the declared default.
        return if (mask0 == 0xFFFFFFFE.toInt()) {
            // "routes" was read, so the primary constructor can be called directly
            MyRouteGetResponse(
                routes = routes
            )
        } else {
            // The lookup result is stored in constructorRef, so later absent-key reads skip
            // reflection.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
            MyRouteGetResponse::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
                .also { this.constructorRef = it }

            // Arguments are the routes value, the mask, and null for the marker parameter.
            localConstructor.newInstance(
                routes,
                mask0,
                null
            )
        }
    }

    /**
     * Throws on a null value; routes is written even when it is null.
     */
    override fun toJson(writer: JsonWriter, value_: MyRouteGetResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("routes")
        nullableListOfRouteBeanAdapter.toJson(writer, value_.routes)
        writer.endObject()
    }
}
