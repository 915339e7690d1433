/*
 * Converts StrongWindBridgeList to and from a JSON object with one "items" key. fromJson decodes
 * that key through a list adapter built once from Moshi, and records in a bit mask whether the key
 * appeared. The mask then picks either the plain constructor or a cached reflective defaults
 * constructor. toJson writes the key back through the same adapter.
 */
package com.sysazo.local.bike.data.startupinfo

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StrongWindBridgeListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StrongWindBridgeList>() {

    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfStrongWindBridgeAdapter: JsonAdapter<List<StrongWindBridge>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                StrongWindBridge::class.java
            ),
            emptySet(), "items"
        )

    @Volatile
    private var constructorRef: Constructor<StrongWindBridgeList>? = null

    override fun fromJson(reader: JsonReader): StrongWindBridgeList {
        var items: List<StrongWindBridge>? = null

        // All bits start set, and bit 0 is cleared once "items" is read, so -1 means the key never
        // appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    items = nullableListOfStrongWindBridgeAdapter.fromJson(reader)
                    // -1 and 0xfffffffe gives -2; a repeated key just overwrites items.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are dropped together with their whole value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"items":[]} ends at -2 and uses the direct constructor, while {} ends at -1
        // and takes the defaults path.
        if (mask0 == 0xfffffffe.toInt()) {
            return StrongWindBridgeList(
                items
            )
        } else {
            // Missing fields fall back to the synthetic defaults constructor
            val localConstructor: Constructor<StrongWindBridgeList> =
                this.constructorRef ?: StrongWindBridgeList::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // With bit 0 set, the defaults constructor fills items with its default, null; the
            // last argument fills the marker parameter.
            return localConstructor.newInstance(
                items,
                mask0,
                null
            )
        }
    }


    override fun toJson(writer: JsonWriter, value: StrongWindBridgeList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        nullableListOfStrongWindBridgeAdapter.toJson(writer, value.items)
        writer.endObject()
    }


    override fun toString(): String {
        // 42 is the exact length of "GeneratedJsonAdapter(StrongWindBridgeList)".
        return buildString(42) {
            append("GeneratedJsonAdapter(").append("StrongWindBridgeList")
            append(')')
        }
    }
}
