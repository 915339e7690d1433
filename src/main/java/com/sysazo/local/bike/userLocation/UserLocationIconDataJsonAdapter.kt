/*
 * Converts UserLocationIconData to and from a JSON object with nine keys. The constructor obtains
 * one adapter per value type from the Moshi instance through ViewModelLookup and
 * ViewModelTypeLookup, and both directions reuse them: the five strings share stringAdapter, while
 * dlCount and point share intAdapter. fromJson accepts keys in any order and collects them in
 * nullable locals before checking that all are present. toJson always writes all nine keys in a
 * fixed order.
 */
package com.sysazo.local.bike.userLocation

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.text.TextBuilder
import app.text.ViewModelLookup
import app.text.ViewModelTypeLookup

class UserLocationIconDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserLocationIconData>() {
    /**
     * selectName returns the position in this list, 0 for itemGroup through 8 for point, and -1
     * for any other key. The when branches in fromJson depend on this order.
     */
    val options = JsonReader.Options.of(
        "itemGroup",
        "itemGroupName",
        "new",
        "itemType",
        "dlCount",
        "description",
        "category",
        "items",
        "point"
    )

    val stringAdapter: JsonAdapter<String> =
        ViewModelLookup.getViewModel(moshi, String::class.java, "itemGroup", "adapter(...)")

    val booleanAdapter: JsonAdapter<Boolean> =
        ViewModelLookup.getViewModel(moshi, Boolean::class.javaPrimitiveType, "new", "adapter(...)")

    val intAdapter: JsonAdapter<Int> =
        ViewModelLookup.getViewModel(moshi, Int::class.javaPrimitiveType, "dlCount", "adapter(...)")

    /**
     * The parameterized List type makes each element of the items array parse as a
     * UserLocationIconDetail.
     */
    val itemsAdapter: JsonAdapter<List<UserLocationIconDetail>> = ViewModelTypeLookup.getViewModel(
        moshi,
        Types.newParameterizedType(List::class.java, UserLocationIconDetail::class.java),
        "items",
        "adapter(...)"
    )

    /**
     * Every field starts as null. An explicit JSON null throws the Util.unexpectedNull error inside the loop,
     * and a key that never appears throws the Util.missingProperty error after the object ends.
     */
    override fun fromJson(reader: JsonReader): UserLocationIconData {
        // Moshi's beginObject throws if the next token is not an object, for example when the JSON
        // holds an array.
        reader.beginObject()

        var itemGroup: String? = null
        var itemGroupName: String? = null
        var isNew: Boolean? = null
        var itemType: String? = null
        var dlCount: Int? = null
        var description: String? = null
        var category: String? = null
        var items: List<UserLocationIconDetail>? = null
        var point: Int? = null

        // A repeated key overwrites the earlier value. For example, {"point":1,"point":2} leaves
        // point as 2.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    itemGroup = stringAdapter.fromJson(reader)
                    if (itemGroup == null) throw Util.unexpectedNull("itemGroup", "itemGroup", reader)
                }

                1 -> {
                    itemGroupName = stringAdapter.fromJson(reader)
                    if (itemGroupName == null) throw Util.unexpectedNull(
                        "itemGroupName",
                        "itemGroupName",
                        reader
                    )
                }

                2 -> {
                    isNew = booleanAdapter.fromJson(reader)
                    if (isNew == null) throw Util.unexpectedNull("new", "new", reader)
                }

                3 -> {
                    itemType = stringAdapter.fromJson(reader)
                    if (itemType == null) throw Util.unexpectedNull("itemType", "itemType", reader)
                }

                4 -> {
                    dlCount = intAdapter.fromJson(reader)
                    if (dlCount == null) throw Util.unexpectedNull("dlCount", "dlCount", reader)
                }

                5 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                }

                6 -> {
                    category = stringAdapter.fromJson(reader)
                    if (category == null) throw Util.unexpectedNull("category", "category", reader)
                }

                7 -> {
                    items = itemsAdapter.fromJson(reader)
                    if (items == null) throw Util.unexpectedNull("items", "items", reader)
                }

                8 -> {
                    point = intAdapter.fromJson(reader)
                    if (point == null) throw Util.unexpectedNull("point", "point", reader)
                }

                -1 -> {
                    // An unknown key is dropped with its whole value. For example, "extra":{"a":1}
                    // is skipped and parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Only after endObject can a missing key be known. For example, an object lacking "point"
        // passes the loop and then fails at the point check.
        if (itemGroup == null) throw Util.missingProperty("itemGroup", "itemGroup", reader)
        if (itemGroupName == null) throw Util.missingProperty("itemGroupName", "itemGroupName", reader)
        if (isNew == null) throw Util.missingProperty("new", "new", reader)
        if (itemType == null) throw Util.missingProperty("itemType", "itemType", reader)
        if (dlCount == null) throw Util.missingProperty("dlCount", "dlCount", reader)
        if (description == null) throw Util.missingProperty("description", "description", reader)
        if (category == null) throw Util.missingProperty("category", "category", reader)
        if (items == null) throw Util.missingProperty("items", "items", reader)
        if (point == null) throw Util.missingProperty("point", "point", reader)

        // Every local is non-null here after the checks above, so all nine constructor arguments
        // are smart-cast.
        return UserLocationIconData(
            itemGroup = itemGroup,
            itemGroupName = itemGroupName,
            new = isNew,
            itemType = itemType,
            dlCount = dlCount,
            description = description,
            category = category,
            items = items,
            point = point
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserLocationIconData?) {
        // Null is rejected rather than written as JSON null, so nullable values need the nullSafe
        // wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Keys follow the declaration order no matter how the input was ordered, so a round trip
        // may reorder keys.
        writer.name("itemGroup")
        stringAdapter.toJson(writer, value_.itemGroup)

        writer.name("itemGroupName")
        stringAdapter.toJson(writer, value_.itemGroupName)

        writer.name("new")
        booleanAdapter.toJson(writer, value_.new)

        writer.name("itemType")
        stringAdapter.toJson(writer, value_.itemType)

        writer.name("dlCount")
        intAdapter.toJson(writer, value_.dlCount)

        writer.name("description")
        stringAdapter.toJson(writer, value_.description)

        writer.name("category")
        stringAdapter.toJson(writer, value_.category)

        writer.name("items")
        itemsAdapter.toJson(writer, value_.items)

        writer.name("point")
        intAdapter.toJson(writer, value_.point)

        writer.endObject()
    }

    /**
     * The label is 42 characters long, which is the number passed first.
     */
    override fun toString(): String = TextBuilder.newStringWithCapacity(42, "GeneratedJsonAdapter(UserLocationIconData)")
}
