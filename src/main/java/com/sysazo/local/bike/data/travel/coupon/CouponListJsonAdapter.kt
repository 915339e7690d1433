/*
 * Converts CouponList to and from a JSON object of nine named fields. fromJson reads the fields in
 * any order into locals and uses a bitmask to track which optional fields appeared. If every
 * optional field appeared, it calls the ordinary constructor; otherwise it calls Kotlin's
 * synthetic defaults constructor, found once by reflection and then cached. toJson writes every
 * field in the same order as options. A required id or position that is JSON null fails with
 * unexpectedNull, and one that is absent fails with missingProperty.
 */
package com.sysazo.local.bike.data.travel.coupon

import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * @see CouponList
 */
class CouponListJsonAdapter(moshi: Moshi) : JsonAdapter<CouponList>() {
    /**
     * A name's index in this list is the value selectName returns and the case handled in
     * fromJson, so reordering the names means renumbering those cases.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "travelMasterId", "spotId", "couponId", "spotName", "title", "imageUrl", "address",
            "position", "genre"
        )
    /**
     * Used for the three required ids; the caller turns a null from it into an unexpectedNull
     * error.
     */
    private val stringAdapter: JsonAdapter<String> =
        ViewModelLookup.adapter(
            moshi,
            String::class.java,
            "travelMasterId",
            "adapter(...)"
        )
    /**
     * Serves the five optional string fields, where a JSON null is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.adapter(
            moshi,
            String::class.java,
            "spotName",
            "adapter(...)"
        )
    private val positionAdapter: JsonAdapter<Position> =
        ViewModelLookup.adapter(
            moshi,
            Position::class.java,
            "position",
            "adapter(...)"
        )
    /**
     * Volatile so a constructor found by one thread is seen by the others; two threads that race
     * only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CouponList>? = null

    /**
     * The capacity of 32 equals the label's length: 20 characters of prefix, 10 for the class name
     * and 2 parentheses.
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(CouponList)")
    }

    override fun fromJson(reader: JsonReader): CouponList {
        var travelMasterId: String? = null
        var spotId: String? = null
        var couponId: String? = null
        var spotName: String? = null
        var title: String? = null
        var imageUrl: String? = null
        var address: String? = null
        var position: Position? = null
        var genre: String? = null
        // All bits start set, and reading an optional field clears its bit (spotName bit 3, title
        // 4, imageUrl 5, address 6, genre 8), matching that parameter's position in the
        // constructor. Required fields never clear a bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A duplicate key overwrites the earlier value, so the last occurrence wins.
                    travelMasterId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "travelMasterId",
                        "travelMasterId",
                        reader
                    )
                }
                1 -> {
                    spotId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "spotId",
                        "spotId",
                        reader
                    )
                }
                2 -> {
                    couponId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "couponId",
                        "couponId",
                        reader
                    )
                }
                3 -> {
                    spotName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value is JSON null, so an explicit null
                    // counts as supplied and is passed through rather than defaulted.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    address = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    position = positionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "position",
                        "position",
                        reader
                    )
                }
                8 -> {
                    genre = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffe87 is -1 with bits 3, 4, 5, 6 and 8 cleared, meaning every optional field
        // appeared. If only genre is absent, mask0 ends as 0xffffff87 and the reflective branch
        // runs.
        if (mask0 == 0xfffffe87.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CouponList(
                travelMasterId = travelMasterId ?: throw Util.missingProperty("travelMasterId",
                    "travelMasterId", reader),
                spotId = spotId ?: throw Util.missingProperty("spotId", "spotId", reader),
                couponId = couponId ?: throw Util.missingProperty("couponId", "couponId", reader),
                spotName = spotName,
                title = title,
                imageUrl = imageUrl,
                address = address,
                position = position ?: throw Util.missingProperty("position", "position", reader),
                genre = genre
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CouponList> = this.constructorRef ?:
            CouponList::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Position::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing mask tells the synthetic constructor which parameters take their
            // defaults; a set bit means use the default, so bit 8 gives genre null. The final null
            // fills the marker parameter.
            return localConstructor.newInstance(
                travelMasterId ?: throw Util.missingProperty("travelMasterId", "travelMasterId",
                    reader),
                spotId ?: throw Util.missingProperty("spotId", "spotId", reader),
                couponId ?: throw Util.missingProperty("couponId", "couponId", reader),
                spotName,
                title,
                imageUrl,
                address,
                position ?: throw Util.missingProperty("position", "position", reader),
                genre,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CouponList?) {
        // Null values are rejected; callers must wrap the adapter with nullSafe to write them.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All nine names are written, even when the optional values are null.
        writer.beginObject()
        writer.name("travelMasterId")
        stringAdapter.toJson(writer, value_.travelMasterId)
        writer.name("spotId")
        stringAdapter.toJson(writer, value_.spotId)
        writer.name("couponId")
        stringAdapter.toJson(writer, value_.couponId)
        writer.name("spotName")
        nullableStringAdapter.toJson(writer, value_.spotName)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("position")
        positionAdapter.toJson(writer, value_.position)
        writer.name("genre")
        nullableStringAdapter.toJson(writer, value_.genre)
        writer.endObject()
    }
}
