/*
 * Reads and writes a TenantPartnership as a JSON object with six keys. Four keys use a nullable
 * string adapter; coord and detail each use their own nullable adapter. fromJson tracks the keys
 * it finds in a bit mask. When all six are present it calls the constructor directly; otherwise
 * the mask goes to the reflective default-argument constructor, which is cached after the first
 * lookup. toJson writes all six keys in option order.
 */
package com.sysazo.local.bike.data.partnership

import app.text.TextBuilder
import app.text.ViewModelLookup
import com.sysazo.local.bike.data.Coord
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class TenantPartnershipJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TenantPartnership>() {
    /**
     * Indexes 0 to 5 follow this order and must match the when branches and the bit that each
     * branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "name", "ruby", "coord", "relation", "detail")

    private val nullableStringAdapter: JsonAdapter<String?> =
        ViewModelLookup.getViewModel(
            moshi,
            String::class.java,
            "code",
            "adapter(...)"
        )

    /**
     * The coord and detail values are delegated to these adapters, so their nested JSON shape is
     * decided there and not here.
     */
    private val nullableCoordAdapter: JsonAdapter<Coord?> =
        ViewModelLookup.getViewModel(
            moshi,
            Coord::class.java,
            "coord",
            "adapter(...)"
        )

    private val nullableTenantPartnershipDetailAdapter: JsonAdapter<TenantPartnershipDetail?> =
        ViewModelLookup.getViewModel(
            moshi,
            TenantPartnershipDetail::class.java,
            "detail",
            "adapter(...)"
        )

    @Volatile
    private var constructorRef: Constructor<TenantPartnership>? = null

    override fun fromJson(reader: JsonReader): TenantPartnership {
        reader.beginObject()

        // A cleared bit marks a property read from the JSON; set bits are left to the constructor defaults.
        var mask0 = -1
        var code: String? = null
        var name: String? = null
        var ruby: String? = null
        var coord: Coord? = null
        var relation: String? = null
        var detail: TenantPartnershipDetail? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so a present key always
                    // replaces the default; a duplicate key keeps the last value.
                    mask0 = mask0 and (1 shl 0).inv()
                }
                1 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> {
                    ruby = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 2).inv()
                }
                3 -> {
                    coord = nullableCoordAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 3).inv()
                }
                4 -> {
                    relation = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1 shl 4).inv()
                }
                5 -> {
                    detail = nullableTenantPartnershipDetailAdapter.fromJson(
                        reader
                    )
                    mask0 = mask0 and (1 shl 5).inv()
                }

                -1 -> {
                    // Unknown keys get -1 from selectName; skipping both the name and the value
                    // keeps the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with bits 0 to 5 cleared, meaning all six keys appeared.
        if (mask0 == -64) {
            return TenantPartnership(
                code = code,
                name = name,
                ruby = ruby,
                coord = coord,
                relation = relation,
                detail = detail
            )
        }
        // The parameter order is the six properties, then the int mask, then the marker. For
        // example, JSON with only code and coord gives a mask of -1 and ~1 and ~8 = -10, so name,
        // ruby, relation and detail take their defaults.
        val localConstructor: Constructor<TenantPartnership> =
            this.constructorRef ?: TenantPartnership::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                Coord::class.java,
                String::class.java,
                TenantPartnershipDetail::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The final null fills the marker slot.
        return localConstructor.newInstance(
            code,
            name,
            ruby,
            coord,
            relation,
            detail,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: TenantPartnership?) {
        // Null values are refused; to write JSON null, a caller must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("ruby")
        nullableStringAdapter.toJson(writer, value_.ruby)
        writer.name("coord")
        nullableCoordAdapter.toJson(writer, value_.coord)
        writer.name("relation")
        nullableStringAdapter.toJson(writer, value_.relation)
        writer.name("detail")
        // The detail object is nested inside this object under the detail key.
        nullableTenantPartnershipDetailAdapter.toJson(
            writer,
            value_.detail
        )
        writer.endObject()
    }

    override fun toString(): String = TextBuilder.newStringWithCapacity(39, "GeneratedJsonAdapter(TenantPartnership)")
}
