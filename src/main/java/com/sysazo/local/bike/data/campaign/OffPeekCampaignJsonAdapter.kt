/*
 * Reads and writes OffPeekCampaign as a JSON object with snake_case keys, mapping each key to its
 * camelCase property. fromJson clears one mask bit per recognised key and rejects explicit nulls
 * for every field. When all seven keys are present it calls the constructor directly; otherwise it
 * passes the mask to a cached reflective constructor, so missing properties take the class
 * defaults. toJson always writes all seven keys in a fixed order.
 */
package com.sysazo.local.bike.data.campaign

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.text.TextBuilder

class OffPeekCampaignJsonAdapter(moshi: Moshi) : JsonAdapter<OffPeekCampaign>() {
    /**
     * Each key's index in this list is what selectName returns, and it must match the branch
     * numbers in fromJson.
     */
    private val options = JsonReader.Options.of("start_time", "end_time", "distance", "complete_title", "complete_message", "complete_message_dialog", "complete_url")

    /**
     * One non-null String adapter serves all six text fields; the name argument only labels error
     * messages.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "startTime")

    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType!!, emptySet(), "distance")

    @Volatile
    private var constructorRef: Constructor<OffPeekCampaign>? = null

    override fun toString(): String = TextBuilder.newStringWithCapacity(37, "GeneratedJsonAdapter(OffPeekCampaign)")

    override fun fromJson(reader: JsonReader): OffPeekCampaign {
        // All bits start set, and bit n clears when key n is read, so any bits still set mark
        // properties to default.
        var mask = -1
        reader.beginObject()
        var startTime: String? = null
        var endTime: String? = null
        var distance: Long? = 0L
        var completeTitle: String? = null
        var completeMessage: String? = null
        var completeMessageDialog: String? = null
        var completeUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    startTime = stringAdapter.fromJson(reader)
                    // A JSON null here is an error even though the property has a default; only an
                    // absent key gets the default.
                    if (startTime == null) {
                        throw Util.unexpectedNull("startTime", "start_time", reader)
                    }
                    mask = mask and 1.inv()
                }
                1 -> {
                    endTime = stringAdapter.fromJson(reader)
                    if (endTime == null) {
                        throw Util.unexpectedNull("endTime", "end_time", reader)
                    }
                    mask = mask and 2.inv()
                }
                2 -> {
                    distance = longAdapter.fromJson(reader)
                    if (distance == null) {
                        throw Util.unexpectedNull("distance", "distance", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    completeTitle = stringAdapter.fromJson(reader)
                    if (completeTitle == null) {
                        throw Util.unexpectedNull("completeTitle", "complete_title", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    completeMessage = stringAdapter.fromJson(reader)
                    if (completeMessage == null) {
                        throw Util.unexpectedNull("completeMessage", "complete_message", reader)
                    }
                    mask = mask and 16.inv()
                }
                5 -> {
                    completeMessageDialog = stringAdapter.fromJson(reader)
                    if (completeMessageDialog == null) {
                        throw Util.unexpectedNull("completeMessageDialog", "complete_message_dialog", reader)
                    }
                    mask = mask and 32.inv()
                }
                6 -> {
                    completeUrl = stringAdapter.fromJson(reader)
                    if (completeUrl == null) {
                        throw Util.unexpectedNull("completeUrl", "complete_url", reader)
                    }
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is the inverse of 127, so all seven low bits are cleared and every key was present.
        // For example, an object with only start_time and end_time leaves mask = -1 and not 1 and
        // not 2 = -4, so the defaults constructor fills the other five.
        if (mask == -128) {
            return OffPeekCampaign(startTime!!, endTime!!, distance!!, completeTitle!!, completeMessage!!, completeMessageDialog!!, completeUrl!!)
        } else {
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The signature is the seven properties, an Int mask and Moshi's marker class,
                // matching the constructor Kotlin generates for default parameters; it is looked
                // up once and cached in the volatile field.
                localConstructor = OffPeekCampaign::class.java.getDeclaredConstructor(String::class.java, String::class.java, Long::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            // Values passed for properties whose bit is still set, such as the initial nulls, are
            // replaced by defaults inside that constructor.
            val result = localConstructor.newInstance(startTime, endTime, distance, completeTitle, completeMessage, completeMessageDialog, completeUrl, mask, null)
            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: OffPeekCampaign?) {
        // Only non-null values are written, so callers that need null support wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_time")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("end_time")
        stringAdapter.toJson(writer, value_.endTime)
        writer.name("distance")
        longAdapter.toJson(writer, value_.distance)
        writer.name("complete_title")
        stringAdapter.toJson(writer, value_.completeTitle)
        writer.name("complete_message")
        stringAdapter.toJson(writer, value_.completeMessage)
        writer.name("complete_message_dialog")
        stringAdapter.toJson(writer, value_.completeMessageDialog)
        writer.name("complete_url")
        stringAdapter.toJson(writer, value_.completeUrl)
        writer.endObject()
    }
}
