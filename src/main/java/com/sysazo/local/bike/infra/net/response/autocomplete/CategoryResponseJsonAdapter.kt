/*
 * Reads and writes CategoryResponse JSON through Moshi, passing the items value to a
 * List<CategoryItems> adapter from the Moshi instance. fromJson keeps only the items key, skips
 * any other, and notes in a bit mask whether items appeared. If it did, the constructor is called
 * directly; otherwise the reflective defaults constructor, cached in constructorRef, supplies the
 * default. toJson writes the single items name and rejects a null value.
 */
package com.sysazo.local.bike.infra.net.response.autocomplete

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [CategoryResponse] に対してJsonパースを行うためのクラス。
 * コード自動生成コマンドによって生成されたもの。
 */
class CategoryResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CategoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")

    private val nullableListOfCategoryItemsAdapter: JsonAdapter<List<CategoryItems>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CategoryItems::class.java
            ),
            emptySet(),
            "items"
        )

    override fun fromJson(reader: JsonReader): CategoryResponse
    {
        var items: List<CategoryItems>? = null
        // Bit 0 stands for items; -1 and -2 = -2 clears it once the key is read, even when its
        // value is JSON null.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                0 ->
                {
                    items = nullableListOfCategoryItemsAdapter.fromJson(reader)
                    mask0 = mask0 and -2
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
        // -2 means items was present, so no default is needed.
        return if( mask0 == -2 )
        {
            CategoryResponse(
                items = items,
            )
        }
        else
        {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<CategoryResponse> =
                this.constructorRef
                    ?: CategoryResponse::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // Reached only when items was absent; mask0 is still -1, so bit 0 asks for the default
            // null.
            localConstructor.newInstance(
                items,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CategoryResponse?
    ) {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("items")
        nullableListOfCategoryItemsAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("CategoryResponse").append(')') }

    @Volatile
    private var constructorRef: Constructor<CategoryResponse>? = null
}
