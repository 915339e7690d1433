/*
 * Reads and writes a TenantPartnershipDetail as a JSON object with five snake_case string keys,
 * all handled by one nullable string adapter. fromJson walks the object and records in a bit mask
 * which keys were present. When all five are present it calls the constructor directly; otherwise
 * it passes the mask to the default-argument constructor, which is found by reflection once and
 * then cached. toJson always writes every key in the same fixed order.
 */
package com.sysazo.local.bike.data.partnership

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TenantPartnershipDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TenantPartnershipDetail>() {
    /**
     * Option indexes 0 to 4 follow this key order, and each must match both its when branch in
     * fromJson and the bit that branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("genre", "subgenre", "area_name", "floor_name", "floor_detail")

    /**
     * This one adapter serves all five properties, so each of them is read and written as a
     * nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.getViewModel(
            moshi,
            String::class.java,
            "genre",
            "adapter(...)"
        )

    @Volatile
    private var constructorRef: Constructor<TenantPartnershipDetail>? = null

    override fun fromJson(reader: JsonReader): TenantPartnershipDetail {
        reader.beginObject()

        var genre: String? = null
        var subgenre: String? = null
        var areaName: String? = null
        var floorName: String? = null
        var floorDetail: String? = null
        // A cleared bit marks a property read from the JSON; set bits are left to the constructor defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    genre = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared whatever value the adapter returns, so an explicit null
                    // replaces the default; a repeated key overwrites the earlier value.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    subgenre = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    areaName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    floorName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    floorDetail = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                -1 -> {
                    // selectName gives -1 for an unknown key; skipping both the name and the value
                    // keeps the reader positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -32 is -1 with bits 0 to 4 cleared, which means every key was present and no default is
        // needed.
        if (mask0 == -32) {
            return TenantPartnershipDetail(
                genre = genre,
                subgenre = subgenre,
                areaName = areaName,
                floorName = floorName,
                floorDetail = floorDetail
            )
        }
        // The Kotlin default-argument constructor takes the five properties, the int mask and a
        // marker; each set bit selects that property's default. With only genre and area_name
        // present the mask is -1 and ~1 and ~4 = -6.
        val localConstructor: Constructor<TenantPartnershipDetail> =
            this.constructorRef ?: TenantPartnershipDetail::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
            genre,
            subgenre,
            areaName,
            floorName,
            floorDetail,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TenantPartnershipDetail?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("genre")
        nullableStringAdapter.toJson(writer, value_.genre)
        writer.name("subgenre")
        nullableStringAdapter.toJson(writer, value_.subgenre)
        writer.name("area_name")
        nullableStringAdapter.toJson(writer, value_.areaName)
        writer.name("floor_name")
        nullableStringAdapter.toJson(writer, value_.floorName)
        writer.name("floor_detail")
        nullableStringAdapter.toJson(writer, value_.floorDetail)
        writer.endObject()
    }

    override fun toString(): String = TextBuilder.newStringWithCapacity(45, "GeneratedJsonAdapter(TenantPartnershipDetail)")
}
