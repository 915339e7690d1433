/*
 * Converts StaticPageUrls to and from a JSON object with optional howto and legal members, using
 * one nested adapter per member. Reading clears a mask bit for each member seen. It then builds
 * the object directly when both members appeared, or through a cached reflected default-arguments
 * constructor otherwise. Writing always emits both names.
 */
package com.sysazo.local.bike.data.startupinfo

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StaticPageUrlsJsonAdapter(moshi: Moshi) : JsonAdapter<StaticPageUrls>() {

    @Volatile
    private var constructorRef: Constructor<StaticPageUrls>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "howto",
        "legal"
    )

    private val nullableHowtoUrlsAdapter: JsonAdapter<HowtoUrls?> =
        ViewModelLookup.getViewModel(moshi, HowtoUrls::class.java, "howto", "adapter(...)")
    private val nullableLegalUrlsAdapter: JsonAdapter<LegalUrls?> =
        ViewModelLookup.getViewModel(moshi, LegalUrls::class.java, "legal", "adapter(...)")

    override fun fromJson(reader: JsonReader): StaticPageUrls {
        var howto: HowtoUrls? = null
        var legal: LegalUrls? = null
        // Bit 0 tracks howto and bit 1 tracks legal. A cleared bit means the member was present,
        // even when its JSON value was null.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    howto = this.nullableHowtoUrlsAdapter.fromJson(reader)
                    mask = mask and 0x000001.inv()
                }
                1 -> {
                    legal = this.nullableLegalUrlsAdapter.fromJson(reader)
                    mask = mask and 0x000002.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing both bits leaves 0xFFFFFFFC, so both members were read. With only howto present
        // the mask is 0xFFFFFFFE, and the reflected path gives legal its declared default.
        if (mask == 0xFFFFFFFC.toInt()) {
            return StaticPageUrls(
                howto = howto,
                legal = legal
            )
        } else {
            var consId = this.constructorRef
            if (consId == null) {
                // Looked up on the first partial read and then cached in constructorRef. The Int
                // and marker parameters belong to the synthetic constructor Kotlin generates for
                // default arguments.
                consId = StaticPageUrls::class.java.getDeclaredConstructor(
                    HowtoUrls::class.java,
                    LegalUrls::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = consId
            }
            return consId.newInstance(howto, legal, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: StaticPageUrls?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("howto")
        this.nullableHowtoUrlsAdapter.toJson(writer, value_.howto)
        writer.name("legal")
        this.nullableLegalUrlsAdapter.toJson(writer, value_.legal)
        writer.endObject()
    }

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(36, "GeneratedJsonAdapter(StaticPageUrls)")
    }
}
