/*
 * Reads and writes ProfileUpdateResponse as JSON through Moshi, handling only the result key and
 * skipping any other key. fromJson uses a bitmask to record whether result was present. If it was,
 * fromJson calls the primary constructor directly; otherwise it uses a cached reflective
 * constructor that applies the Kotlin default. toJson always writes result, even when it is null.
 */
package com.sysazo.local.bike.data.profile

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfileUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileUpdateResponse>() {
    /**
     * Volatile so a constructor cached on one thread is seen by the others; a race only repeats
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileUpdateResponse>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, kotlin.collections.emptySet(), "result")

    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(ProfileUpdateResponse)") }

    override fun fromJson(reader: JsonReader): ProfileUpdateResponse {
        reader.beginObject()
        var bool: Boolean? = null
        // Bit 0 set means result has not been read; clearing it marks the value as supplied.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bool = nullableBooleanAdapter.fromJson(reader)
                    mask0 = 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // {"result":true} clears bit 0 and takes this direct path; {} leaves -1 and falls through
        // to reflection.
        if (mask0 == 0xfffffffe.toInt()) {
            return ProfileUpdateResponse(bool)
        }
        // Missing fields fall back to the defaults of the synthetic constructor
        val localConstructor = this.constructorRef
            ?: ProfileUpdateResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The mask tells the synthetic constructor which parameters to default, and null fills the
        // marker slot.
        return localConstructor.newInstance(bool, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ProfileUpdateResponse?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("result")
        nullableBooleanAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
