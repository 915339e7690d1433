package com.sysazo.local.bike.data

import lv.k_2
import lv.n_2
import lv.w_2
import lv.z_2

import mv.c_2

import app.text.ViewModelLookup

@Suppress("unused")
public class ContentsErrorJsonAdapter(
    moshi: z_2,
) : k_2<ContentsError>() {
    private val options: n_2.a_2 = n_2.a_2.a("title", "message")

    private val stringAdapter: k_2<String> = ViewModelLookup.lookup(moshi, String::class.java,
            "title", "adapter(...)")

    /**
     * No mask or reflective path: both properties are required and have no defaults.
     */
    public override fun fromJson(reader: n_2): ContentsError = reader.run {
        var title: String? = null
        var message: String? = null

        // Begin the object and read its names one by one.
        p()
        while (G()) {
            when (q0(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    s0()
                    A0()
                }
                0 -> {
                    // An explicit JSON null for a required string throws here, at once.
                    title = stringAdapter.fromJson(this)
                            ?: throw c_2.l("title", "title", this)
                }
                1 -> {
                    message = stringAdapter.fromJson(this)
                            ?: throw c_2.l("message", "message", this)
                }
            }
        }
        // A name that never appeared throws only after the whole object has been read.
        v()
        return@run ContentsError(
                title = title ?: throw c_2.g("title", "title", reader),
                message = message ?: throw c_2.g("message", "message", reader)
        )
    }

    /**
     * A null item throws rather than writing null.
     */
    public override fun toJson(writer: w_2, value_: ContentsError?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            p()
            O("title")
            stringAdapter.toJson(this, value_.title)
            O("message")
            stringAdapter.toJson(this, value_.message)
            B()
        }
    }

    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ContentsError").append(')')
    }
}
