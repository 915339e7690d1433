/*
 * Converts ContentsResponse<T> to and from JSON through Moshi, using adapters for count, items and
 * result that are looked up once in the constructor. fromJson records which keys appeared in a
 * bitmask. When all three keys are present it calls the primary constructor; otherwise it calls a
 * reflected defaults constructor, cached for later calls, so absent fields take their declared
 * defaults.
 */
package com.sysazo.local.bike.data

import java.lang.reflect.Constructor
import java.lang.reflect.Type

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull

class ContentsResponseJsonAdapter<T>(
    moshi: Moshi,
    types: Array<Type>,
) : JsonAdapter<ContentsResponse<T>>() {

    /**
     * Exactly one type argument, the one for T, is accepted; the types[0] lookups below rely on
     * this.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns a position in this list, so this order decides which branch in fromJson
     * handles each key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "items",
        "result"
    )

    private val countAdapter: JsonAdapter<Count> = moshi.adapter(Count::class.java, emptySet(),
        "count")

    private val listOfTNullableAnyAdapter: JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "items")

    /**
     * Uses the same type argument for the nested result, so the response shape can repeat inside
     * itself.
     */
    private val nullableContentsResponseOfTNullableAnyAdapter: JsonAdapter<ContentsResponse<T>> =
        moshi.adapter(Types.newParameterizedType(ContentsResponse::class.java, types[0]), emptySet(),
            "result")

    override fun toString(): String = "GeneratedJsonAdapter(ContentsResponse)"

    override fun fromJson(reader: JsonReader): ContentsResponse<T> {
        var count_: Count? = null
        var items: List<T>? = null
        var result: ContentsResponse<T>? = null
        // Every bit starts set, and each key found clears its own bit: count clears bit 0, items
        // bit 1 and result bit 2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed so the loop can move on.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count_ = countAdapter.fromJson(reader)
                // An explicit JSON null for count is rejected rather than replaced by the default.
                if (count_ == null) throw unexpectedNull("count", "count",
                    reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    items = listOfTNullableAnyAdapter.fromJson(reader)
                if (items == null) throw unexpectedNull("items", "items",
                    reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // Unlike count and items, a null result is accepted, so no check follows.
                    result = nullableContentsResponseOfTNullableAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // All three low bits cleared means every key was present: -1 with bits 0 to 2 cleared is
        // 0xfffffff8.
        if (mask0 == 0xfffffff8.toInt()) {
            return ContentsResponse<T>(
                count = count_!!,
                items = items!!,
                result = result
            )
        } else {
            // Some key was missing, so the mask goes to the defaults constructor, whose set bits
            // select defaults. For {"items":[]} the mask is 0xfffffffd, so count becomes
            // Count(total = 0) and result stays null. The trailing null fills the marker
            // parameter.
            @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
            return (this.constructorRef ?: (ContentsResponse::class.java.getDeclaredConstructor(Count::class.java,
                List::class.java, ContentsResponse::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER) as Constructor<ContentsResponse<T>>).also { this.constructorRef =
                    it }).newInstance(
                count_,
                items,
                result,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ContentsResponse<T>?) {
        // Null values are refused; callers that need nulls must wrap this adapter with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("count")
        countAdapter.toJson(writer, value.count)
        writer.name("items")
        listOfTNullableAnyAdapter.toJson(writer, value.items)
        writer.name("result")
        nullableContentsResponseOfTNullableAnyAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * Filled on first use; if two threads race, each looks up and stores an equivalent
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ContentsResponse<T>>? = null
}
