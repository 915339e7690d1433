/*
 * Converts LegalUrls to and from JSON objects whose keys equal the nine property names. fromJson
 * walks the object once, stores each recognized value in a local and clears one mask bit for each
 * key found. If all nine keys were found it calls the plain constructor; otherwise it uses a
 * reflective constructor, looked up once and cached, that fills absent properties from their
 * defaults. toJson always writes the nine keys in declaration order. The key list, the when
 * branches, the mask bits and both constructors must all keep the same property order.
 */
package com.sysazo.local.bike.data.startupinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class LegalUrlsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LegalUrls>() {
    /**
     * Positions 0 through 8 here are the values selectName returns, and they match the when
     * branches and mask bits below.
     */
    private val options = JsonReader.Options.of(
        "bikeModelRequestForm",
        "contentsGuideline",
        "disclaimer",
        "info",
        "insuranceContactList",
        "privacy",
        "sctl",
        "terms",
        "trademark",
    )
    /**
     * Shared by all nine properties, since each one is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bikeModelRequestForm",
        )

    /**
     * Filled the first time the fallback path runs; a race between threads only causes a repeated
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LegalUrls>? = null

    override fun fromJson(reader: JsonReader): LegalUrls {
        var bikeModelRequestForm: String? = null
        var contentsGuideline: String? = null
        var disclaimer: String? = null
        var info: String? = null
        var insuranceContactList: String? = null
        var privacy: String? = null
        var sctl: String? = null
        var terms: String? = null
        var trademark: String? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask: Int = 0xffffffff.toInt()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bikeModelRequestForm = nullableStringAdapter.fromJson(reader)
                    // Branch n clears bit n: "bikeModelRequestForm" clears bit 0 (0xfffffffe) and
                    // "trademark" clears bit 8 (0xfffffeff).
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    contentsGuideline = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    disclaimer = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    info = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    insuranceContactList = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    privacy = nullableStringAdapter.fromJson(reader)
                    // A JSON null for "privacy" still clears bit 5, so the property is set to null
                    // rather than defaulted; both give null here.
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    sctl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    terms = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    trademark = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Names not in options are skipped along with their values, so unknown keys do
                    // not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With all nine low bits cleared the mask is 0xfffffe00. Example: a body with only
        // "privacy" and "terms" clears bits 5 and 7 and leaves 0xffffff5f, so the reflective path
        // defaults the other seven properties.
        if (mask == 0xfffffe00.toInt()) {
            return LegalUrls(
                bikeModelRequestForm,
                contentsGuideline,
                disclaimer,
                info,
                insuranceContactList,
                privacy,
                sctl,
                terms,
                trademark,
            )
        } else {
            // Missing properties fall back to their defaults via the synthetic constructor.
            val localConstructor: Constructor<LegalUrls> =
                this.constructorRef
                    ?: LegalUrls::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        DefaultConstructorMarker::class.java,
                    ).also {
                        this.constructorRef = it
                    }
            // The mask follows the nine values, and its set bits choose which parameters take
            // their default values; the final null fills the marker parameter.
            return localConstructor.newInstance(
                bikeModelRequestForm,
                contentsGuideline,
                disclaimer,
                info,
                insuranceContactList,
                privacy,
                sctl,
                terms,
                trademark,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LegalUrls?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; the writer's serializeNulls setting
        // decides whether those nulls appear in the output.
        writer.beginObject()
        writer.name("bikeModelRequestForm")
        nullableStringAdapter.toJson(writer, value_.bikeModelRequestForm)
        writer.name("contentsGuideline")
        nullableStringAdapter.toJson(writer, value_.contentsGuideline)
        writer.name("disclaimer")
        nullableStringAdapter.toJson(writer, value_.disclaimer)
        writer.name("info")
        nullableStringAdapter.toJson(writer, value_.info)
        writer.name("insuranceContactList")
        nullableStringAdapter.toJson(writer, value_.insuranceContactList)
        writer.name("privacy")
        nullableStringAdapter.toJson(writer, value_.privacy)
        writer.name("sctl")
        nullableStringAdapter.toJson(writer, value_.sctl)
        writer.name("terms")
        nullableStringAdapter.toJson(writer, value_.terms)
        writer.name("trademark")
        nullableStringAdapter.toJson(writer, value_.trademark)
        writer.endObject()
    }

    /**
     * The capacity of 31 matches the length of the text exactly.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(LegalUrls)") }
}
