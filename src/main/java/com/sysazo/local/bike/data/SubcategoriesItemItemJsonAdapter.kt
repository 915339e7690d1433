/*
 * Converts JSON objects to and from SubcategoriesItemItem, whose four string fields are all
 * optional and default to null. fromJson reads each known key through one shared nullable string
 * adapter and clears that key's bit in a mask. If every key appeared, it calls the primary
 * constructor; otherwise the cached Kotlin default-argument constructor receives the mask and
 * fills in the rest. Absent keys and explicit JSON nulls both end up as null, because the declared
 * defaults are null.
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
 * JSON <-> SubcategoriesItemItem のアダプタ
 */
class SubcategoriesItemItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubcategoriesItemItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "level",
        "name",
        "ruby",
    )

    @Volatile
    private var constructorRef: Constructor<SubcategoriesItemItem>? = null

    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.getViewModel(moshi, String::class.java, "code", "adapter(...)")

    override fun fromJson(reader: JsonReader): SubcategoriesItemItem {
        // Bits 1, 2, 4 and 8 stand for code, level, name and ruby; a bit still set at the end
        // means that field uses its default.
        var mask: Int = -1
        var code: String? = null
        var level: String? = null
        var name: String? = null
        var ruby: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 1.inv()
                }

                1 -> {
                    level = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 2.inv()
                }

                2 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 4.inv()
                }

                3 -> {
                    ruby = this.nullableStringAdapter.fromJson(reader)
                    mask = (mask) and 8.inv()
                }
            }
        }
        reader.endObject()
        // -1 with the four low bits cleared is -16, which means every key was read. For example,
        // with only code and ruby present, -1 & ~1 & ~8 = -10, so level and name take their
        // defaults.
        if (mask == -16) {
            return SubcategoriesItemItem(
                code,
                level,
                name,
                ruby,
            )
        } else {
            // Some fields were absent: use the constructor that applies the default values
            var constructor: Constructor<SubcategoriesItemItem>? = this.constructorRef
            if (constructor == null) {
                // The four String slots come first, then the Int mask, then the marker type that
                // Kotlin appends to default-argument constructors.
                val parameterTypes = arrayOf(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                constructor = SubcategoriesItemItem::class.java.getDeclaredConstructor(*parameterTypes)
                this.constructorRef = constructor
            }
            // The final null occupies the marker slot.
            return constructor.newInstance(code, level, name, ruby, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: SubcategoriesItemItem?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("code")
        this.nullableStringAdapter.toJson(writer, value_.code)
        writer.name("level")
        this.nullableStringAdapter.toJson(writer, value_.level)
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("ruby")
        this.nullableStringAdapter.toJson(writer, value_.ruby)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the length of the returned name.
        return TextBuilder.newStringWithCapacity(43, "GeneratedJsonAdapter(SubcategoriesItemItem)")
    }
}
