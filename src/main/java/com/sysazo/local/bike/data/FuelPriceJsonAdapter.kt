/*
 * Converts FuelPrice to and from a JSON object with sixteen keys: eight nullable integer prices
 * and eight nullable update-time strings. fromJson walks the object key by key and matches each
 * name against options by index. It stores each value in a local and clears that index's bit in an
 * int mask. When every key was seen, it calls the FuelPrice constructor directly; otherwise it
 * passes the locals and the mask to a reflective constructor that is looked up once and cached in
 * constructorRef. toJson writes the same keys back in options order.
 */
package com.sysazo.local.bike.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuelPriceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelPrice>() {
    /**
     * A key's position here is the index selectName returns, and it must match the when branch and
     * the mask bit in fromJson, so reordering or inserting a key means renumbering both. The
     * spellings are the wire names as they stand, including high_octance in two of the update-time
     * keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "regular",
        "high_octane",
        "diesel",
        "kerocine",
        "member_regular",
        "member_high_octane",
        "member_diesel",
        "member_kerocine",
        "regular_update_time",
        "high_octance_update_time",
        "diesel_update_time",
        "kerocine_update_time",
        "member_regular_update_time",
        "member_high_octance_update_time",
        "member_diesel_update_time",
        "member_kerocine_update_time"
    )

    /**
     * One adapter serves all eight price fields; the last argument is a name Moshi uses when
     * reporting a failed adapter lookup.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "regular"
    )

    /**
     * All eight update-time fields share this adapter, just as the prices share
     * nullableIntAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "regularUpdateTime"
    )

    @Volatile
    private var constructorRef: Constructor<FuelPrice>? = null

    override fun fromJson(reader: JsonReader): FuelPrice {
        reader.beginObject()
        var regular: Int? = null
        var highOctance: Int? = null
        var diesel: Int? = null
        var kerocine: Int? = null
        var memberRegular: Int? = null
        var memberHighOctane: Int? = null
        var memberDiesel: Int? = null
        var memberKerocine: Int? = null
        var regularUpdateTime: String? = null
        var highOctaneUpdateTime: String? = null
        var dieselUpdateTime: String? = null
        var kerocineUpdateTime: String? = null
        var memberRegularUpdateTime: String? = null
        var memberHighOctaneUpdateTime: String? = null
        var memberDieselUpdateTime: String? = null
        var memberKerocineUpdateTime: String? = null
        // Each bit cleared marks a property that was present in the JSON.
        var mask = -1
        // Unknown keys are skipped. A repeated key overwrites its local and clears the same bit
        // again, so the last occurrence wins. A JSON null is stored as null and still clears the
        // bit, so an explicit null is kept rather than replaced by a default.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // then its value both have to be skipped.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    regular = nullableIntAdapter.fromJson(reader)
                    // Bit i of the mask stands for options index i; 0xfffffffe clears bit 0 for
                    // regular, and each later branch clears the next bit up.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    highOctance = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    diesel = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    kerocine = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }

                4 -> {
                    memberRegular = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }

                5 -> {
                    memberHighOctane = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }

                6 -> {
                    memberDiesel = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }

                7 -> {
                    memberKerocine = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }

                8 -> {
                    regularUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    highOctaneUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }

                10 -> {
                    dieselUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }

                11 -> {
                    kerocineUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }

                12 -> {
                    memberRegularUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }

                13 -> {
                    memberHighOctaneUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }

                14 -> {
                    memberDieselUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }

                15 -> {
                    memberKerocineUpdateTime = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // -65536 is 0xFFFF0000: all sixteen low bits are cleared, meaning every key appeared, so
        // no defaults are needed and the plain constructor is used.
        if (mask == -65536) {
            return FuelPrice(
                regular = regular,
                highOctance = highOctance,
                diesel = diesel,
                kerocine = kerocine,
                memberRegular = memberRegular,
                memberHighOctane = memberHighOctane,
                memberDiesel = memberDiesel,
                memberKerocine = memberKerocine,
                regularUpdateTime = regularUpdateTime,
                highOctaneUpdateTime = highOctaneUpdateTime,
                dieselUpdateTime = dieselUpdateTime,
                kerocineUpdateTime = kerocineUpdateTime,
                memberRegularUpdateTime = memberRegularUpdateTime,
                memberHighOctaneUpdateTime = memberHighOctaneUpdateTime,
                memberDieselUpdateTime = memberDieselUpdateTime,
                memberKerocineUpdateTime = memberKerocineUpdateTime
            )
        } else {
            // For example, a JSON object lacking only kerocine leaves bit 3 set, giving mask
            // -65528 (0xFFFF0008). This branch then runs, and the set bit asks the constructor to
            // fill kerocine from its declared default.
            var localConstructor: Constructor<FuelPrice>? = this.constructorRef
            if (localConstructor == null) {
                // The parameter types are the sixteen property types in declaration order, then
                // the int mask and the DefaultConstructorMarker; getDeclaredConstructor throws if
                // FuelPrice declares no such constructor.
                localConstructor = FuelPrice::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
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
                this.constructorRef = localConstructor
            }
            // The trailing null fills the marker slot; the mask tells the constructor which of the
            // passed values to ignore in favour of defaults.
            return localConstructor.newInstance(
                regular, highOctance, diesel, kerocine,
                memberRegular, memberHighOctane, memberDiesel, memberKerocine,
                regularUpdateTime, highOctaneUpdateTime, dieselUpdateTime, kerocineUpdateTime,
                memberRegularUpdateTime, memberHighOctaneUpdateTime, memberDieselUpdateTime, memberKerocineUpdateTime,
                mask, null
            )
        }
    }

    /**
     * Every key is written in the same order as options, whatever its value; whether a null
     * property becomes a JSON null or is dropped depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FuelPrice?) {
        // A null FuelPrice is rejected; callers who want a JSON null must wrap the adapter with
        // nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("regular")
        nullableIntAdapter.toJson(writer, value_.regular)
        writer.name("high_octane")
        nullableIntAdapter.toJson(writer, value_.highOctance)
        writer.name("diesel")
        nullableIntAdapter.toJson(writer, value_.diesel)
        writer.name("kerocine")
        nullableIntAdapter.toJson(writer, value_.kerocine)
        writer.name("member_regular")
        nullableIntAdapter.toJson(writer, value_.memberRegular)
        writer.name("member_high_octane")
        nullableIntAdapter.toJson(writer, value_.memberHighOctane)
        writer.name("member_diesel")
        nullableIntAdapter.toJson(writer, value_.memberDiesel)
        writer.name("member_kerocine")
        nullableIntAdapter.toJson(writer, value_.memberKerocine)
        writer.name("regular_update_time")
        nullableStringAdapter.toJson(writer, value_.regularUpdateTime)
        writer.name("high_octance_update_time")
        nullableStringAdapter.toJson(writer, value_.highOctaneUpdateTime)
        writer.name("diesel_update_time")
        nullableStringAdapter.toJson(writer, value_.dieselUpdateTime)
        writer.name("kerocine_update_time")
        nullableStringAdapter.toJson(writer, value_.kerocineUpdateTime)
        writer.name("member_regular_update_time")
        nullableStringAdapter.toJson(writer, value_.memberRegularUpdateTime)
        writer.name("member_high_octance_update_time")
        nullableStringAdapter.toJson(writer, value_.memberHighOctaneUpdateTime)
        writer.name("member_diesel_update_time")
        nullableStringAdapter.toJson(writer, value_.memberDieselUpdateTime)
        writer.name("member_kerocine_update_time")
        nullableStringAdapter.toJson(writer, value_.memberKerocineUpdateTime)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 31 is exactly the length of the appended string.
        return buildString(31) { append("GeneratedJsonAdapter(FuelPrice)") }
    }
}
