/*
 * Converts Campaign to and from a JSON object with the keys campaignStatus and campaignUrl. Unlike
 * the url, campaignStatus is a non-null Boolean, so an explicit JSON null for it fails parsing
 * while an absent key falls back to false. fromJson records seen keys in a bit mask and uses the
 * primary constructor only when both appeared, otherwise the cached default-argument constructor.
 * toJson writes both keys in a fixed order.
 */
package com.sysazo.local.bike.data.account

import java.lang.reflect.Constructor
import app.text.ViewModelLookup
import app.text.TextBuilder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CampaignJsonAdapter(moshi: Moshi) : JsonAdapter<Campaign>() {

    private val options: JsonReader.Options = JsonReader.Options.of("campaignStatus", "campaignUrl")

    /**
     * The non-nullable adapter type matches the non-null campaignStatus property; the null check
     * after reading it enforces this.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        ViewModelLookup.lookupAdapter(moshi, Boolean::class.java, "campaignStatus", "adapter(...)")

    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.lookupAdapter(moshi, String::class.java, "campaignUrl", "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<Campaign>? = null

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(30, "GeneratedJsonAdapter(Campaign)")
    }

    override fun fromJson(reader: JsonReader): Campaign {
        // Starts at false so that, when the key is absent, a non-null value can still be passed to
        // the primitive boolean parameter of the default-argument constructor, whose set bit 0
        // then applies the default anyway.
        var campaignStatus: Boolean? = false
        var mask = -1
        var campaignUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    campaignStatus = booleanAdapter.fromJson(reader)
                    // A JSON null here throws a data exception naming the property instead of
                    // producing a Campaign with a null status.
                    if (campaignStatus == null) throw Util.unexpectedNull("campaignStatus", "campaignStatus", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    campaignUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every field was present, so the primary constructor can be used
        if (mask == 0xfffffffc.toInt()) {
            // The non-null assertion holds because bit 0 is cleared only after the null check
            // above passed.
            return Campaign(campaignStatus!!, campaignUrl)
        }

        // Missing fields fall back to their defaults through the synthetic constructor
        val localConstructor = this.constructorRef ?: Campaign::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        // Caching avoids repeating the reflective lookup on later calls.
        this.constructorRef = localConstructor
        // Example: with only campaignStatus true present the mask is 0xfffffffd, so the status
        // stays true and campaignUrl takes its default null; the boxed status is unboxed into the
        // primitive parameter.
        return localConstructor.newInstance(campaignStatus, campaignUrl, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Campaign?) {
        // Null input throws rather than writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignStatus")
        booleanAdapter.toJson(writer, value_.campaignStatus)
        writer.name("campaignUrl")
        nullableStringAdapter.toJson(writer, value_.campaignUrl)
        writer.endObject()
    }
}
