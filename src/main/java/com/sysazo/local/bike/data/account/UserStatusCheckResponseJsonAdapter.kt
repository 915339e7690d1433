/*
 * Converts between JSON objects and UserStatusCheckResponse values using Moshi. fromJson reads up
 * to five known keys, delegating each value to a Boolean, MemberInformation or String adapter from
 * moshi, and records the keys it saw by clearing bits in an int mask. If all five were present, it
 * uses the plain constructor. Otherwise it reflectively invokes the defaults-aware constructor,
 * cached in constructorRef, with the mask so that missing properties take their declared null
 * defaults. toJson always emits all five names.
 */
package com.sysazo.local.bike.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UserStatusCheckResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UserStatusCheckResponse>() {
    /**
     * Each name's index is both its when branch and its mask bit, so these must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isBikeMember", "memberInformation", "registDate",
      "cancelDate", "updateDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isBikeMember")

    /**
     * Nested objects are decoded by whatever MemberInformation adapter moshi supplies.
     */
    private val nullableMemberInformationAdapter: JsonAdapter<MemberInformation?> =
      moshi.adapter(MemberInformation::class.java, emptySet(), "memberInformation")

    /**
     * Shared by registDate, cancelDate and updateDate.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "registDate")

    @Volatile
    private var constructorRef: Constructor<UserStatusCheckResponse>? = null

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UserStatusCheckResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UserStatusCheckResponse {
        reader.beginObject()
        // Every bit starts set; a key that appears clears its bit even when its value is JSON
        // null. If a key repeats, the later value wins.
        var mask = -1
        var isBikeMember: Boolean? = null
        var memberInformation: MemberInformation? = null
        var registDate: String? = null
        var cancelDate: String? = null
        var updateDate: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    isBikeMember = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0b1.inv()
                }
                1 -> {
                    memberInformation = nullableMemberInformationAdapter.fromJson(reader)
                    mask = mask and 0b10.inv()
                }
                2 -> {
                    registDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b100.inv()
                }
                3 -> {
                    cancelDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b1000.inv()
                }
                4 -> {
                    updateDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0b10000.inv()
                }
                -1 -> {
                    // Unknown keys and their values are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five properties were read, so the primary constructor can be used directly.
        if (mask == 0b11111.inv().toInt()) {
            // Taken only when mask is -32: the low five bits are cleared and the rest are still
            // set.
            return UserStatusCheckResponse(isBikeMember, memberInformation, registDate,
                    cancelDate, updateDate)
        }
        // Otherwise go through the synthetic constructor so absent properties get their defaults.
        val localConstructor: Constructor<UserStatusCheckResponse> = this.constructorRef ?:
            UserStatusCheckResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                MemberInformation::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored so the reflective lookup runs only on the first incomplete object;
                // concurrent first calls each store an equivalent constructor.
                this.constructorRef = it
            }
        // Example: only isBikeMember and registDate present gives -1 & ~1 & ~4 = -6, so bits 1, 3
        // and 4 mark memberInformation, cancelDate and updateDate for defaulting.
        return localConstructor.newInstance(isBikeMember, memberInformation, registDate, cancelDate,
                updateDate, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: UserStatusCheckResponse?) {
        // Passing null throws instead of writing a JSON null; wrap the adapter with nullSafe() for
        // nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isBikeMember")
        nullableBooleanAdapter.toJson(writer, value_.isBikeMember)
        writer.name("memberInformation")
        nullableMemberInformationAdapter.toJson(writer, value_.memberInformation)
        writer.name("registDate")
        nullableStringAdapter.toJson(writer, value_.registDate)
        writer.name("cancelDate")
        nullableStringAdapter.toJson(writer, value_.cancelDate)
        writer.name("updateDate")
        nullableStringAdapter.toJson(writer, value_.updateDate)
        writer.endObject()
    }
}
