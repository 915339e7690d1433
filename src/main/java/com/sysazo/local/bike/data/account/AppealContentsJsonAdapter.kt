/*
 * Converts AppealContents to and from a JSON object with the keys forceDisplay and url. fromJson
 * accepts keys in any order, skips unknown ones and records in a bit mask which keys appeared.
 * When both appeared it calls the primary constructor; otherwise it calls the Kotlin
 * default-argument constructor, found by reflection and cached, so absent keys take their declared
 * defaults. toJson writes both keys in a fixed order.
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

class AppealContentsJsonAdapter(moshi: Moshi) : JsonAdapter<AppealContents>() {

    /**
     * Key positions fix the indices selectName returns below, 0 for forceDisplay and 1 for url, so
     * reordering them changes which branch handles which key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("forceDisplay", "url")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        ViewModelLookup.lookupAdapter(moshi, Boolean::class.javaObjectType, "forceDisplay", "adapter(...)")

    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.lookupAdapter(moshi, String::class.java, "url", "adapter(...)")

    @Volatile
    private var constructorRef: Constructor<AppealContents>? = null

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(36, "GeneratedJsonAdapter(AppealContents)")
    }

    override fun fromJson(reader: JsonReader): AppealContents {
        reader.beginObject()
        // All bits start set; clearing bit 0 or bit 1 marks forceDisplay or url as read, and any
        // bit left set later tells the default-argument constructor to use that default.
        var mask = -1
        var forceDisplay: Boolean? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value, so the last occurrence wins.
                    forceDisplay = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    // selectName returned -1 for a key not in options, so its name and value are
                    // discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every field was present, so the primary constructor can be used
        if (mask == 0xfffffffc.toInt()) {
            return AppealContents(forceDisplay, url)
        }

        // Missing fields fall back to their defaults through the synthetic constructor
        val localConstructor = this.constructorRef ?: AppealContents::class.java.getDeclaredConstructor(
            java.lang.Boolean::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
        // Storing the constructor lets later calls skip the reflective lookup; concurrent first
        // calls may each look it up and store an equivalent constructor.
        this.constructorRef = localConstructor
        // Example: with only url present the mask is 0xfffffffd, so bit 0 stays set and
        // forceDisplay takes its default null while url keeps the parsed value; the trailing null
        // fills the marker parameter.
        return localConstructor.newInstance(forceDisplay, url, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AppealContents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("forceDisplay")
        nullableBooleanAdapter.toJson(writer, value_.forceDisplay)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
