package com.sysazo.local.bike.infra.net.response.routesearch

import lv.c0_2
import lv.k_2
import lv.n_2
import lv.w_2
import lv.z_2
import mv.c_2

class RequestRouteShapeJsonAdapter(moshi: z_2) : k_2<RequestRouteShape>() {

    private val options: n_2.a_2 = n_2.a_2.a("enabled", "add")

    private val booleanAdapter: k_2<Boolean> =
        moshi.a(Boolean::class.java, emptySet(), "enabled")

    private val listOfStringAdapter: k_2<List<String>> =
        moshi.a(c0_2.d(List::class.java, String::class.java), emptySet(), "add")

    override fun fromJson(reader: n_2): RequestRouteShape {
        var enabled: Boolean? = null
        var add: List<String>? = null

        reader.p()
        while (reader.G()) {
            // Branch numbers follow the order of names in options; keep them in step when a field
            // is added.
            when (reader.q0(options)) {
                // An explicit null for a key that is present throws here, before the object ends.
                0 -> enabled = booleanAdapter.fromJson(reader)
                    ?: throw c_2.l("enabled", "enabled", reader)
                1 -> add = listOfStringAdapter.fromJson(reader)
                    ?: throw c_2.l("add", "add", reader)
                -1 -> {
                    reader.s0()
                    reader.A0()
                }
            }
        }
        reader.v()

        // A key that never appeared throws here, after the whole object is read.
        return RequestRouteShape(
            enabled = enabled ?: throw c_2.g("enabled", "enabled", reader),
            add = add ?: throw c_2.g("add", "add", reader)
        )
    }

    override fun toJson(writer: w_2, value_: RequestRouteShape?) {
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
