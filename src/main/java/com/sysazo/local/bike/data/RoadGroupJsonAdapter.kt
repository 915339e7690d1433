package com.sysazo.local.bike.data

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoadGroupJsonAdapter(moshi: Moshi) : JsonAdapter<RoadGroup>() {
    private val options: JsonReader.Options = JsonReader.Options.a("name")

    private val stringAdapter: JsonAdapter<String> = ViewModelLookup.getViewModel(moshi, String::class.java, "name", "adapter(...)")

    override fun fromJson(reader: JsonReader): RoadGroup {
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
                        throw Util.l("name", "name", reader)
                    }
                }
            }
        }
        reader.v()
        // A missing name key fails because RoadGroup needs a non-null name.
        if (name == null) {
            throw Util.g("name", "name", reader)
        }
        return RoadGroup(
            name = name
        )
    }

    override fun toJson(
        writer: JsonWriter,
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
