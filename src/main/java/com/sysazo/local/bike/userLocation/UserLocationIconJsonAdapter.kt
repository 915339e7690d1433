/*
 * Converts UserLocationIcon to and from a JSON object whose only key, "list", holds an array of
 * UserLocationIconData. The array itself is handled by a list adapter fetched once, when this
 * adapter is built. fromJson skips unknown keys, rejects an explicit null for "list", and throws
 * if the key never appears. toJson writes just that key, and throws when given null.
 */
package com.sysazo.local.bike.userLocation

import app.text.TextBuilder
import app.text.ViewModelTypeLookup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class UserLocationIconJsonAdapter(moshi: Moshi) : JsonAdapter<UserLocationIcon>() {

    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * The requested type is a parameterised MutableList of UserLocationIconData, which maps to
     * java.util.List, and this adapter exposes it as a read-only List.
     */
    private val listAdapter: JsonAdapter<List<UserLocationIconData>> =
        ViewModelTypeLookup.getViewModel(
            moshi,
            Types.newParameterizedType(
                MutableList::class.java,
                UserLocationIconData::class.java
            ), "list", "adapter(...)"
        )

    override fun fromJson(reader: JsonReader): UserLocationIcon? {
        reader.beginObject()
        var list: List<UserLocationIconData>? = null
        while (true) {
            if (reader.hasNext()) {
                val index = reader.selectName(options)
                when (index) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                        continue
                    }
                    0 -> {
                        // If "list" appears more than once, the last array read is the one kept.
                        val content = listAdapter.fromJson(reader)
                        if (content == null) {
                            throw Util.unexpectedNull("list", "list", reader)
                        }

                        list = content
                        continue
                    }
                    else -> continue
                }
            }
            reader.endObject()

            // An empty array still gives a non-null list, so {"list": []} builds a
            // UserLocationIcon with no entries. Only an absent key throws.
            if (list != null) {
                return UserLocationIcon(list)
            } else {
                throw Util.missingProperty("list", "list", reader)
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserLocationIcon?) {
        value_?.let {
            writer.beginObject()
            writer.name("list")
            listAdapter.toJson(writer,it.list)
            writer.endObject()
        } ?: run {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    }

    override fun toString(): String {
        // 38 is the length of the text passed with it.
        return TextBuilder.newStringWithCapacity(38, "GeneratedJsonAdapter(UserLocationIcon)")
    }
}
