/*
 * Converts a GroupMemberInfo to and from a JSON object with snake_case keys. fromJson matches each
 * key through the options table to a local variable and rejects an explicit null or an absent key
 * for group_code, member_id, name and is_leader. When angle was read it calls the plain
 * constructor; otherwise it goes through a cached reflective constructor with a default mask.
 * toJson writes all twelve keys in a fixed order.
 */
package com.sysazo.local.bike.data.groupdrive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class GroupMemberInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GroupMemberInfo>() {

    /**
     * The index order here must match the when branches in fromJson, because selectName returns
     * the position of the matched key, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "group_code",
        "member_id",
        "name",
        "icon_color",
        "spot_id",
        "route_status",
        "latitude",
        "longitude",
        "angle",
        "route_update_time",
        "arrival_time",
        "is_leader",
    )

    /**
     * Serves the three required string fields; fromJson turns a null result from it into an
     * unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "groupCode"
    )

    /**
     * Serves the eight optional string fields, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "iconColor"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isLeader"
    )

    /**
     * Caches the reflective constructor. Volatile makes a stored value visible to other threads,
     * and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GroupMemberInfo>? = null

    override fun fromJson(reader: JsonReader): GroupMemberInfo {
        reader.beginObject()
        var groupCode: String? = null
        var memberId: String? = null
        var memberName: String? = null
        var iconColor: String? = null
        var spotId: String? = null
        var routeStatus: String? = null
        var latitude: String? = null
        var longitude: String? = null
        var angle: String? = null
        var routeUpdateTime: String? = null
        var arrivalTime: String? = null
        var isLeader: Boolean? = null
        // Bit mask for Kotlin's default-argument constructor, where a set bit means use that
        // parameter's default. Starting at -1 sets every bit, and only bit 8, for angle, is ever
        // cleared.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value lets unknown keys pass without error.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    groupCode = stringAdapter.fromJson(reader)
                    if (groupCode == null) {
                        throw unexpectedNull("groupCode", "group_code", reader)
                    }
                }
                1 -> {
                    memberId = stringAdapter.fromJson(reader)
                    if (memberId == null) {
                        throw unexpectedNull("memberId", "member_id", reader)
                    }
                }
                2 -> {
                    memberName = stringAdapter.fromJson(reader)
                    if (memberName == null) {
                        throw unexpectedNull("memberName", "name", reader)
                    }
                }
                3 -> {
                    iconColor = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    spotId = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    routeStatus = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    latitude = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    longitude = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    angle = nullableStringAdapter.fromJson(reader)
                    // -257 is ~(1 shl 8), that is 0xFFFFFEFF: every bit except the one for angle,
                    // the ninth parameter. An angle read as null still counts as supplied.
                    mask = -257
                }
                9 -> {
                    routeUpdateTime = nullableStringAdapter.fromJson(reader)
                }
                10 -> {
                    arrivalTime = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    isLeader = booleanAdapter.fromJson(reader)
                    if (isLeader == null) {
                        throw unexpectedNull("isLeader", "is_leader", reader)
                    }
                }
            }
        }

        reader.endObject()
        // With angle supplied, every argument is explicit, so the plain constructor is called
        // without reflection.
        if (mask == -257) {
            // A required key that never appeared is reported as missing; a key present with null
            // has already failed inside the loop.
            if (groupCode == null) {
                throw missingProperty("groupCode", "group_code", reader)
            }
            if (memberId == null) {
                throw missingProperty("memberId", "member_id", reader)
            }
            if (memberName == null) {
                throw missingProperty("memberName", "name", reader)
            }
            if (isLeader == null) {
                throw missingProperty("isLeader", "is_leader", reader)
            }
            return GroupMemberInfo(
                groupCode = groupCode,
                memberId = memberId,
                memberName = memberName,
                iconColor = iconColor,
                spotId = spotId,
                routeStatus = routeStatus,
                latitude = latitude,
                longitude = longitude,
                angle = angle,
                routeUpdateTime = routeUpdateTime,
                arrivalTime = arrivalTime,
                isLeader = isLeader,
            )
        }

        // Reaching here means angle was absent, so its default must come from the synthetic
        // constructor that takes the mask and a DefaultConstructorMarker. It is looked up once and
        // then reused.
        var constructor = constructorRef
        if (constructor == null) {
            constructor = GroupMemberInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            )
            constructorRef = constructor
        }

        // These are the same required-key checks as on the direct path. They run after the lookup,
        // so input that fails still fills the cache.
        if (groupCode == null) {
            throw missingProperty("groupCode", "group_code", reader)
        }
        if (memberId == null) {
            throw missingProperty("memberId", "member_id", reader)
        }
        if (memberName == null) {
            throw missingProperty("memberName", "name", reader)
        }
        if (isLeader == null) {
            throw missingProperty("isLeader", "is_leader", reader)
        }

        // Arguments follow the parameter order of the lookup. Bit 8 is still set, so the null
        // passed for angle is replaced by its default, and the final null fills the marker slot.
        return constructor.newInstance(
            groupCode,
            memberId,
            memberName,
            iconColor,
            spotId,
            routeStatus,
            latitude,
            longitude,
            angle,
            routeUpdateTime,
            arrivalTime,
            isLeader,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GroupMemberInfo?) {
        // A null value is refused here; wrapping the adapter in nullSafe() handles null before
        // this method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("group_code")
        stringAdapter.toJson(writer, value_.groupCode)
        writer.name("member_id")
        stringAdapter.toJson(writer, value_.memberId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.memberName)
        writer.name("icon_color")
        // Optional fields go through the nullable adapter, so a null property is handed to the
        // writer as a null value.
        nullableStringAdapter.toJson(writer, value_.iconColor)
        writer.name("spot_id")
        nullableStringAdapter.toJson(writer, value_.spotId)
        writer.name("route_status")
        nullableStringAdapter.toJson(writer, value_.routeStatus)
        writer.name("latitude")
        nullableStringAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        nullableStringAdapter.toJson(writer, value_.longitude)
        writer.name("angle")
        nullableStringAdapter.toJson(writer, value_.angle)
        writer.name("route_update_time")
        nullableStringAdapter.toJson(writer, value_.routeUpdateTime)
        writer.name("arrival_time")
        nullableStringAdapter.toJson(writer, value_.arrivalTime)
        writer.name("is_leader")
        booleanAdapter.toJson(writer, value_.isLeader)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of the appended text, so the builder never grows.
        return buildString(37) {
            append("GeneratedJsonAdapter(GroupMemberInfo)")
        }
    }
}
