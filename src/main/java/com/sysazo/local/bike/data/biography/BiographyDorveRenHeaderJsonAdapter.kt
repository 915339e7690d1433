/*
 * Converts BiographyDorveRenHeader to and from a JSON object with Moshi. fromJson reads keys in
 * any order and clears one mask bit per property it sees. It then calls the primary constructor if
 * all seven were seen, or otherwise the Kotlin default-argument constructor, which is found by
 * reflection and cached. toJson writes all seven keys in a fixed order, and both directions share
 * the two adapters taken from Moshi at construction.
 */
package com.sysazo.local.bike.data.biography

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.reflect.Constructor

class BiographyDorveRenHeaderJsonAdapter(
        moshi: Moshi
): JsonAdapter<BiographyDorveRenHeader>() {
    /**
     * Volatile so a constructor stored by one thread is seen by others; concurrent first calls may
     * each look it up and store an equivalent one.
     */
    @Volatile
    private var constructorRef: Constructor<BiographyDorveRenHeader>? = null
    /**
     * A key's position here is the index selectName returns, which picks the when branch and the
     * mask bit 1 shl index; for example "distance" is index 4 and clears 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("logStartTime", "logEndTime", "totalTime", "datum", "distance", "name", "appliId")
    /**
     * Shared by all four nullable string properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "startTimeStamp")
    /**
     * Shared by totalTime, datum and distance.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalTime")

    /**
     * A key that appears twice keeps its last value. The locals start at the same defaults as the
     * data class.
     */
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BiographyDorveRenHeader {
        var startTimeStamp: String? = null
        var endTimeStamp: String? = null
        var totalTime: Int = 0
        var datum: Int = 0
        var distance: Int = 0
        var name: String? = null
        var appliId: String? = null
        // 読み込んだ項目のビットを落とす (全項目読み込み済みなら -128)
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unlisted key must be consumed so the
                    // reader stays on the next key.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    startTimeStamp = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    endTimeStamp = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    val totalTimeValue: Int? = this.intAdapter.fromJson(reader)
                    // A null Int is turned into an error by Util.unexpectedNull, naming the
                    // property and its JSON key; it does not fall back to the default.
                    if (totalTimeValue != null) {
                        totalTime = totalTimeValue
                    } else {
                        throw Util.unexpectedNull("totalTime", "totalTime", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    val datumValue: Int? = this.intAdapter.fromJson(reader)
                    if (datumValue != null) {
                        datum = datumValue
                    } else {
                        throw Util.unexpectedNull("datum", "datum", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    val distanceValue: Int? = this.intAdapter.fromJson(reader)
                    if (distanceValue != null) {
                        distance = distanceValue
                    } else {
                        throw Util.unexpectedNull("distance", "distance", reader)
                    }
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    appliId = this.nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        // Every bit cleared means every key was present, so no reflection is needed.
        if (mask == -128) {
            val result: BiographyDorveRenHeader = BiographyDorveRenHeader(startTimeStamp, endTimeStamp = endTimeStamp, totalTime = totalTime, datum = datum, distance = distance, name = name, appliId = appliId)
            return result
        }
        // 未読の項目はデフォルト引数付きコンストラクタで補う
        var localConstructor: Constructor<BiographyDorveRenHeader>? = this.constructorRef
        if (localConstructor == null) {
            // Kotlin compiles default arguments into this signature: the seven declared
            // parameters, then an Int bitmask and then DefaultConstructorMarker.
            localConstructor = BiographyDorveRenHeader::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = localConstructor
        }
        // A set bit makes that parameter take its default. For example, if only name is missing,
        // mask is -128 or 0x20 = -96, so name defaults to null and the six values that were read
        // are kept.
        return localConstructor!!.newInstance(startTimeStamp, endTimeStamp, totalTime, datum, distance, name, appliId, mask, null)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: BiographyDorveRenHeader?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in options order, and the string keys are written even when their
        // value is null.
        writer.beginObject()
        writer.name("logStartTime")
        this.nullableStringAdapter.toJson(writer, value_.startTimeStamp)
        writer.name("logEndTime")
        this.nullableStringAdapter.toJson(writer, value_.endTimeStamp)
        writer.name("totalTime")
        this.intAdapter.toJson(writer, Integer.valueOf(value_.totalTime))
        writer.name("datum")
        this.intAdapter.toJson(writer, Integer.valueOf(value_.datum))
        writer.name("distance")
        this.intAdapter.toJson(writer, Integer.valueOf(value_.distance))
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("appliId")
        this.nullableStringAdapter.toJson(writer, value_.appliId)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted class; the builder capacity fits its 45 characters.
     */
    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(BiographyDorveRenHeader)")
        val result: String = sb.toString()
        return result
    }
}
