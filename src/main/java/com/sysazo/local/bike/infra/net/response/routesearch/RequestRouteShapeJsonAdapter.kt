/*
 * Reads and writes RequestRouteShape as a JSON object with the keys enabled and add. fromJson
 * collects each field into a nullable local. Unknown keys are skipped, and a duplicate key keeps
 * the last value. After the object ends, a missing key raises the missing-property error. A
 * present key with a null value fails earlier, during reading.
 */
package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestRouteShapeJsonAdapter(moshi: Moshi) : JsonAdapter<RequestRouteShape>() {

    /**
     * selectName returns 0 for enabled, 1 for add, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "add")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "add")

    override fun fromJson(reader: JsonReader): RequestRouteShape {
        var enabled: Boolean? = null
        var add: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for enabled, as in {"enabled":null}, throws here instead of
                // leaving the field unset.
                0 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                1 -> add = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("add", "add", reader)
                -1 -> {
                    // Both the unknown name and its whole value are consumed, so the loop stays on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing-property checks run only after endObject. {"enabled":true} therefore fails
        // here, naming add.
        return RequestRouteShape(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            add = add ?: throw Util.missingProperty("add", "add", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestRouteShape?) {
        if (value_ == null) {
            // Writing a null shape fails. A nullable value needs the adapter wrapped with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("add")
        listOfStringAdapter.toJson(writer, value_.add)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(RequestRouteShape)") }
}
