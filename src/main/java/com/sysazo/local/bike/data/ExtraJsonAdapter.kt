/*
 * Reads and writes Extra as a JSON object with the keys code, name and subcategories, passing each
 * value to an adapter obtained once at construction. fromJson records in a bitmask which keys
 * appeared. When a key is absent, the Kotlin defaults constructor is used, found by reflection and
 * cached. toJson emits the three names in a fixed order and rejects a null Extra.
 */
package com.sysazo.local.bike.data

import app.text.TextBuilder
import app.text.ViewModelLookup
import app.text.ViewModelTypeLookup

import java.lang.reflect.Constructor

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class ExtraJsonAdapter(moshi: Moshi) : JsonAdapter<Extra>() {
    /**
     * Option indices 0, 1 and 2 follow this key order and are the branch values that fromJson
     * matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "subcategories")

    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapter(moshi, String::class.java, "code", "adapter(...)")

    private val nullableListOfNullableListOfNullableSubcategoriesItemItemAdapter: JsonAdapter<List<List<SubcategoriesItemItem?>?>?> = ViewModelTypeLookup.adapter(moshi, Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, SubcategoriesItemItem::class.java)), "subcategories", "adapter(...)")

    /**
     * Volatile so that a constructor cached by one thread is seen by others; a race only repeats
     * the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Extra>? = null

    override fun toString(): String = TextBuilder.newStringWithCapacity(27, "GeneratedJsonAdapter(Extra)")

    override fun fromJson(reader: JsonReader): Extra {
        // Starts with every bit set, and each key found clears its own bit: 0x01 for code, 0x02
        // for name, 0x04 for subcategories.
        var i: Int = -1
        reader.beginObject()
        var code: String? = null
        var name: String? = null
        var subcategories: List<List<SubcategoriesItemItem?>?>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0x00 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    i = i and 0x01.inv()
                }

                0x01 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    i = i and 0x02.inv()
                }

                0x02 -> {
                    subcategories = nullableListOfNullableListOfNullableSubcategoriesItemItemAdapter.fromJson(reader)
                    i = i and 0x04.inv()
                }

                -1 -> {
                    // An unknown key is skipped together with its value, so reading continues with
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        when (i) {
            // Clearing all three bits leaves 0xFFFFFFF8, meaning every key was present, so the
            // plain constructor is used; an explicit JSON null still counts as present.
            0xFFFFFFF8.toInt() -> return Extra(
                    code = code,
                    name = name,
                    subcategories = subcategories,
            )
            else -> {
                // Otherwise the mask tells the defaults constructor which parameters take their
                // defaults; if only code was present, i is -1 with bit 0 cleared, which is -2, so
                // name and subcategories use defaults.
                val localConstructor: Constructor<Extra> = this.constructorRef ?: Extra::class.java.getDeclaredConstructor(String::class.java, String::class.java, List::class.java, kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
                return localConstructor.newInstance(code, name, subcategories, i, null)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: Extra?) {
        if (value_ == null) {
            // A null Extra is refused here; wrapping the adapter with nullSafe is how callers
            // allow null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("subcategories")
        nullableListOfNullableListOfNullableSubcategoriesItemItemAdapter.toJson(writer, value_.subcategories)
        writer.endObject()
    }
}
