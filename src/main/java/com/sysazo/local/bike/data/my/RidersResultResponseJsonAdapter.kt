/*
 * Moshi adapter mapping RidersResultResponse to and from a JSON object whose three keys all hold
 * nullable strings. fromJson accepts keys in any order and records in a bit mask which ones
 * appeared. It then calls the primary constructor if all three appeared, or otherwise a
 * default-argument constructor found by reflection and cached. toJson writes the three keys in a
 * fixed order.
 */
package com.sysazo.local.bike.data.my

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RidersResultResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RidersResultResponse>() {
    /**
     * Positions here are the indexes fromJson switches on, so reordering these names means
     * reordering its branches; public_route_id fills publicRouteId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result", "message", "public_route_id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "result")

    @Volatile
    private var constructorRef: Constructor<RidersResultResponse>? = null

    override fun fromJson(reader: JsonReader): RidersResultResponse {
        var result: String? = null
        var message: String? = null
        var publicRouteId: String? = null
        // Bit n stays set until the key at options index n is read, so a bit still set at the end
        // marks a missing key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1 for a name not in options, so the name and its whole
                    // value are discarded and an unknown key does not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    result = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    publicRouteId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // -1 and -2 and -3 and -5 gives -8, so this holds only when all three keys were read; with
        // public_route_id absent, mask0 ends at -4. An explicit JSON null still clears its bit.
        return if (mask0 == -8) {
            @Suppress("UNCHECKED_CAST")
            RidersResultResponse(
                result,
                message,
                publicRouteId,
            )
        } else {
            // Some fields were absent: the synthetic constructor fills in their defaults from the mask.
            var constructorRef = this.constructorRef
            // The lookup is lazy and cached; two threads racing here may each look it up and store
            // an equivalent constructor.
            if (constructorRef == null) {
                constructorRef = RidersResultResponse::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                this.constructorRef = constructorRef
            }
            constructorRef.newInstance(result, message, publicRouteId, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RidersResultResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableStringAdapter.toJson(writer, value_.result)

        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)

        writer.name("public_route_id")
        nullableStringAdapter.toJson(writer, value_.publicRouteId)

        writer.endObject()
    }

    /**
     * Capacity 42 is the exact length of GeneratedJsonAdapter(RidersResultResponse): 20 + 1 + 20 +
     * 1.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter")
        append('(')
        append("RidersResultResponse")
        append(')')
    }
}
