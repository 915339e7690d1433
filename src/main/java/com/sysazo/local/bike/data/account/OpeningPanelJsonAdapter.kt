/*
 * Converts OpeningPanel to and from a JSON object. fromJson matches each key by its index in
 * options and stores the value. It records which of the six constructor parameters were seen in a
 * bit mask. If all six were seen it calls the constructor directly; otherwise it calls the
 * defaults constructor by reflection, so the class's declared defaults fill the gaps. toJson
 * always writes all six keys in a fixed order.
 */
package com.sysazo.local.bike.data.account

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

public class OpeningPanelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OpeningPanel>() {
    /**
     * The position of each name is the case number in fromJson's when and the mask bit it clears,
     * so reordering breaks both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("campaignId", "forceDisplay",
            "url", "title", "showCloseBtn", "isFullScreen")

    /**
     * One adapter is shared by all three nullable string fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "campaignId")

    /**
     * This adapter yields null for a JSON null. fromJson turns that into an exception, because the
     * three flags are non-null in OpeningPanel.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isForce")

    @Volatile
    private var constructorRef: Constructor<OpeningPanel>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"OpeningPanel"})"

    override fun fromJson(reader: JsonReader): OpeningPanel  {
        // These values only fill argument slots. When a key is absent its mask bit stays set, and
        // the defaults constructor uses the declared default instead, so a missing showCloseBtn
        // still becomes true.
        var isForce: Boolean? = false
        var isShowCloseBtn: Boolean? = false
        var isFullScreen: Boolean? = false
        var campaignId: String?  = null
        var webviewUrl: String?  = null
        var title: String?  = null
        // Every bit starts at 1; key index i clears bit i, from 1 for campaignId to 32 for
        // isFullScreen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is already clear.
            when (reader.selectName(options)) {
                0 -> {
                    campaignId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    isForce = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isForce", "forceDisplay", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    webviewUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    isShowCloseBtn = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isShowCloseBtn", "showCloseBtn", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    isFullScreen = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isFullScreen", "isFullScreen", reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // An unknown key and its whole value are skipped so the reader moves to the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This constant is -1 with its low six bits cleared, meaning every key was present. For
        // example, JSON with only campaignId and url leaves mask 0xfffffffa, so the reflective
        // path runs and isForce defaults to false.
        if (mask == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OpeningPanel(
                campaignId = campaignId,
                isForce = isForce!!,
                webviewUrl = webviewUrl,
                title = title,
                isShowCloseBtn = isShowCloseBtn!!,
                isFullScreen = isFullScreen!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<OpeningPanel> = this.constructorRef ?:
                    OpeningPanel::class.java.getDeclaredConstructor(String::class.java,
                    Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // The lookup result is cached so later calls skip the reflection search.
                this.constructorRef = it
            }
            // Call constructor and return instance
            return localConstructor.newInstance(
                campaignId,
                isForce,
                webviewUrl,
                title,
                isShowCloseBtn,
                isFullScreen,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OpeningPanel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The written names are the JSON names, not the property names (forceDisplay, url,
        // showCloseBtn), so fromJson can read the output back.
        writer.beginObject()
        writer.name("campaignId")
        this.nullableStringAdapter.toJson(writer, value_.campaignId)
        writer.name("forceDisplay")
        this.booleanAdapter.toJson(writer, value_.isForce)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.webviewUrl)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("showCloseBtn")
        this.booleanAdapter.toJson(writer, value_.isShowCloseBtn)
        writer.name("isFullScreen")
        this.booleanAdapter.toJson(writer, value_.isFullScreen)
        writer.endObject()
    }
}
