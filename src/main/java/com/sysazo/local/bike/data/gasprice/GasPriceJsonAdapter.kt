/*
 * Converts GasPrice to and from a JSON object with ten snake_case keys, and one nullable string
 * adapter handles every value. toJson writes the keys in a fixed order. fromJson records which
 * keys appeared in a bit mask as it reads them. If all ten appeared, it calls the primary
 * constructor directly. Otherwise it calls a reflected defaults constructor that takes the mask,
 * so parameters whose keys were missing get their declared defaults. That constructor is looked up
 * on first need and then cached in a volatile field.
 */
package com.sysazo.local.bike.data.gasprice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import app.text.ViewModelLookup
import app.text.TextBuilder

class GasPriceJsonAdapter(moshi: Moshi) : JsonAdapter<GasPrice>() {
    /**
     * selectName returns a key's position in this list, and fromJson's when branches map each
     * position to a field and a mask bit, so reordering or inserting keys here must be mirrored
     * there.
     */
    private val options = JsonReader.Options.of(
        "address_code", "address_name", "regular", "highoctane", "diesel", "kerosene", "member_regular", "member_highoctane", "member_diesel", "member_kerosene"
    )
    /**
     * A single adapter serves all ten properties because every one of them is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = ViewModelLookup.adapter(
        moshi,
        String::class.java,
        "addressCode",
        "adapter(...)"
    )

    /**
     * Concurrent first calls may each look the constructor up and overwrite this field, but each
     * lookup finds the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<GasPrice>? = null
    /**
     * A null GasPrice is rejected outright, but null property values are still passed on to the
     * string adapter.
     */
    override fun toJson(writer: JsonWriter, value_: GasPrice?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.apply {
            beginObject()
            name("address_code")
            nullableStringAdapter.toJson(writer, value_.addressCode)
            name("address_name")
            nullableStringAdapter.toJson(writer, value_.addressName)
            name("regular")
            nullableStringAdapter.toJson(writer, value_.regular)
            name("highoctane")
            nullableStringAdapter.toJson(writer, value_.highoctane)
            name("diesel")
            nullableStringAdapter.toJson(writer, value_.diesel)
            name("kerosene")
            nullableStringAdapter.toJson(writer, value_.kerosene)
            name("member_regular")
            nullableStringAdapter.toJson(writer, value_.memberRegular)
            name("member_highoctane")
            nullableStringAdapter.toJson(writer, value_.memberHighoctane)
            name("member_diesel")
            nullableStringAdapter.toJson(writer, value_.memberDiesel)
            name("member_kerosene")
            nullableStringAdapter.toJson(writer, value_.memberKerosene)
            endObject()
        }
    }

    /**
     * A key that is present clears its mask bit even when its value decodes to null, so an
     * explicit null overrides the constructor default but an absent key does not.
     */
    override fun fromJson(reader: JsonReader): GasPrice {
        var addressCode: String? = null
        var addressName: String? = null
        var regular: String? = null
        var highoctane: String? = null
        var diesel: String? = null
        var kerosene: String? = null
        var memberRegular: String? = null
        var memberHighoctane: String? = null
        var memberDiesel: String? = null
        var memberKerosene: String? = null
        // Starts with all bits set, and bit i (value 2 to the power i) stands for the i-th option;
        // for example, if only "regular" and "diesel" are seen, bits 4 and 16 are cleared, giving
        // -1 and not 20, which is -21.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys have both their name and value consumed so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    addressCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    addressName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    regular = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    highoctane = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    diesel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    kerosene = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    memberRegular = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    memberHighoctane = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    memberDiesel = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    memberKerosene = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }
            }
        }
        reader.endObject()
        // Every field was read; otherwise the defaults constructor fills in the missing ones.
        if (mask0 == -1024) {
            // -1024 is -1 with only the low ten bits cleared, so this branch is taken just when
            // every key was read, and it avoids reflection.
            return GasPrice(
                addressCode,
                addressName,
                regular,
                highoctane,
                diesel,
                kerosene,
                memberRegular,
                memberHighoctane,
                memberDiesel,
                memberKerosene
            )
        }
        // The volatile field is read once into a local so the null check and the use see the same
        // value.
        var constructorRef: Constructor<GasPrice>? = this.constructorRef
        if (constructorRef == null) {
            // The signature must match the defaults constructor Kotlin generates for GasPrice: ten
            // String parameters, an int mask and the marker type; if GasPrice's parameters change,
            // this lookup throws NoSuchMethodException.
            constructorRef = GasPrice::class.java.getDeclaredConstructor(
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
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructorRef
        }
        // The mask tells the constructor which parameters still need their defaults; for example,
        // -21 keeps the defaults for all fields except regular and diesel, and the trailing null
        // fills the marker slot.
        return constructorRef!!.newInstance(
            addressCode,
            addressName,
            regular,
            highoctane,
            diesel,
            kerosene,
            memberRegular,
            memberHighoctane,
            memberDiesel,
            memberKerosene,
            mask0,
            null
        )
    }

    override fun toString(): String {
        return TextBuilder.newStringWithCapacity(30, "GeneratedJsonAdapter(GasPrice)")
    }
}
