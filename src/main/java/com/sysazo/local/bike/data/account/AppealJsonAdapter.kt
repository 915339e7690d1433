/*
 * Converts Appeal to and from a JSON object with the keys campaignId and route, handing the route
 * object to the AppealContents adapter that Moshi supplies. fromJson tracks which keys it saw in a
 * bit mask, then builds the result either through the primary constructor when both keys appeared
 * or through the cached default-argument constructor when any is absent. toJson always emits both
 * names, campaignId first.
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

class AppealJsonAdapter(moshi: Moshi) : JsonAdapter<Appeal>() {

    /**
     * Index 0 is campaignId and index 1 is route, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaignId", "route")

    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.lookupAdapter(moshi, String::class.java, "campaignId", "adapter(...)")

    private val nullableAppealContentsAdapter: JsonAdapter<AppealContents?> =
        ViewModelLookup.lookupAdapter(moshi, AppealContents::class.java, "route", "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<Appeal>? = null

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(28, "GeneratedJsonAdapter(Appeal)")
    }

    override fun fromJson(reader: JsonReader): Appeal {
        reader.beginObject()
        // Starts as all ones; each key read clears its own bit, bit 0 for campaignId and bit 1 for
        // route.
        var mask = -1
        var campaignId: String? = null
        var route: AppealContents? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    campaignId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // The nested object is parsed by the adapter for AppealContents, so its own
                    // missing keys get their defaults there.
                    route = nullableAppealContentsAdapter.fromJson(reader)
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
            return Appeal(campaignId, route)
        }

        // Missing fields fall back to their defaults through the synthetic constructor
        val localConstructor = this.constructorRef ?: Appeal::class.java.getDeclaredConstructor(
            String::class.java, AppealContents::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        this.constructorRef = localConstructor
        // Example: an empty object leaves the mask at -1, so both bits are set and both parameters
        // fall back to their defaults of null.
        return localConstructor.newInstance(campaignId, route, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: Appeal?) {
        // Null input fails immediately; callers that need null must wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("campaignId")
        nullableStringAdapter.toJson(writer, value_.campaignId)
        writer.name("route")
        nullableAppealContentsAdapter.toJson(writer, value_.route)
        writer.endObject()
    }
}
