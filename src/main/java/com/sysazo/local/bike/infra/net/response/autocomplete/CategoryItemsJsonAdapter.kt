/*
 * Reads and writes CategoryItems JSON through Moshi, using a String adapter for name and two
 * List<CategoryItem> adapters: one for the required categories and one for the optional children.
 * fromJson requires name and categories to be present and non-null. It throws as soon as either
 * arrives as null, and again at the end if either never appeared. Only children, the one parameter
 * with a default, is tracked in the bit mask that chooses between the direct constructor and the
 * reflective defaults constructor, which is cached in constructorRef. Unknown keys are skipped,
 * and toJson writes all three names in order.
 */
package com.sysazo.local.bike.infra.net.response.autocomplete

import com.sysazo.local.bike.data.CategoryItem
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [CategoryItems] に対してJsonパースを行うためのクラス。
 * コード自動生成コマンドによって生成されたもの。
 */
class CategoryItemsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryItems>() {
    /**
     * selectName maps name to 0, categories to 1 and children to 2, and returns -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "categories", "children")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val listOfCategoryItemAdapter: JsonAdapter<List<CategoryItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CategoryItem::class.java
            ),
            emptySet(),
            "categories"
        )

    private val nullableListOfCategoryItemAdapter: JsonAdapter<List<CategoryItem>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CategoryItem::class.java
            ),
            emptySet(),
            "children"
        )

    override fun fromJson(reader: JsonReader): CategoryItems
    {
        var name: String? = null
        var categories: List<CategoryItem>? = null
        var children: List<CategoryItem>? = null
        // Bit 2 stands for children, the third constructor parameter; name and categories have no
        // default, so their bits are never cleared.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                0 ->
                {
                    name = stringAdapter.fromJson(reader)
                    if( name == null )
                    {
                        // An explicit JSON null for name fails at once instead of waiting for the
                        // end of the object.
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                1 ->
                {
                    categories = listOfCategoryItemAdapter.fromJson(reader)
                    if( categories == null )
                    {
                        throw Util.unexpectedNull(
                            "categories",
                            "categories",
                            reader
                        )
                    }
                }

                2 ->
                {
                    children = nullableListOfCategoryItemAdapter.fromJson(reader)
                    // -5 is every bit except bit 2, so -1 and -5 = -5 records that children was
                    // seen.
                    mask0 = mask0 and -5
                }

                -1 ->
                {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal to -5 only when children was present; a missing name or categories still throws
        // missingProperty in either branch.
        return if( mask0 == -5 )
        {
            CategoryItems(
                name = name ?: throw Util.missingProperty("name", "name", reader),
                categories = categories ?: throw Util.missingProperty(
                    "categories",
                    "categories",
                    reader
                ),
                children = children,
            )
        }
        else
        {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<CategoryItems> =
                this.constructorRef
                    ?: CategoryItems::class.java.getDeclaredConstructor(
                        String::class.java,
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // With children absent, mask0 stays -1, so bit 2 is set and the defaults constructor
            // gives children its default null; name and categories are passed unchanged.
            localConstructor.newInstance(
                name ?: throw Util.missingProperty("name", "name", reader),
                categories ?: throw Util.missingProperty(
                    "categories",
                    "categories",
                    reader
                ),
                children,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CategoryItems?
    ) {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("categories")
        listOfCategoryItemAdapter.toJson(writer, value_.categories)
        writer.name("children")
        nullableListOfCategoryItemAdapter.toJson(writer, value_.children)
        writer.endObject()
    }

    /**
     * The capacity 35 equals the length of the built string.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(").append("CategoryItems").append(')') }

    @Volatile
    private var constructorRef: Constructor<CategoryItems>? = null
}
