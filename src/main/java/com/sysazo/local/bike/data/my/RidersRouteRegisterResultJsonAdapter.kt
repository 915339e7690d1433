/*
 * Maps RidersRouteRegisterResult to and from a JSON object with the keys code and message, both
 * handled by one String? adapter. fromJson tracks which keys appeared in mask0. With both present
 * it calls the primary constructor; otherwise it uses the cached default-argument constructor, so
 * a missing key becomes null by default.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RidersRouteRegisterResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RidersRouteRegisterResult>() {

    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code"
    )

    @Volatile
    private var constructorRef: Constructor<RidersRouteRegisterResult>? =
        null

    override fun toString(): String =
        "GeneratedJsonAdapter(RidersRouteRegisterResult)"

    override fun fromJson(`reader`: JsonReader): RidersRouteRegisterResult {
        var code: String? = null
        var message: String? = null
        // Bit 0 tracks code and bit 1 tracks message; clearing both gives 0xfffffffc, while an
        // empty object keeps -1 and builds an instance with both defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // unknown
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffc.toInt()) {
            // Every property was read, so the primary constructor can be invoked directly.
            return RidersRouteRegisterResult(
                code = code,
                message = message
            )
        }
        // Fetched by reflection only on the first read that lacks a key, then kept in the
        // @Volatile field for later calls.
        val localConstructor: Constructor<RidersRouteRegisterResult> =
            this.constructorRef ?:
            RidersRouteRegisterResult::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
        return localConstructor.newInstance(
            code,
            message,
            mask0,
            null
        )
    }

    /**
     * Writes both keys even when their values are null; the writer's serializeNulls setting
     * decides whether null entries appear.
     */
    override fun toJson(writer: JsonWriter, value_: RidersRouteRegisterResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
