/*
 * Converts GroupInfo to and from JSON objects whose keys are snake_case, with every nested value
 * handled by adapters fetched from the Moshi instance passed to the constructor. fromJson reads
 * the object one key at a time and stores each value in its own local variable, then builds
 * GroupInfo only once the closing brace has been read. group_code, leader and member must be
 * present and non-null, while the other eight fields may be null or absent. toJson writes all
 * eleven keys in one fixed order, and that order matches the options table.
 */
package com.sysazo.local.bike.data.groupdrive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * GroupInfoのJSONアダプタ
 */
class GroupInfoJsonAdapter(moshi: Moshi) : JsonAdapter<GroupInfo>() {
    /**
     * The position of each name here is the index that selectName returns, and fromJson's when
     * branches rely on that order. For example, "leader" is at index 2 and so is read into
     * leaderUuId. Inserting or reordering a name without renumbering the branches would send
     * values into the wrong fields.
     */
    private val options: Options = Options.of(
        "group_code",
        "group_name",
        "leader",
        "explanation",
        "period_time",
        "spot_name",
        "spot_code",
        "latitude",
        "longitude",
        "invite_message",
        "member"
    )
    /**
     * Resolves the same String type as nullableStringAdapter. Here the null that it may return is
     * turned into an error by the caller. The last argument is the field name that Moshi uses in
     * lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "groupCode"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "groupName"
    )

    /**
     * Builds the parameterized List<GroupMemberInfo> type so that each element is decoded by
     * whatever adapter Moshi holds for GroupMemberInfo.
     */
    private val listOfGroupMemberInfoAdapter: JsonAdapter<List<GroupMemberInfo>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            GroupMemberInfo::class.java
        ),
        setOf(),
        "memberList"
    )

    override fun fromJson(reader: JsonReader): GroupInfo {
        // A null here means the key has not been read yet, or was read as JSON null. If a key
        // appears twice, the later value overwrites the earlier one.
        var groupCode: String? = null
        var groupName: String? = null
        var leaderUuId: String? = null
        var explanation: String? = null
        var periodTime: String? = null
        var goalSpotName: String? = null
        var goalSpotCode: String? = null
        var goalLat: String? = null
        var goalLon: String? = null
        var inviteMessage: String? = null
        var memberList: List<GroupMemberInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For a name that is not in options, selectName returns -1 and leaves that name
            // unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null fails here with unexpectedNull. This is a different
                    // error from missingProperty, which is raised after the loop when the key
                    // never appeared.
                    groupCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "groupCode",
                        "group_code",
                        reader
                    )
                }

                1 -> {
                    groupName = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    leaderUuId = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "leaderUuId",
                        "leader",
                        reader
                    )
                }

                3 -> {
                    explanation = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    periodTime = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    goalSpotName = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    goalSpotCode = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    goalLat = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    goalLon = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    inviteMessage = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    // A present but null member array is rejected at this point, while an empty
                    // array is accepted as an empty list.
                    memberList = listOfGroupMemberInfoAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "memberList",
                            "member",
                            reader
                        )
                }

                -1 -> {
                    // The unmatched name has to be consumed before its value can be skipped.
                    // Without both calls the reader would lose its place, and unknown keys could
                    // not be ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The object is fully consumed before the required fields are checked, so a missing key is
        // reported only after the closing brace.
        reader.endObject()
        return GroupInfo(
            groupCode = groupCode ?: throw missingProperty("groupCode", "group_code", reader),
            groupName = groupName,
            leaderUuId = leaderUuId ?: throw missingProperty("leaderUuId", "leader", reader),
            explanation = explanation,
            periodTime = periodTime,
            goalSpotName = goalSpotName,
            goalSpotCode = goalSpotCode,
            goalLat = goalLat,
            goalLon = goalLon,
            inviteMessage = inviteMessage,
            memberList = memberList ?: throw missingProperty("memberList", "member", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupInfo?) {
        // A null top-level value cannot be written. Callers that need null output must use the
        // nullSafe wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These key strings repeat the options table and must stay in step with it, or fromJson
        // could not read back what is written here.
        writer.name("group_code")
        stringAdapter.toJson(writer, value_.groupCode)
        writer.name("group_name")
        nullableStringAdapter.toJson(writer, value_.groupName)
        writer.name("leader")
        stringAdapter.toJson(writer, value_.leaderUuId)
        writer.name("explanation")
        nullableStringAdapter.toJson(writer, value_.explanation)
        writer.name("period_time")
        nullableStringAdapter.toJson(writer, value_.periodTime)
        writer.name("spot_name")
        nullableStringAdapter.toJson(writer, value_.goalSpotName)
        writer.name("spot_code")
        nullableStringAdapter.toJson(writer, value_.goalSpotCode)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.goalLat)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.goalLon)
        writer.name("invite_message")
        nullableStringAdapter.toJson(writer, value_.inviteMessage)
        writer.name("member")
        listOfGroupMemberInfoAdapter.toJson(writer, value_.memberList)
        writer.endObject()
    }

    /**
     * The capacity of 31 equals the length of the text built: 21 characters before the type name,
     * 9 for GroupInfo, and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("GroupInfo").append(')')
        }
}
