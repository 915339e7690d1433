package com.sysazo.local.bike.data.startupinfo

import java.lang.reflect.Constructor

import app.text.ViewModelLookup
import app.text.TextBuilder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class CopyrightInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CopyrightInfo>() {
    /**
     * Index 0 is the case number selectName returns for "text"; any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.adapter(moshi, String::class.java, "text", "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<CopyrightInfo>? = null

    override fun fromJson(reader: JsonReader): CopyrightInfo {
        // A bit stays set for each property missing from the JSON, which then takes its default.
        var mask = -1
        var text: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks text as present; a JSON null still counts as present
                    // and yields a null text.
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // Only bit 0 cleared means every property was read; for example, {"text":"x"} gives
        // 0xfffffffe and skips reflection.
        if (mask == 0xfffffffe.toInt()) {
            return CopyrightInfo(text)
        }

        // For {} the mask stays at -1, so bit 0 tells the synthetic constructor to use text's
        // default of null; the trailing null fills the marker parameter.
        return (constructorRef ?: CopyrightInfo::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }).newInstance(text, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: CopyrightInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String = TextBuilder.newStringWithCapacity(35, "GeneratedJsonAdapter(CopyrightInfo)")
}
