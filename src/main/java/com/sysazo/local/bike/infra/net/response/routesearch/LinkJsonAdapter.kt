/*
 * Reads and writes Link objects as JSON through Moshi. fromJson collects id, name and destination
 * and marks each key it sees in a bit mask. It calls the three-argument constructor when all three
 * keys were present, and otherwise a reflected default-arguments constructor cached in
 * constructorRef. Nested destination objects go to the Node adapter supplied by Moshi, and toJson
 * writes the keys in the same order.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Link>() {

    /**
     * selectName returns indexes 0 to 2 for id, name and destination.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "destination")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableNodeAdapter: JsonAdapter<Node?> = moshi.adapter(Node::class.java, emptySet(), "destination")

    /**
     * Filled on the first Link that is missing a key, and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<Link>? = null

    override fun fromJson(reader: JsonReader): Link {
        return reader.run {
            var id: String? = null
            var name: String? = null
            var destination: Node? = null
            // Bits 0 to 2 stand for the three keys; a key read with a null value still clears its
            // bit.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> { skipName(); skipValue() }
                    0 -> { id = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (0xfffffffe).toInt() }
                    1 -> { name = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (0xfffffffd).toInt() }
                    2 -> { destination = nullableNodeAdapter.fromJson(reader); mask0 = mask0 and (0xfffffffb).toInt() }
                }
            }
            endObject()
            // Example: {"id":"a"} leaves bits 1 and 2 set, giving mask 0xfffffff9, so name and
            // destination take their defaults.
            if (mask0 == (0xfffffff8).toInt()) {
                Link(id, name, destination)
            } else {
                // Some fields were absent: the synthetic default-arguments constructor fills them in
                val localConstructor = constructorRef ?:
                    Link::class.java.getDeclaredConstructor(String::class.java, String::class.java, Node::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
                // The trailing null fills the constructor-marker parameter.
                localConstructor.newInstance(id, name, destination, mask0, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Link?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id"); nullableStringAdapter.toJson(writer, value_.id)
            name("name"); nullableStringAdapter.toJson(writer, value_.name)
            name("destination"); nullableNodeAdapter.toJson(writer, value_.destination)
            endObject()
        }
    }

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Link").append(')') }
}
