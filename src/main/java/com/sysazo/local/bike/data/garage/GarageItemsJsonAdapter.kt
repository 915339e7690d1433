/*
 * Maps GarageItems to and from a JSON object with the keys count and garage. The count value is
 * handed to the Moshi adapter for GarageCount, and garage to the adapter for a List of BikeInfo,
 * so nested objects are parsed by those adapters. fromJson tracks the keys it has seen in a
 * bitmask. It builds the object directly when both keys are present and otherwise uses a
 * reflectively found, cached default-arguments constructor. toJson writes count and then garage,
 * and throws on null input.
 */
package com.sysazo.local.bike.data.garage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GarageItemsJsonAdapter(moshi: Moshi) : JsonAdapter<GarageItems>() {
    /**
     * Index 0 is count and index 1 is garage; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("count", "garage")

    private val nullableGarageCountAdapter: JsonAdapter<GarageCount?> =
        moshi.adapter<GarageCount?>(GarageCount::class.java, emptySet(), "count")

    /**
     * Built from a parameterized List type so each BikeInfo element is read by BikeInfo's adapter.
     */
    private val nullableListOfBikeInfoAdapter: JsonAdapter<List<BikeInfo>?> =
        moshi.adapter<List<BikeInfo>?>(
            Types.newParameterizedType(MutableList::class.java, BikeInfo::class.java),
            emptySet(),
            "garage"
        )

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(GarageItems)")
    }

    override fun fromJson(reader: JsonReader): GarageItems {
        var count: GarageCount? = null
        var garage: List<BikeInfo>? = null
        reader.beginObject()
        // Bit 0 tracks count and bit 1 tracks garage. A bit is cleared when its key is read,
        // whatever the value.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown key: skip both the name and its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    count = this.nullableGarageCountAdapter.fromJson(reader)
                    mask0 = mask0 and (0x1).inv()
                }

                1 -> {
                    garage = this.nullableListOfBikeInfoAdapter.fromJson(reader)
                    mask0 = mask0 and (0x2).inv()
                }
            }
        }
        reader.endObject()
        // When neither key appeared, the mask stays -1, so the defaults constructor gives both
        // fields null.
        return if (mask0 == (0xfffffffc).toInt()) {
            GarageItems(count, garage)
        } else {
            // The lookup cost is paid only the first time a key is missing.
            var localConstructor: Constructor<GarageItems>? = this.constructorRef
            if (localConstructor == null) {
                val localConstructorValue =
                    GarageItems::class.java.getDeclaredConstructor(
                        GarageCount::class.java,
                        MutableList::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                localConstructor = localConstructorValue
                this.constructorRef = localConstructorValue
            }
            // Set bits in mask0 tell the constructor which arguments to replace with defaults. The
            // final null stands in the marker parameter.
            localConstructor!!.newInstance(count, garage, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: GarageItems?) {
        // Refuses null values; wrap with nullSafe to allow them.
        if (value_ == null) throw NullPointerException(
            "value_ was null! " + "Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("count")
        this.nullableGarageCountAdapter.toJson(writer, value_.count)
        writer.name("garage")
        this.nullableListOfBikeInfoAdapter.toJson(writer, value_.garage)
        writer.endObject()
    }

    /**
     * Shared cache for the reflective constructor; volatile so its value is seen across threads.
     */
    @Volatile
    private var constructorRef: Constructor<GarageItems>? = null
}
