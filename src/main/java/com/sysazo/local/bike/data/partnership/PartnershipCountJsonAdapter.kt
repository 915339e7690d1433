/*
 * Reads and writes PartnershipCount as a JSON object of five integers, with one Int adapter shared
 * by all of them. fromJson matches keys by index against options, skips unknown ones and rejects a
 * JSON null for any field. It also clears one mask bit for each key it sees. If all five were seen
 * it calls the primary constructor; otherwise it calls the Kotlin default-arguments constructor,
 * looked up once by reflection and cached in constructorRef, so missing fields become
 * Int.MAX_VALUE. toJson always writes all five keys in a fixed order.
 */
package com.sysazo.local.bike.data.partnership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnershipCountJsonAdapter(moshi: Moshi) : JsonAdapter<PartnershipCount>() {

    @Volatile
    private var constructorRef: Constructor<PartnershipCount>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
            "parking", "belonging_parking", "tenant", "gateway", "relation")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "parking")

    override fun fromJson(reader: JsonReader): PartnershipCount {
        // Zero is only a placeholder: when a key is absent, its still-set mask bit makes the
        // constructor replace this value with the declared default.
        var parking = 0
        var belongingParking = 0
        var tenant = 0
        var gateway = 0
        var relation = 0

        // Bits 0 to 4 stand for parking, belongingParking, tenant, gateway and relation, and the
        // values -2, -3, -5, -9 and -17 each clear one of them.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Util.unexpectedNull builds its error from both the Kotlin property name and
                    // the JSON key, which differ only for belonging_parking.
                    parking = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("parking", "parking", reader)
                    mask = mask and -2
                }

                1 -> {
                    belongingParking = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("belongingParking", "belonging_parking", reader)
                    mask = mask and -3
                }

                2 -> {
                    tenant = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tenant", "tenant", reader)
                    mask = mask and -5
                }

                3 -> {
                    gateway = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("gateway", "gateway", reader)
                    mask = mask and -9
                }

                4 -> {
                    relation = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("relation", "relation", reader)
                    mask = mask and -17
                }
            }
        }

        reader.endObject()
        // Clearing all five bits turns -1 into -32. Example: if only parking and tenant are
        // present, -1 & -2 & -5 = -6, so belongingParking, gateway and relation become
        // Int.MAX_VALUE.
        return if (mask == -32) {
            PartnershipCount(parking, belongingParking, tenant, gateway, relation)
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            var constructor = this.constructorRef
            if (constructor == null) {
                val intType = Int::class.javaPrimitiveType
                // The parameter types are five property ints, one int for the mask, then the
                // marker type.
                constructor = PartnershipCount::class.java.getDeclaredConstructor(intType, intType, intType,
                        intType, intType, intType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            constructor.newInstance(parking, belongingParking, tenant, gateway, relation, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PartnershipCount?) {
        // Null values are refused here; callers that need null output wrap the adapter with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parking")
        intAdapter.toJson(writer, value_.parking)
        writer.name("belonging_parking")
        intAdapter.toJson(writer, value_.belongingParking)
        writer.name("tenant")
        intAdapter.toJson(writer, value_.tenant)
        writer.name("gateway")
        intAdapter.toJson(writer, value_.gateway)
        writer.name("relation")
        intAdapter.toJson(writer, value_.relation)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PartnershipCount)"
    }
}
