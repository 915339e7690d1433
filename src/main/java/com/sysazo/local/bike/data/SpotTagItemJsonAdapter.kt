/*
 * Converts JSON objects to and from SpotTagItem through three nullable string keys, "provider",
 * "name" and "id", which share one string adapter. fromJson matches each key to its index in
 * options, reads the value, and clears that key's bit in a mask, so the mask records which keys
 * appeared. If all three appeared, it calls the primary constructor. Otherwise it looks up the
 * Kotlin default-argument constructor once, caches it, and passes it the mask so that missing
 * fields take their declared defaults.
 */
package com.sysazo.local.bike.data

import java.lang.reflect.Constructor
import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON <-> SpotTagItem のアダプタ
 */
class SpotTagItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpotTagItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "provider",
        "name",
        "id",
    )

    @Volatile
    private var constructorRef: Constructor<SpotTagItem>? = null

    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.getViewModel(moshi, String::class.java, "provider", "adapter(...)")

    override fun fromJson(reader: JsonReader): SpotTagItem {
        // All bits start set, and each key that is read clears its bit (1, 2 or 4); a bit still
        // set at the end tells the constructor to use the default for that field.
        var mask: Int = -1
        var provider: String? = null
        var name: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra JSON fields do
                    // not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated key overwrites the earlier value; an explicit JSON null is stored
                    // as null and still counts as present.
                    provider = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 1.inv()
                }

                1 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 2.inv()
                }

                2 -> {
                    id = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 4.inv()
                }
            }
        }
        reader.endObject()
        // -1 with bits 1, 2 and 4 cleared is -8, which means every key was read. For example, JSON
        // with only "name" gives -3, which leaves provider and id to their defaults.
        if (mask == -8) {
            return SpotTagItem(
                provider,
                name,
                id,
            )
        } else {
            // Some fields were absent: use the constructor that applies the default values
            var constructor: Constructor<SpotTagItem>? = this.constructorRef
            if (constructor == null) {
                val parameterTypes = arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructor = SpotTagItem::class.java.getDeclaredConstructor(*parameterTypes)
                this.constructorRef = constructor
            }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER slot.
            return constructor.newInstance(provider, name, id, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SpotTagItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("provider")
        this.nullableStringAdapter.toJson(writer, value_.provider)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("id")
        this.nullableStringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the length of the returned name.
        return TextBuilder.newStringWithCapacity(33, "GeneratedJsonAdapter(SpotTagItem)")
    }
}
