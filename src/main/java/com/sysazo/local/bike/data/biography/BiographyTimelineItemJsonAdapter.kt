/*
 * Converts BiographyTimelineItem to and from JSON objects, key by key. fromJson reads each known
 * key into a local variable and clears that key's bit in a mask. It then builds the item either
 * directly, when all sixteen keys were seen, or through Kotlin's synthetic default-argument
 * constructor, so unseen keys keep their declared defaults. toJson writes the sixteen keys in the
 * same order as the options table.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BiographyTimelineItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BiographyTimelineItem>() {
    /**
     * The position of each key here is the index that selectName returns in fromJson, and it
     * matches the bit cleared for that key: index n clears bit 1 shl n.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "biographyId",
            "bikeId",
            "nickname",
            "dataType",
            "titleName",
            "textMemo",
            "biographyDate",
            "imagePath",
            "appliId",
            "distanceTraveled",
            "fee",
            "imageId",
            "imageName",
            "departure",
            "destination",
            "viaNameList",
        )
    /**
     * One adapter is shared by all fifteen string properties; the name passed only labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "biographyId",
        )
    /**
     * Unlike the strings, a JSON null for this list is rejected in fromJson rather than stored.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "viaNameList",
        )

    /**
     * Caches the reflective constructor lookup. Two threads may both look it up, but either result
     * is equivalent, so a lost write only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<BiographyTimelineItem>? = null

    /**
     * The capacity 43 is the exact length of the text appended.
     */
    override fun toString(): String =
        buildString(43) { append("GeneratedJsonAdapter(BiographyTimelineItem)") }

    /**
     * An empty object {} leaves mask0 at -1, so every property takes its default: all strings null
     * and viaNameList empty.
     */
    override fun fromJson(reader: JsonReader): BiographyTimelineItem {
        var biographyId: String? = null
        var bikeId: String? = null
        var nickname: String? = null
        var dataType: String? = null
        var titleName: String? = null
        var textMemo: String? = null
        var biographyDate: String? = null
        var imagePath: String? = null
        var logId: String? = null
        var distanceTraveled: String? = null
        var fee: String? = null
        var imageId: String? = null
        var imageName: String? = null
        var departure: String? = null
        var destination: String? = null
        var viaNameList: List<String>? = null
        // A set bit marks a parameter that was not read and keeps its default value.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for a key not listed. A repeated
            // key is simply read again, and the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name and its value must both be skipped so that the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    biographyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    bikeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    dataType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    titleName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    textMemo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    biographyDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    imagePath = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    logId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    distanceTraveled = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    fee = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    imageId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    imageName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    departure = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    destination = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    viaNameList = listOfStringAdapter.fromJson(reader)
                    // A present "viaNameList": null raises a JsonDataException instead of falling
                    // back to the empty default.
                    if (viaNameList == null) {
                        throw Util.unexpectedNull(
                            "viaNameList",
                            "viaNameList",
                            reader,
                        )
                    }
                    mask0 = mask0 and 0x00008000.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all sixteen low bits of -1 leaves 0xffff0000, meaning every key was read. For
        // example, JSON lacking only "fee" leaves bit 10 set (0xffff0400) and takes the reflective
        // path. In this branch viaNameList is non-null, because bit 15 is cleared only after the
        // null check.
        if (mask0 == 0xffff0000.toInt()) {
            return BiographyTimelineItem(
                biographyId = biographyId,
                bikeId = bikeId,
                nickname = nickname,
                dataType = dataType,
                titleName = titleName,
                textMemo = textMemo,
                biographyDate = biographyDate,
                imagePath = imagePath,
                logId = logId,
                distanceTraveled = distanceTraveled,
                fee = fee,
                imageId = imageId,
                imageName = imageName,
                departure = departure,
                destination = destination,
                viaNameList = viaNameList as List<String>,
            )
        } else {
            // The parameter list is the synthetic constructor Kotlin emits for default arguments:
            // the sixteen properties, then an int mask, then a DefaultConstructorMarker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                BiographyTimelineItem::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    // Later calls that need defaults reuse this constructor, without another
                    // reflective lookup.
                    constructorRef = it
                }
            // In the mask passed here, set bits tell the constructor which parameters to replace
            // with their defaults, so the null passed for an unread viaNameList becomes
            // emptyList(). The trailing null fills the marker slot.
            return localConstructor.newInstance(
                biographyId,
                bikeId,
                nickname,
                dataType,
                titleName,
                textMemo,
                biographyDate,
                imagePath,
                logId,
                distanceTraveled,
                fee,
                imageId,
                imageName,
                departure,
                destination,
                viaNameList,
                mask0,
                null,
            )
        }
    }

    /**
     * Every property is written, including null ones. Whether a null string appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BiographyTimelineItem?,
    ) {
        // This adapter rejects a null item. Callers that may pass null must use the nullSafe()
        // wrapper, which writes a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("biographyId")
        nullableStringAdapter.toJson(writer, value_.biographyId)
        writer.name("bikeId")
        nullableStringAdapter.toJson(writer, value_.bikeId)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value_.nickname)
        writer.name("dataType")
        nullableStringAdapter.toJson(writer, value_.dataType)
        writer.name("titleName")
        nullableStringAdapter.toJson(writer, value_.titleName)
        writer.name("textMemo")
        nullableStringAdapter.toJson(writer, value_.textMemo)
        writer.name("biographyDate")
        nullableStringAdapter.toJson(writer, value_.biographyDate)
        writer.name("imagePath")
        nullableStringAdapter.toJson(writer, value_.imagePath)
        // The JSON key differs from the property name, mirroring the @Json mapping so that logId
        // round-trips through "appliId".
        writer.name("appliId")
        nullableStringAdapter.toJson(writer, value_.logId)
        writer.name("distanceTraveled")
        nullableStringAdapter.toJson(writer, value_.distanceTraveled)
        writer.name("fee")
        nullableStringAdapter.toJson(writer, value_.fee)
        writer.name("imageId")
        nullableStringAdapter.toJson(writer, value_.imageId)
        writer.name("imageName")
        nullableStringAdapter.toJson(writer, value_.imageName)
        writer.name("departure")
        nullableStringAdapter.toJson(writer, value_.departure)
        writer.name("destination")
        nullableStringAdapter.toJson(writer, value_.destination)
        writer.name("viaNameList")
        listOfStringAdapter.toJson(writer, value_.viaNameList)
        writer.endObject()
    }
}
