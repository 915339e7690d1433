/*
 * Converts JSON objects with the keys success_list, error_list and is_complete_list to and from
 * CheckInListSavedResponse using Moshi. The two ResultList lists share one list adapter, and the
 * CompleteList list has its own; both are obtained from the given Moshi once, at construction.
 * Reading accepts the keys in any order, leaves absent keys null and discards unknown ones.
 * Writing names all three keys in a fixed order.
 */
package com.sysazo.local.bike.infra.net.response.travel.rally

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CheckInListSavedResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckInListSavedResponse>() {

    /**
     * The order here matters: selectName returns 0, 1 or 2 for these keys in this order, which
     * matches the branches in fromJson, and returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success_list", "error_list", "is_complete_list"
    )

    /**
     * Shared by success_list and error_list, since both hold ResultList elements.
     */
    private val nullableListOfResultListAdapter: JsonAdapter<List<ResultList>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ResultList::class.java),
            emptySet(), "successList"
        )

    private val nullableListOfCompleteListAdapter: JsonAdapter<List<CompleteList>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CompleteList::class.java),
            emptySet(), "completeList"
        )

    override fun fromJson(reader: JsonReader): CheckInListSavedResponse {
        reader.beginObject()
        // Each field starts null, so a key missing from the JSON stays null in the result; if a
        // key repeats, the later value overwrites the earlier one.
        var successList: List<ResultList>? = null
        var errorList: List<ResultList>? = null
        var completeList: List<CompleteList>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> successList = nullableListOfResultListAdapter.fromJson(reader)
                1 -> errorList = nullableListOfResultListAdapter.fromJson(reader)
                2 -> completeList = nullableListOfCompleteListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown property: skip its name and value.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested arrays or objects,
                    // so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        // Runs only after hasNext reports no more names, and it consumes the closing brace before
        // the object is built.
        reader.endObject()
        return CheckInListSavedResponse(
            successList,
            errorList,
            completeList
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckInListSavedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success_list")
        nullableListOfResultListAdapter.toJson(writer, value_.successList)

        writer.name("error_list")
        nullableListOfResultListAdapter.toJson(writer, value_.errorList)

        writer.name("is_complete_list")
        nullableListOfCompleteListAdapter.toJson(writer, value_.completeList)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 46 is the exact length of GeneratedJsonAdapter(CheckInListSavedResponse): 20 +
        // 1 + 24 + 1.
        return StringBuilder(46)
            .append("GeneratedJsonAdapter").append('(').append("CheckInListSavedResponse")
            .append(')')
            .toString()
    }
}
