/*
 * Converts LinkBack objects to and from JSON objects with the keys "pc", "smartphone" and "phone",
 * each read and written through one nullable String adapter. fromJson records in a bitmask which
 * keys it saw. When all three keys are present it calls the three-argument constructor. Otherwise
 * it uses a constructor found by reflection that takes the mask, and caches that constructor for
 * later calls.
 */
package com.sysazo.local.bike.data

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkBackJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LinkBack>() {
    /**
     * The order of these keys fixes the selectName indices 0, 1 and 2 handled below, so reordering
     * them breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pc", "smartphone", "phone")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "pc")

    /**
     * Filled by the first decode that lacks a key and reused afterwards; Volatile makes the stored
     * reference visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<LinkBack>? = null

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("LinkBack").append(')')
    }

    override fun fromJson(reader: JsonReader): LinkBack {
        reader.beginObject()
        
        var pc: String? = null
        var smartphone: String? = null
        var phone: String? = null
        // The mask starts with all bits set, and reading a key clears its bit: pc is bit 0,
        // smartphone bit 1 and phone bit 2. A bit is cleared even when the value is JSON null, so
        // an explicit null is kept rather than replaced by a default.
        var mask = -1
        
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    pc = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    smartphone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    phone = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared. For input containing only "pc", the
        // mask stays 0xfffffffe, so smartphone and phone take the constructor defaults.
        if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return LinkBack(pc, smartphone, phone)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LinkBack> = this.constructorRef ?:
                LinkBack::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            return localConstructor.newInstance(pc, smartphone, phone, mask, null)
        }
    }

    /**
     * All three names are always written; whether null values appear in the output depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LinkBack?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pc")
        nullableStringAdapter.toJson(writer, value_.pc)
        writer.name("smartphone")
        nullableStringAdapter.toJson(writer, value_.smartphone)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
