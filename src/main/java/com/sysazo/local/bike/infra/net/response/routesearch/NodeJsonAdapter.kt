/*
 * Reads and writes Node objects as JSON through Moshi, using one string adapter for both the id
 * and name keys. fromJson records which keys appeared in a bit mask. It builds the Node directly
 * when both keys appeared, and otherwise uses a reflected default-arguments constructor that is
 * looked up once and cached.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NodeJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Node>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * Serves both keys, since both properties are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    @Volatile
    private var constructorRef: Constructor<Node>? = null

    override fun fromJson(reader: JsonReader): Node {
        return reader.run {
            var id: String? = null
            var name: String? = null
            // Bit 0 stands for id and bit 1 for name; reading either key clears its bit.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> { skipName(); skipValue() }
                    0 -> { id = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (0xfffffffe).toInt() }
                    1 -> { name = nullableStringAdapter.fromJson(reader); mask0 = mask0 and (0xfffffffd).toInt() }
                }
            }
            endObject()
            // Example: {"name":"x"} leaves bit 0 set, giving mask 0xfffffffd, so the reflected
            // constructor supplies the default for id.
            if (mask0 == (0xfffffffc).toInt()) {
                Node(id, name)
            } else {
                // Some fields were absent: the synthetic default-arguments constructor fills them in
                val localConstructor = constructorRef ?:
                    Node::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
                localConstructor.newInstance(id, name, mask0, null)
            }
        }
    }

    /**
     * Accepts non-null input only; both keys go to the string adapter even when the property is
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: Node?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("id"); nullableStringAdapter.toJson(writer, value_.id)
            name("name"); nullableStringAdapter.toJson(writer, value_.name)
            endObject()
        }
    }

    override fun toString(): String = buildString(26) { append("GeneratedJsonAdapter(").append("Node").append(')') }
}
