/*
 * Reads and writes TouringRoadSearchResponse as a JSON object with count and items. Each
 * TouringRoadItem in the list is parsed by that type's own adapter. fromJson records in a two-bit
 * mask which fields appeared. When both appeared it uses the primary constructor. Otherwise the
 * reflective defaults constructor fills in what is missing, so an absent items key becomes an
 * empty list.
 */
package com.sysazo.local.bike.data.touringroad

import com.sysazo.local.bike.data.Count
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TouringRoadSearchResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TouringRoadSearchResponse>() {

    /**
     * fromJson matches on these indexes, so their order must stay in step with its branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "count",
        "items"
    )

    private val nullableCountAdapter: JsonAdapter<Count?> = moshi.adapter(Count::class.java, emptySet(), "count")

    /**
     * Parsing the list runs the TouringRoadItem adapter once for each element, so any error in an
     * item fails the whole response.
     */
    private val listOfTouringRoadItemAdapter: JsonAdapter<List<TouringRoadItem>> =
        moshi.adapter(Types.newParameterizedType(
                List::class.java,
                TouringRoadItem::class.java
            ), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<TouringRoadSearchResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(TouringRoadSearchResponse)"

    override fun fromJson(reader: JsonReader): TouringRoadSearchResponse {
        // Each bit cleared here marks a property with a default value that was present in the JSON.
        var mask0 = -1
        var count: Count? = null
        var items: List<TouringRoadItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    count = nullableCountAdapter.fromJson(reader)
                    // A JSON null for count is accepted and clears the bit, so the result holds
                    // null.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    items = listOfTouringRoadItemAdapter.fromJson(reader)
                    // items may be omitted but not sent as null; an explicit null throws here.
                    if (items == null) {
                        throw Util.unexpectedNull("items", "items", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        // -4 is -1 with bits 1 and 2 cleared, meaning both count and items appeared.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used.
        if (mask0 == -4) {
            // items is non-null here, since bit 2 is cleared only after the null check, so the
            // cast cannot fail.
            return TouringRoadSearchResponse(
                count = count,
                items = items as List<TouringRoadItem>,
            )
        } else {
            // For example, {"count":{...}} alone gives a mask of -1 and not 1 = -2, so this path
            // runs and items becomes the default emptyList().
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                constructorRef = TouringRoadSearchResponse::class.java.getDeclaredConstructor(
                    Count::class.java, List::class.java, Int::class.javaPrimitiveType!!,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // The trailing null fills the marker parameter, and the mask selects which defaults
            // apply.
            val localResultInstance =
                constructorRef.newInstance(count, items, mask0, null)
            return localResultInstance
        }
    }

    override fun toJson(writer: JsonWriter, value_: TouringRoadSearchResponse?) {
        // Null responses are refused; wrap the adapter with nullSafe to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both names are always written, including count when it is null.
        writer.beginObject()
        writer.name("count")
        nullableCountAdapter.toJson(writer, value_.count)
        writer.name("items")
        listOfTouringRoadItemAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
