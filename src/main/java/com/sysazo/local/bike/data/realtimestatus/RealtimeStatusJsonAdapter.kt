/*
 * Converts between snake_case JSON objects and RealtimeStatus using five keys, four read as
 * nullable strings and reserve as a nullable Boolean. fromJson clears bit 1 shl index for each key
 * found, including JSON nulls, and skips unknown keys; afterwards it builds the object directly
 * when all five appeared, or through the cached synthetic default-argument constructor so absent
 * ones keep their null defaults. toJson writes the five keys in options order.
 */
package com.sysazo.local.bike.data.realtimestatus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [RealtimeStatus]の[JsonAdapter]です。
 */
class RealtimeStatusJsonAdapter(moshi: Moshi) : JsonAdapter<RealtimeStatus>() {

    /**
     * Order here fixes the selectName index and the mask bit used for each key in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "wait_time",
        "wait_group",
        "status",
        "reserve",
        "update_time",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "waitTime")

    /**
     * javaObjectType requests the boxed Boolean adapter, which accepts JSON null for reserve where
     * the primitive one would throw.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "reserve")

    // 一部の項目が欠けている場合に使う既定値付きコンストラクタのキャッシュ
    @Volatile
    private var constructorRef: Constructor<RealtimeStatus>? = null

    override fun fromJson(reader: JsonReader): RealtimeStatus {
        reader.beginObject()

        var waitTime: String? = null
        var waitGroup: String? = null
        var status: String? = null
        var reserve: Boolean? = null
        var updateTime: String? = null
        // 読み込んだ項目のビットを落としていく
        var mask = -1

        while (
            reader.hasNext()
        ) {
            when (reader.selectName(options)) {
                0 -> {
                    waitTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    waitGroup = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    reserve = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped before its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 全項目が揃っている場合
        if (mask == -32) {
            // -32 is 0xFFFFFFE0: -1 with bits 0x1 to 0x10 cleared, meaning all five keys were
            // seen.
            return RealtimeStatus(
                waitTime = waitTime,
                waitGroup = waitGroup,
                status = status,
                reserve = reserve,
                updateTime = updateTime,
            )
        }

        // With only update_time missing, mask is -32 or 0x10, i.e. -16, so just updateTime takes
        // its null default.
        val localConstructor = constructorRef ?: RealtimeStatus::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaObjectType,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Arguments follow the parameter list above: the mask goes in the Int slot and null in the
        // marker slot.
        return localConstructor.newInstance(
            waitTime,
            waitGroup,
            status,
            reserve,
            updateTime,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RealtimeStatus?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        writer.name("wait_time")
        nullableStringAdapter.toJson(writer, value_.waitTime)

        writer.name("wait_group")
        nullableStringAdapter.toJson(writer, value_.waitGroup)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("reserve")
        // Only reserve goes through the Boolean adapter; a null value's name is dropped unless the
        // writer serializes nulls.
        nullableBooleanAdapter.toJson(writer, value_.reserve)

        writer.name("update_time")
        nullableStringAdapter.toJson(writer, value_.updateTime)

        writer.endObject()
    }

    /**
     * 36 equals the fixed text's length.
     */
    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(RealtimeStatus)") }
}
