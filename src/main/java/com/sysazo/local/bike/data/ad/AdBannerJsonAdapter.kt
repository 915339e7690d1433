/*
 * Converts AdBanner to and from JSON objects with the keys detail, normal and special, passing
 * each value to one shared Image adapter. fromJson records in a bit mask which keys appeared. When
 * all three did, it calls the primary constructor. Otherwise it calls the Kotlin defaults
 * constructor by reflection, so missing properties take their declared defaults. That constructor
 * is looked up once and cached in constructorRef.
 */
package com.sysazo.local.bike.data.ad

import com.sysazo.local.bike.data.Image
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AdBannerJsonAdapter(moshi: Moshi) : JsonAdapter<AdBanner>() {

    private val options = JsonReader.Options.of("detail", "normal", "special")

    private val nullableImageAdapter: JsonAdapter<Image?> =
        moshi.adapter(Image::class.java, emptySet(), "detail")

    @Volatile
    private var constructorRef: Constructor<AdBanner>? = null


    override fun fromJson(reader: JsonReader): AdBanner {
        var detail: Image? = null
        var normal: Image? = null
        var special: Image? = null
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // For a key not in options, selectName returns -1 without consuming the key, so both
            // the name and its value must be skipped. Unknown keys are therefore ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    detail = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    normal = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    special = nullableImageAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with the low three bits cleared, meaning every property was read. If
        // only normal is present, mask ends as 0xfffffffd: bits 0 and 2 stay set, and the defaults
        // constructor fills detail and special with null.
        if (mask == 0xfffffff8.toInt()) {
            return AdBanner(detail, normal, special)
        }
        val localConstructor: Constructor<AdBanner>? = constructorRef
        return (localConstructor ?: run {
            // The trailing Int parameter receives the mask, and the marker type identifies this
            // synthetic constructor. newInstance passes null for that marker.
            val constructor = AdBanner::class.java.getDeclaredConstructor(
                Image::class.java,
                Image::class.java,
                Image::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            constructorRef = constructor
            constructor
        }).newInstance(detail, normal, special, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: AdBanner?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        nullableImageAdapter.toJson(writer, value_.detail)
        writer.name("normal")
        nullableImageAdapter.toJson(writer, value_.normal)
        writer.name("special")
        nullableImageAdapter.toJson(writer, value_.special)
        writer.endObject()
    }

    override fun toString() = buildString(30) { append("GeneratedJsonAdapter(AdBanner)") }
}
