/*
 * Converts DATrialResultResponse to and from a JSON object with one "status" string. The key may
 * be absent but may not be null. fromJson builds the object with the plain constructor when the
 * key is present. Otherwise it uses the defaults constructor.
 */
package com.sysazo.local.bike.data.datrial

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class DATrialResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DATrialResultResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<DATrialResultResponse>? = null

    override fun fromJson(reader: JsonReader): DATrialResultResponse {
        reader.beginObject()
        var status: String? = null
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    // Unlike an absent key, an explicit "status": null throws here because the
                    // property is non-null.
                    status = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("status", "status", reader)
                    // Assigning the value directly is enough because bit 0 is the only tracked
                    // bit.
                    mask = 0xFFFFFFFE.toInt()
                }
            }
        }
        reader.endObject()
        // This case means status was read. The cast is then sound because the branch above either
        // set a non-null value or threw.
        if (mask == 0xFFFFFFFE.toInt()) {
            return DATrialResultResponse(status as String)
        }
        // Reached only when "status" was absent. The mask is still -1, so bit 0 tells the defaults
        // constructor to use the empty string.
        val ctor = constructorRef ?: DATrialResultResponse::class.java.getDeclaredConstructor(
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // The status passed here is null, but the set bit makes the constructor ignore it.
        return ctor.newInstance(status, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: DATrialResultResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DATrialResultResponse").append(')')
    }
}
