/*
 * Reads and writes TouringRoadImage JSON objects. fromJson matches each key against a fixed
 * options table and decodes the values with shared nullable adapters. It records which keys
 * appeared in a bit mask, and that mask chooses between the plain constructor and a defaults
 * constructor found by reflection and cached in constructorRef. toJson emits the three keys in a
 * fixed order.
 */
package com.sysazo.local.bike.data.touringroad

import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * [TouringRoadImage] 的 Moshi 生成式 [JsonAdapter]。
 */
class TouringRoadImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TouringRoadImage>() {

    /**
     * The indices 0, 1 and 2 that selectName returns follow this order and must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coord", "file", "url")

    private val nullableCoordAdapter: JsonAdapter<Coord?> = moshi.adapter(Coord::class.java, emptySet(), "coord")
    /**
     * This one adapter is shared by both the file and url fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "file")

    @Volatile
    private var constructorRef: Constructor<TouringRoadImage>? = null

    override fun fromJson(reader: JsonReader): TouringRoadImage {
        var coord: Coord? = null
        var file: String? = null
        var url: String? = null

        // Bit i cleared means field i was present in the JSON
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coord = nullableCoordAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    file = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xFFFFFFF8 is -1 with its low three bits cleared, meaning all three keys appeared; a
        // JSON object holding only "url" leaves 0xFFFFFFFB and takes the other branch.
        if (mask0 == 0xFFFFFFF8.toInt()) {
            return TouringRoadImage(coord, file, url)
        } else {
            // Use the synthetic defaults constructor so missing fields get their default values
            val constructor = constructorRef
                ?: TouringRoadImage::class.java.getDeclaredConstructor(
                    Coord::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    DefaultConstructorMarker::class.java,
                ).also { constructorRef = it }
            // The mask tells the constructor which parameters take their defaults; the trailing
            // null fills the marker parameter.
            return constructor.newInstance(coord, file, url, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: TouringRoadImage?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("coord"); nullableCoordAdapter.toJson(writer, value_.coord)
        writer.name("file"); nullableStringAdapter.toJson(writer, value_.file)
        writer.name("url"); nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * 38 is exactly the length of "GeneratedJsonAdapter(TouringRoadImage)".
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("TouringRoadImage").append(')')
    }
}
