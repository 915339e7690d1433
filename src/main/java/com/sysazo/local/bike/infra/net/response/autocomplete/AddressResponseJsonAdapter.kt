/*
 * Reads and writes AddressResponse JSON through Moshi, passing the count and items values to
 * adapters that are obtained from the Moshi instance in the constructor. fromJson walks the
 * object's keys, keeps the two it knows and skips all others. It records in a bit mask which of
 * the two keys appeared. When both appeared it calls the constructor directly; otherwise it calls
 * the Kotlin defaults constructor through reflection and caches that lookup in constructorRef for
 * later calls. toJson writes both names in a fixed order and rejects a null value.
 */
package com.sysazo.local.bike.infra.net.response.autocomplete

import com.sysazo.local.bike.data.Count
import com.sysazo.local.bike.data.address.AddressItemForAutocomplete
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [AddressResponse] に対してJsonパースを行うためのクラス。
 * コード自動生成コマンドによって生成されたもの。
 */
class AddressResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddressResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("count", "items")

    private val nullableCountAdapter: JsonAdapter<Count?> =
        moshi.adapter(Count::class.java, emptySet(), "count")

    private val nullableListOfAddressItemForAutocompleteAdapter:
        JsonAdapter<List<AddressItemForAutocomplete>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                AddressItemForAutocomplete::class.java
            ),
            emptySet(),
            "items"
        )

    override fun fromJson(reader: JsonReader): AddressResponse
    {
        var count: Count? = null
        var items: List<AddressItemForAutocomplete>? = null
        // Starts with every bit set, and each key read clears its own bit: bit 0 stands for count
        // and bit 1 for items. For example, reading only count gives -1 and -2 = -2.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext())
        {
            when (reader.selectName(options))
            {
                0 ->
                {
                    count = nullableCountAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 ->
                {
                    items = nullableListOfAddressItemForAutocompleteAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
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
        // -4 is -1 with bits 0 and 1 cleared, which means both keys were present, even if their
        // values were JSON null.
        return if( mask0 == -4 )
        {
            AddressResponse(
                count = count,
                items = items,
            )
        }
        else
        {
            // Reflectively invoke the synthetic defaults constructor.
            val localConstructor: Constructor<AddressResponse> =
                this.constructorRef
                    ?: AddressResponse::class.java.getDeclaredConstructor(
                        Count::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            // Bits still set in mask0 tell the defaults constructor which parameters to replace
            // with their default null, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                count,
                items,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: AddressResponse?
    ) {
        if (value_ == null)
        {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("count")
        nullableCountAdapter.toJson(writer, value_.count)
        writer.name("items")
        nullableListOfAddressItemForAutocompleteAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("AddressResponse").append(')') }

    @Volatile
    private var constructorRef: Constructor<AddressResponse>? = null
}
