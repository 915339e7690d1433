package com.sysazo.local.bike.infra.net.response.routesearch

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestRouteShapeJsonAdapter(moshi: Moshi) : JsonAdapter<RequestRouteShape>() {

    private val options: JsonReader.Options = JsonReader.Options.a("enabled", "add")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.a(Boolean::class.java, emptySet(), "enabled")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.a(Types.d(List::class.java, String::class.java), emptySet(), "add")

    override fun fromJson(reader: JsonReader): RequestRouteShape {
        var enabled: Boolean? = null
        var add: List<String>? = null

        reader.p()
        while (reader.G()) {
            // Branch numbers follow the order of names in options; keep them in step when a field
            // is added.
            when (reader.q0(options)) {
                // An explicit null for a key that is present throws here, before the object ends.
                0 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw Util.l("enabled", "enabled", reader)
                1 -> add = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.l("add", "add", reader)
                -1 -> {
                    reader.s0()
                    reader.A0()
                }
            }
        }
        reader.v()

        // A key that never appeared throws here, after the whole object is read.
        return RequestRouteShape(
            enabled = enabled ?: throw Util.g("enabled", "enabled", reader),
            add = add ?: throw Util.g("add", "add", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequestRouteShape?) {
        // A null value throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.p()
        writer.O("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.O("add")
        listOfStringAdapter.toJson(writer, value_.add)
        writer.B()
    }

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(RequestRouteShape)") }
}
