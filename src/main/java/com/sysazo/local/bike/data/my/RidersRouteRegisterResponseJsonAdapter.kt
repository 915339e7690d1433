/*
 * Reads and writes RidersRouteRegisterResponse as a JSON object with the keys message,
 * public_route_id and result. One String? adapter handles both strings, and a nested adapter
 * handles result. fromJson records each key it sees by clearing a bit in mask0. When all three
 * keys were present it calls the primary constructor; otherwise it passes the mask to the
 * default-argument constructor, looked up by reflection once and cached, so absent keys take the
 * declared null defaults.
 */
package com.sysazo.local.bike.data.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class RidersRouteRegisterResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RidersRouteRegisterResponse>() {

    /**
     * The indices 0, 1 and 2 that selectName returns select the when branches in fromJson, so this
     * order must match them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "public_route_id", "result")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    private val nullableRidersRouteRegisterResultAdapter:
            JsonAdapter<RidersRouteRegisterResult?> = moshi.adapter(
        RidersRouteRegisterResult::class.java,
        emptySet(),
        "result"
    )

    @Volatile
    private var constructorRef: Constructor<RidersRouteRegisterResponse>? =
        null

    override fun toString(): String =
        "GeneratedJsonAdapter(RidersRouteRegisterResponse)"

    override fun fromJson(`reader`: JsonReader): RidersRouteRegisterResponse {
        var message: String? = null
        var publicRouteId: String? = null
        var result: RidersRouteRegisterResult? = null
        // For example, a body with only message clears bit 0 and leaves 0xfffffffe, which is not
        // 0xfffffff8, so the reflective path runs and publicRouteId and result take their null
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { // unknown
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    publicRouteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    result = nullableRidersRouteRegisterResultAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffff8.toInt()) {
            // Every property was read, so the primary constructor can be invoked directly.
            return RidersRouteRegisterResponse(
                message = message,
                publicRouteId = publicRouteId,
                result = result
            )
        }
        // The parameter types must match the three properties followed by the Int mask and
        // DefaultConstructorMarker, or the lookup throws NoSuchMethodException; once found, the
        // constructor is kept in the @Volatile field for later reads.
        val localConstructor: Constructor<RidersRouteRegisterResponse> =
            this.constructorRef ?:
            RidersRouteRegisterResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, RidersRouteRegisterResult::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
        return localConstructor.newInstance(
            message,
            publicRouteId,
            result,
            mask0,
            null
        )
    }

    /**
     * Every key is written even when its value is null; the writer's serializeNulls setting
     * decides whether null entries appear in the output.
     */
    override fun toJson(writer: JsonWriter, value_: RidersRouteRegisterResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("public_route_id")
        nullableStringAdapter.toJson(writer, value_.publicRouteId)
        writer.name("result")
        nullableRidersRouteRegisterResultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
