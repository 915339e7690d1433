package com.sysazo.local.bike.data

import app.text.TextBuilder
import app.text.ViewModelLookup
import lv.k_2
import lv.n_2
import lv.w_2
import lv.z_2
import mv.c_2

class RoadGroupJsonAdapter(moshi: z_2) : k_2<RoadGroup>() {
    private val options: n_2.a_2 = n_2.a_2.a("name")

    private val stringAdapter: k_2<String> = ViewModelLookup.getViewModel(moshi, String::class.java, "name", "adapter(...)")

    override fun fromJson(reader: n_2): RoadGroup {
        reader.p()
        var name: String?

        name = null
        while (reader.G()) {
            // Cases follow each key's position in options, so a key added there needs a matching
            // case here.
            when (reader.q0(options)) {
                -1 -> {
                    reader.s0()
                    reader.A0()
                }

                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A name present as JSON null is rejected here, apart from the missing-key
                    // check after the loop.
                    if (name == null) {
                        throw c_2.l("name", "name", reader)
                    }
                }
            }
        }
        reader.v()
        // A missing name key fails because RoadGroup needs a non-null name.
        if (name == null) {
            throw c_2.g("name", "name", reader)
        }
        return RoadGroup(
            name = name
        )
    }

    override fun toJson(
        writer: w_2,
        value_: RoadGroup?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.p()
        writer.O("name")
        stringAdapter.toJson(writer, value_.name)
        writer.B()
    }

    override fun toString(): String = TextBuilder.newStringWithCapacity(31, "GeneratedJsonAdapter(RoadGroup)")
}
