/*
 * Reads and writes AvoidTunnelList as a JSON object with one optional key, items, decoded through
 * a list adapter for AvoidTunnel obtained from Moshi. Unknown keys are skipped, and the reflective
 * default-filling constructor is used only when items never appeared.
 */
package com.sysazo.local.bike.data.startupinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AvoidTunnelListJsonAdapter(moshi: Moshi) : JsonAdapter<AvoidTunnelList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    private val nullableListOfAvoidTunnelAdapter: JsonAdapter<List<AvoidTunnel>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AvoidTunnel::class.java), emptySet(), "items")
    @Volatile
    private var constructorRef: Constructor<AvoidTunnelList>? = null

    override fun toString(): String = "GeneratedJsonAdapter(AvoidTunnelList)"

    override fun fromJson(reader: JsonReader): AvoidTunnelList {
        var items: List<AvoidTunnel>? = null
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    items = nullableListOfAvoidTunnelAdapter.fromJson(reader)
                    // Clearing bit 0 marks items as present even if its value was JSON null.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // -2 means the key was read, so the plain constructor takes items as is; an input with no
        // items key keeps mask0 at -1 and gets the default, null.
        if (mask0 == -2) {
            return AvoidTunnelList(items)
        }
        val localConstructor: Constructor<AvoidTunnelList>? = constructorRef
        return if (localConstructor == null) {
            // Looked up once and stored in the volatile constructorRef for later calls.
            val constructor = AvoidTunnelList::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor.newInstance(items, mask0, null)
        } else {
            localConstructor.newInstance(items, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AvoidTunnelList?) {
        // A null value throws here instead of writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfAvoidTunnelAdapter.toJson(writer, value_.items)

        writer.endObject()
    }
}
