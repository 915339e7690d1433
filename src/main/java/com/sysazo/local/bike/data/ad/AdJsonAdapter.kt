/*
 * Maps an Ad to and from a JSON object with fifteen snake_case keys such as provider_id and
 * offer_date. fromJson walks the object once and skips unknown keys. For each known key it stores
 * the value in a local and clears that key's bit in mask0. Afterwards the mask decides between the
 * plain constructor and a cached reflective one that fills in declared defaults. toJson writes the
 * fifteen keys in the same order as the options list. Nested Image, AdBanner and AdUnique values
 * go through adapters taken from the Moshi instance passed in.
 */
package com.sysazo.local.bike.data.ad

import com.sysazo.local.bike.data.Image

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class AdJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Ad>() {
    /**
     * Position in this list is what selectName returns, which when branch runs and which mask bit
     * is cleared: index n clears bit 1 shl n, so offer_date at 14 clears 16384. Reordering the
     * list means changing all three together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "provider_id", "provider_name", "start_date", "end_date", "pack_type", "catch_copy", "comment", "url", "image", "icon", "banner", "unique", "offer_date")

    /**
     * One adapter serves all eleven string keys, from id through offer_date.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Used for both image and icon, which are each decoded as Image.
     */
    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(
        Image::class.java,
        emptySet(),
        "image"
    )

    private val nullableAdBannerAdapter: JsonAdapter<AdBanner?> = moshi.adapter(
        AdBanner::class.java,
        emptySet(),
        "banner"
    )

    private val nullableAdUniqueAdapter: JsonAdapter<AdUnique?> = moshi.adapter(
        AdUnique::class.java,
        emptySet(),
        "unique"
    )

    /**
     * Filled on the first object that lacks any key and reused after that. Volatile makes the
     * write visible across threads, and if two first calls run at once, each simply does its own
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Ad>? = null

    /**
     * Capacity 24 is the exact length of GeneratedJsonAdapter(Ad).
     */
    override fun toString(): String = buildString(24) {
        append("GeneratedJsonAdapter(").append("Ad").append(')')
    }

    /**
     * Leaves the reader just past the object's closing brace; a value that is not a JSON object
     * fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): Ad {
        var id: String? = null
        var name: String? = null
        var providerId: String? = null
        var providerName: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var packType: String? = null
        var catchCopy: String? = null
        var comment: String? = null
        var url: String? = null
        var image: Image? = null
        var icon: Image? = null
        var banner: AdBanner? = null
        var unique: AdUnique? = null
        var offerDate: String? = null
        // Every bit starts set, which means use the default. Reading a key clears its bit even
        // when the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returned -1, so the key is not one of the fifteen; its name and
                    // its whole value, nested or not, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                2 -> {
                    providerId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    providerName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (8.inv())
                }
                4 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16.inv())
                }
                5 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (32.inv())
                }
                6 -> {
                    packType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (64.inv())
                }
                7 -> {
                    catchCopy = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (128.inv())
                }
                8 -> {
                    comment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (256.inv())
                }
                9 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (512.inv())
                }
                10 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and (1024.inv())
                }
                11 -> {
                    icon = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and (2048.inv())
                }
                12 -> {
                    banner = nullableAdBannerAdapter.fromJson(reader)
                    mask0 = mask0 and (4096.inv())
                }
                13 -> {
                    unique = nullableAdUniqueAdapter.fromJson(reader)
                    mask0 = mask0 and (8192.inv())
                }
                // The last key, index 14, clears the highest of the fifteen tracked bits.
                14 -> {
                    offerDate = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (16384.inv())
                }
            }
        }
        reader.endObject()
        // -32768 is -1 with bits 0 to 14 all cleared, so every key appeared. If id and url were
        // absent, bits 0 and 9 stay set, the mask is -32768 + 1 + 512 = -32255, and the else
        // branch runs.
        return if (mask0 == -32768) {
            Ad(
                id = id,
                name = name,
                providerId = providerId,
                providerName = providerName,
                startDate = startDate,
                endDate = endDate,
                packType = packType,
                catchCopy = catchCopy,
                comment = comment,
                url = url,
                image = image,
                icon = icon,
                banner = banner,
                unique = unique,
                offerDate = offerDate
            )
        } else {
            // Missing properties: the synthetic constructor applies their default values
            val localConstructor: Constructor<Ad> = constructorRef ?:
            Ad::class.java.getDeclaredConstructor(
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
                Image::class.java,
                Image::class.java,
                AdBanner::class.java,
                AdUnique::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            // Arguments follow Ad's declared parameter order, then the mask whose set bits select
            // defaults, then null for the marker parameter. The parameter types listed above must
            // match that constructor exactly, or the lookup throws NoSuchMethodException.
            localConstructor.newInstance(
                id,
                name,
                providerId,
                providerName,
                startDate,
                endDate,
                packType,
                catchCopy,
                comment,
                url,
                image,
                icon,
                banner,
                unique,
                offerDate,
                mask0,
                null
            )
        }
    }

    /**
     * A null Ad is an error here, not a JSON null; only a nullSafe() wrapper writes null for it.
     */
    override fun toJson(writer: JsonWriter, value_: Ad?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each key's name is written before its value, in options order; whether keys holding null
        // appear depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("provider_id")
        nullableStringAdapter.toJson(writer, value_.providerId)
        writer.name("provider_name")
        nullableStringAdapter.toJson(writer, value_.providerName)
        writer.name("start_date")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("pack_type")
        nullableStringAdapter.toJson(writer, value_.packType)
        writer.name("catch_copy")
        nullableStringAdapter.toJson(writer, value_.catchCopy)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value_.comment)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("icon")
        nullableImageAdapter.toJson(writer, value_.icon)
        writer.name("banner")
        nullableAdBannerAdapter.toJson(writer, value_.banner)
        writer.name("unique")
        nullableAdUniqueAdapter.toJson(writer, value_.unique)
        writer.name("offer_date")
        nullableStringAdapter.toJson(writer, value_.offerDate)
        writer.endObject()
    }
}
