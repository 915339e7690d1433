/*
 * Converts Provider objects to and from JSON objects with the keys "name" and "id", both read and
 * written through one nullable String adapter. fromJson records the keys it saw in a bitmask. If
 * both keys are present it calls the two-argument constructor. Otherwise it calls a reflectively
 * found constructor that applies the null defaults for the missing keys, and caches that
 * constructor.
 */
package com.sysazo.local.bike.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProviderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Provider>() {
    /**
     * Index 0 is "name" and index 1 is "id"; the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    @Volatile
    private var constructorRef: Constructor<Provider>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Provider").append(')')
    }

    override fun fromJson(reader: JsonReader): Provider {
        reader.beginObject()
        
        var name: String? = null
        var id: String? = null
        // Bit 0 is cleared when "name" is read and bit 1 when "id" is read, including when the
        // value is JSON null.
        var mask = -1
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both keys appeared. For input of {"id":"a"} the mask stays 0xfffffffe,
        // so name falls to its default of null.
        if (mask == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return Provider(name, id)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Provider> = this.constructorRef ?:
                Provider::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(name, id, mask, null)
        }
    }

    /**
     * Both names are always written; null values appear in the output only if the writer
     * serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Provider?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
