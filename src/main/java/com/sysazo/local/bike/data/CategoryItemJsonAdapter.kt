/*
 * Reads and writes CategoryItem as a JSON object with five optional names, one of which holds a
 * nested list of categories. fromJson gathers the values and keeps a bitmask of which names
 * appeared. It builds the object through the plain constructor when all five appeared and through
 * a cached reflective defaults constructor otherwise. toJson writes all five names in a fixed
 * order.
 */
package com.sysazo.local.bike.data

import java.lang.reflect.Constructor

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import app.text.ViewModelLookup
import app.text.ViewModelTypeLookup

@Suppress("unused")
public class CategoryItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryItem>() {
    /**
     * The position of each name here is the branch number from selectName below, so the order must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "level",
            "name",
            "ruby",
            "categories")

    /**
     * One nullable string adapter serves code, level, name and ruby alike.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.lookup(moshi, String::class.java,
            "code", "adapter(...)")

    /**
     * Child categories are read and written through this list adapter, so nested objects pass
     * through it at every level of the tree.
     */
    private val nullableListOfCategoryItemAdapter: JsonAdapter<List<CategoryItem>?> =
            ViewModelTypeLookup.lookup(moshi, Types.newParameterizedType(List::class.java, CategoryItem::class.java),
            "categories", "adapter(...)")

    /**
     * Caches the defaults constructor after the first partial object, so later partial objects
     * skip the reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CategoryItem>? = null

    public override fun fromJson(reader: JsonReader): CategoryItem = reader.run {
        var code: String? = null
        var level: String? = null
        var name: String? = null
        var ruby: String? = null
        var categories: List<CategoryItem>? = null
        // Bits 0 to 4 stand for code, level, name, ruby and categories; each starts set and is
        // cleared when its name is read.
        var mask0 = -1

        // Begin the object and read its names one by one.
        beginObject()
        while (hasNext()) {
            // Unknown names are skipped, and a repeated name keeps its last value.
            when (selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    level = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    ruby = nullableStringAdapter.fromJson(this)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    categories = nullableListOfCategoryItemAdapter.fromJson(this)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        endObject()
        // All five bits cleared leaves 0xffffffe0, meaning every field was supplied and no
        // defaults are needed.
        if (mask0 == 0xffffffe0.toInt()) {
            // All parameters with reflection-compatible signature are present,
            // use the on-stack defaults for the others.
            return@run CategoryItem(
                    code = code,
                    level = level,
                    name = name,
                    ruby = ruby,
                    categories = categories
            )
        } else {
            // If only "code" and "name" arrive, mask0 is -1 with bits 0 and 2 cleared, giving
            // 0xfffffffa, so level, ruby and categories take their declared defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?:
                    CategoryItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                constructorRef = it }
            return@run localConstructor.newInstance(
                    code,
                    level,
                    name,
                    ruby,
                    categories,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null argument is rejected, and all five names are always written, including null ones.
     */
    public override fun toJson(writer: JsonWriter, value_: CategoryItem?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("code")
            nullableStringAdapter.toJson(this, value_.code)
            name("level")
            nullableStringAdapter.toJson(this, value_.level)
            name("name")
            nullableStringAdapter.toJson(this, value_.name)
            name("ruby")
            nullableStringAdapter.toJson(this, value_.ruby)
            name("categories")
            nullableListOfCategoryItemAdapter.toJson(this, value_.categories)
            endObject()
        }
    }

    /**
     * 34 is the exact length of "GeneratedJsonAdapter(CategoryItem)": 21 + 12 + 1.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CategoryItem").append(')')
    }
}
