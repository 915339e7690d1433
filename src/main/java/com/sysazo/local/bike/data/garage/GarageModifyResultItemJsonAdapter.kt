/*
 * Converts a GarageModifyResultItem to and from a JSON object with two optional integer keys,
 * "bikeId" and "garageId", which share one nullable Int adapter. Reading clears one mask bit for
 * each key it sees. When both keys were seen it calls the constructor directly. Otherwise it uses
 * a lazily cached reflective constructor, which applies the defaults for the bits still set.
 * Writing always emits both keys, null values included.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class GarageModifyResultItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GarageModifyResultItem>() {
    @Volatile
    private var constructorRef: Constructor<GarageModifyResultItem>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("bikeId", "garageId")

    /**
     * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null is read
     * as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "bikeId")

    public override fun fromJson(reader: JsonReader): GarageModifyResultItem {
        var bikeId: Int? = null
        var garageId: Int? = null
        // Bit 0 tracks bikeId and bit 1 tracks garageId, and a set bit means the key was not read.
        // Reading both gives -1 and ~1 and ~2 = -4. Reading only bikeId leaves -2, which sends
        // construction down the reflective path.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    bikeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    garageId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // The mask reaches -4 only when both bits are cleared; a repeated key clears the same bit
        // again, and its later value wins.
        if(mask0 == -4) {
             return GarageModifyResultItem(bikeId, garageId)
        } else {
            // Absent properties are left to the synthetic constructor that applies the defaults.
            val localConstructor: Constructor<GarageModifyResultItem> = this.constructorRef ?: GarageModifyResultItem::class.java.getDeclaredConstructor(Integer::class.java, Integer::class.java, kotlin.Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also{ this.constructorRef = it
                }
            // Arguments follow the constructor's parameter order: both values, then the mask
            // naming which parameters take defaults, then null for the marker parameter.
            return localConstructor.newInstance(bikeId, garageId, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value_: GarageModifyResultItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bikeId")
        nullableIntAdapter.toJson(writer, value_.bikeId)
        writer.name("garageId")
        nullableIntAdapter.toJson(writer, value_.garageId)
        writer.endObject()
    }

    public override fun toString(): String = StringBuilder(44).apply{append("GeneratedJsonAdapter(");append("GarageModifyResultItem");append(')')}.toString()
}
