/*
 * Converts GroupInfoResult to and from JSON. fromJson collects the four keys in any order and
 * skips unknown ones, then builds the result. All four fields are optional, so no key is required
 * and JSON null is accepted for each. The nested groupInfo object is delegated to the GroupInfo
 * adapter that Moshi resolves, so its required-field errors propagate up from there.
 */
package com.sysazo.local.bike.data.groupdrive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GroupInfoResultのJSONアダプタ
 */
class GroupInfoResultJsonAdapter(moshi: Moshi) : JsonAdapter<GroupInfoResult>() {
    /**
     * The index of each name must match the when branches in fromJson, for example "message" at
     * index 2.
     */
    private val options: Options = Options.of("groupInfo", "result", "message", "code")
    private val nullableGroupInfoAdapter: JsonAdapter<GroupInfo?> = moshi.adapter(
        GroupInfo::class.java,
        setOf(),
        "groupInfo"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "result"
    )

    override fun fromJson(reader: JsonReader): GroupInfoResult {
        // With no required fields, an empty object {} decodes to a result whose four fields are
        // all null.
        var groupInfo: GroupInfo? = null
        var result: String? = null
        var message: String? = null
        var code: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    groupInfo = nullableGroupInfoAdapter.fromJson(reader)
                }

                1 -> {
                    result = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    code = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // The name has to be skipped before its value, because selectName does not
                    // consume an unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The result is built only after the closing brace, so if a key repeats, the last
        // occurrence wins.
        reader.endObject()
        return GroupInfoResult(
            groupInfo = groupInfo,
            result = result,
            message = message,
            code = code
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupInfoResult?) {
        // Only non-null values can be written here; null output needs the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupInfo")
        nullableGroupInfoAdapter.toJson(writer, value_.groupInfo)
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    /**
     * 37 is the exact length of the text built: 21 characters before the type name, 15 for
     * GroupInfoResult, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("GroupInfoResult").append(')')
        }
}
