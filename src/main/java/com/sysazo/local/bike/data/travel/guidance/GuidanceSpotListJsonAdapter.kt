/*
 * Converts GuidanceSpotList to and from a JSON object with Moshi. fromJson matches each key
 * against options by index, sends the value to one of five per-type adapters built once in the
 * constructor, and builds the data class after the object closes. toJson writes the twelve keys
 * back in a fixed order through the same adapters. The order of names in options and the numbers
 * of the when branches must stay aligned.
 */
package com.sysazo.local.bike.data.travel.guidance

import app.text.TextBuilder
import app.text.ViewModelLookup
import app.text.ViewModelTypeLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GuidanceSpotListJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GuidanceSpotList>() {
    /**
     * selectName returns a key's position in this list, so 0 is travelMasterId and 11 is roadName.
     * Inserting or reordering a name without renumbering the when branches in fromJson would store
     * values in the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "travelMasterId", "guidanceId", "spotId", "spotName", "speakText", "openingDate", "openingDayOfTheWeek", 
            "openingHour", "isAd", "judgePoint", "speakPoint", "roadName"
        )
    /**
     * One nullable String adapter serves all eight string properties, for both reading and
     * writing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.getViewModel(moshi, String::class.java, "travelMasterId", "adapter(...)")
    /**
     * Built for List with boxed Integer elements, matching the List<Int>? type of
     * openingDayOfTheWeek.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = ViewModelTypeLookup.getViewModel(moshi, Types.newParameterizedType(List::class.java, Int::class.javaObjectType), "openingDayOfTheWeek", "adapter(...)")
    /**
     * Keyed on the boxed java.lang.Boolean rather than primitive boolean, matching the nullable
     * isAd.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = ViewModelLookup.getViewModel(moshi, Boolean::class.javaObjectType, "isAd", "adapter(...)")
    private val nullableJudgePointAdapter: JsonAdapter<JudgePoint?> = ViewModelLookup.getViewModel(moshi, JudgePoint::class.java, "judgePoint", "adapter(...)")
    private val nullableSpeakPointAdapter: JsonAdapter<SpeakPoint?> = ViewModelLookup.getViewModel(moshi, SpeakPoint::class.java, "speakPoint", "adapter(...)")

    /**
     * Every local starts null and is overwritten only when its key appears. A missing key, an
     * explicit JSON null or an empty object therefore all leave that property null, and if a key
     * repeats, the last value wins. Nothing here rejects missing data, unlike
     * JudgePointJsonAdapter.
     */
    override fun fromJson(reader: JsonReader): GuidanceSpotList {
        var travelMasterId: String? = null
        var guidanceId: String? = null
        var spotId: String? = null
        var spotName: String? = null
        var speakText: String? = null
        var openingDate: String? = null
        var openingDayOfTheWeek: List<Int>? = null
        var openingHour: String? = null
        var isAd: Boolean? = null
        var judgePoint: JudgePoint? = null
        var speakPoint: SpeakPoint? = null
        var roadName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value, even a nested object
                    // or array, are consumed, so the reader is positioned at the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> travelMasterId = this.nullableStringAdapter.fromJson(reader)
                1 -> guidanceId = this.nullableStringAdapter.fromJson(reader)
                2 -> spotId = this.nullableStringAdapter.fromJson(reader)
                3 -> spotName = this.nullableStringAdapter.fromJson(reader)
                4 -> speakText = this.nullableStringAdapter.fromJson(reader)
                5 -> openingDate = this.nullableStringAdapter.fromJson(reader)
                6 -> openingDayOfTheWeek = this.nullableListOfIntAdapter.fromJson(reader)
                7 -> openingHour = this.nullableStringAdapter.fromJson(reader)
                8 -> isAd = this.nullableBooleanAdapter.fromJson(reader)
                9 -> judgePoint = this.nullableJudgePointAdapter.fromJson(reader)
                10 -> speakPoint = this.nullableSpeakPointAdapter.fromJson(reader)
                11 -> roadName = this.nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace after the last key, leaving the reader past this object for
        // whatever reads next.
        reader.endObject()
        return GuidanceSpotList(
            travelMasterId = travelMasterId,
            guidanceId = guidanceId,
            spotId = spotId,
            spotName = spotName,
            speakText = speakText,
            openingDate = openingDate,
            openingDayOfTheWeek = openingDayOfTheWeek,
            openingHour = openingHour,
            isAd = isAd,
            judgePoint = judgePoint,
            speakPoint = speakPoint,
            roadName = roadName,
        )
    }

    override fun toJson(writer: JsonWriter, value: GuidanceSpotList?) {
        // A null GuidanceSpotList is refused with an exception instead of being written as JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names go out in the same order as options. Each name is emitted, then its value is
        // handed to the matching adapter, even when that value is null.
        writer.beginObject()
        writer.name("travelMasterId")
        this.nullableStringAdapter.toJson(writer, value.travelMasterId)
        writer.name("guidanceId")
        this.nullableStringAdapter.toJson(writer, value.guidanceId)
        writer.name("spotId")
        this.nullableStringAdapter.toJson(writer, value.spotId)
        writer.name("spotName")
        this.nullableStringAdapter.toJson(writer, value.spotName)
        writer.name("speakText")
        this.nullableStringAdapter.toJson(writer, value.speakText)
        writer.name("openingDate")
        this.nullableStringAdapter.toJson(writer, value.openingDate)
        writer.name("openingDayOfTheWeek")
        this.nullableListOfIntAdapter.toJson(writer, value.openingDayOfTheWeek)
        writer.name("openingHour")
        this.nullableStringAdapter.toJson(writer, value.openingHour)
        writer.name("isAd")
        this.nullableBooleanAdapter.toJson(writer, value.isAd)
        writer.name("judgePoint")
        this.nullableJudgePointAdapter.toJson(writer, value.judgePoint)
        writer.name("speakPoint")
        this.nullableSpeakPointAdapter.toJson(writer, value.speakPoint)
        writer.name("roadName")
        this.nullableStringAdapter.toJson(writer, value.roadName)
        writer.endObject()
    }

    /**
     * The 38 passed with the label equals its character count: 21 for the prefix with its opening
     * parenthesis, 16 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(38, "GeneratedJsonAdapter(GuidanceSpotList)")
    }
}
