/*
 * Converts between snake_case JSON objects and UsersProfileResponse, whose eight properties are
 * nullable strings. fromJson matches each key by its index in options, reads it with the shared
 * string adapter and clears bit 1 shl index in a mask, skipping unknown keys. Once the object
 * closes, the mask picks either the ordinary constructor or a cached synthetic default-argument
 * constructor that gives absent properties their declared defaults. toJson writes all eight keys
 * back in options order.
 */
package com.sysazo.local.bike.data.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [UsersProfileResponse]の[JsonAdapter]です。
 */
class UsersProfileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UsersProfileResponse>() {

    /**
     * Each key's position is both the index selectName returns and the bit 1 shl index it clears,
     * so a key, its when branch and its mask bit must move together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "sysazo_id",
        "service_type",
        "public_user_id",
        "nickname",
        "icon_path",
        "register_time",
        "update_time",
        "total_distance",
    )

    /**
     * One adapter serves all eight String fields; "sysazoId" only labels the lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "sysazoId")

    // 一部の項目が欠けている場合に使う既定値付きコンストラクタのキャッシュ
    @Volatile
    private var constructorRef: Constructor<UsersProfileResponse>? = null

    override fun fromJson(reader: JsonReader): UsersProfileResponse {
        reader.beginObject()

        var sysazoId: String? = null
        var serviceType: String? = null
        var publicUserId: String? = null
        var nickname: String? = null
        var iconPath: String? = null
        var registerTime: String? = null
        var updateTime: String? = null
        var totalDistance: String? = null
        // 読み込んだ項目のビットを落としていく
        var mask = -1

        while (
            reader.hasNext()
        ) {
            // A repeated key is read again and overwrites the earlier value; its bit is already
            // cleared, so the mask is unchanged.
            when (reader.selectName(options)) {
                0 -> {
                    sysazoId = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // stays null instead of taking the declared default.
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    serviceType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    publicUserId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    iconPath = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    registerTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }

                7 -> {
                    totalDistance = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }

                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // value, nested or not, are both skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // 全項目が揃っている場合
        if (mask == -256) {
            // Here mask is -1 with bits 0x1 to 0x80 cleared, i.e. 0xFFFFFF00, so every key
            // appeared and no default is needed.
            return UsersProfileResponse(
                sysazoId = sysazoId,
                serviceType = serviceType,
                publicUserId = publicUserId,
                nickname = nickname,
                iconPath = iconPath,
                registerTime = registerTime,
                updateTime = updateTime,
                totalDistance = totalDistance,
            )
        }

        // Bits still set ask the synthetic constructor for the declared default: with only
        // nickname absent, mask is -256 or 0x8, i.e. -248, so only nickname is defaulted.
        // Concurrent first calls may each look the constructor up, and the last store wins.
        val localConstructor = constructorRef ?: UsersProfileResponse::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // Argument order matches the parameter types passed to getDeclaredConstructor above; the
        // trailing null fills the marker slot.
        return localConstructor.newInstance(
            sysazoId,
            serviceType,
            publicUserId,
            nickname,
            iconPath,
            registerTime,
            updateTime,
            totalDistance,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: UsersProfileResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()

        // For a null property Moshi's JsonWriter drops the name as well unless serializeNulls is
        // set on the writer.
        writer.name("sysazo_id")
        nullableStringAdapter.toJson(writer, value_.sysazoId)

        writer.name("service_type")
        nullableStringAdapter.toJson(writer, value_.serviceType)

        writer.name("public_user_id")
        nullableStringAdapter.toJson(writer, value_.publicUserId)

        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)

        writer.name("icon_path")
        nullableStringAdapter.toJson(writer, value_.iconPath)

        writer.name("register_time")
        nullableStringAdapter.toJson(writer, value_.registerTime)

        writer.name("update_time")
        nullableStringAdapter.toJson(writer, value_.updateTime)

        writer.name("total_distance")
        nullableStringAdapter.toJson(writer, value_.totalDistance)

        writer.endObject()
    }

    /**
     * 42 is exactly the length of the fixed text, so the builder never has to grow.
     */
    override fun toString(): String =
        buildString(42) { append("GeneratedJsonAdapter(UsersProfileResponse)") }
}
