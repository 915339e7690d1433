/*
 * Reads and writes RequestRouteCarRegulation as a JSON object with one key, regulation-type.
 * fromJson records whether that key was seen in a bit mask. It then picks either the plain
 * constructor or Kotlin's default-argument constructor. toJson always writes the key, even when
 * its value is null.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestRouteCarRegulationJsonAdapter(moshi: Moshi) : JsonAdapter<RequestRouteCarRegulation>() {

    /**
     * Index 0 of this table matches regulation-type in selectName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("regulation-type")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "regulationType")

    @Volatile
    private var constructorRef: Constructor<RequestRouteCarRegulation>? = null

    override fun fromJson(reader: JsonReader): RequestRouteCarRegulation {
        var regulationType: Int? = null
        // Every bit starts set, meaning "use the default". Bit 0 stands for regulationType.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    regulationType = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the JSON value is null, because the key was
                    // present.
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With the key present, for example {"regulation-type":3}, the mask equals 0xfffffffe, so
        // the normal constructor is called.
        if (mask == 0xfffffffe.toInt()) {
            return RequestRouteCarRegulation(regulationType = regulationType)
        }
        // 読まなかった項目は既定値付きコンストラクタで補う
        val localConstructor = constructorRef
            ?: RequestRouteCarRegulation::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
        // Used for {} or for unknown keys only: the mask stays -1, and bit 0 makes the constructor
        // apply the default null.
        return localConstructor.newInstance(regulationType, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: RequestRouteCarRegulation?) {
        if (value_ == null) {
            // Refuses a null value instead of writing JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regulation-type")
        nullableIntAdapter.toJson(writer, value_.regulationType)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(RequestRouteCarRegulation)") }
}
