/*
 * Reads and writes Affiliate as a JSON object with the keys provider, linkback and
 * display_required, passing each value to an adapter obtained from Moshi. fromJson records which
 * keys appeared in a bit mask. When all three appear it calls the constructor directly; otherwise
 * it calls Affiliate's default-arguments constructor by reflection, so missing keys get the class
 * defaults. That reflective constructor is looked up once and then cached.
 */
package com.sysazo.local.bike.data

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AffiliateJsonAdapter(moshi: Moshi) : JsonAdapter<Affiliate>() {
    /**
     * The index order here fixes the branches in fromJson: 0 is provider, 1 is linkback and 2 is
     * display_required.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("provider", "linkback", "display_required")
    private val nullableProviderAdapter: JsonAdapter<Provider?> = moshi.adapter(Provider::class.java,
        emptySet(), "provider")
    private val nullableLinkBackAdapter: JsonAdapter<LinkBack?> = moshi.adapter(LinkBack::class.java,
        emptySet(), "linkback")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "displayRequired")

    @Volatile
    private var constructorRef: Constructor<Affiliate>? = null

    override fun fromJson(reader: JsonReader): Affiliate {
        var displayRequired: Boolean? = false
        // All bits start set, and reading a key clears its bit (1 for provider, 2 for linkback, 4
        // for display_required). A bit that is still set tells the reflective constructor to use
        // that parameter's default.
        var mask = -1
        var provider: Provider? = null
        var linkback: LinkBack? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields are
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    provider = nullableProviderAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    linkback = nullableLinkBackAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    displayRequired = booleanAdapter.fromJson(reader)
                    // An explicit JSON null for display_required fails here, while a null provider
                    // or linkback is accepted.
                    if (displayRequired == null) {
                        throw Util.unexpectedNull(
                            "displayRequired",
                            "display_required",
                            reader
                        )
                    }
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 means all three low bits were cleared. Example: JSON with only provider gives
        // mask -1 and not 1 = 0xfffffffe, so linkback defaults to null and displayRequired
        // defaults to false.
        if (mask == 0xfffffff8.toInt()) {
            return Affiliate(
                provider,
                linkback,
                displayRequired!!
            )
        } else {
            val constructorRef = this.constructorRef ?: Affiliate::class.java.getDeclaredConstructor(
                Provider::class.java,
                LinkBack::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // Arguments must be in reflection order. Fifth arg is `DefaultConstructorMarker`.
            return constructorRef.newInstance(
                provider,
                linkback,
                displayRequired, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Affiliate?) {
        if (value_ == null) {
            // A null value is rejected rather than written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        with(writer) {
            // Every key is written, in the same order as the options, whatever the field values
            // are.
            beginObject()
            name("provider")
            nullableProviderAdapter.toJson(this, value_.provider)
            name("linkback")
            nullableLinkBackAdapter.toJson(this, value_.linkback)
            name("display_required")
            booleanAdapter.toJson(this, value_.displayRequired)
            endObject()
        }
    }

    override fun toString(): String {
        return StringBuilder(31).let {
            it.append("GeneratedJsonAdapter(").append("Affiliate").append(')').toString()
        }
    }
}
