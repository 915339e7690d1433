/*
 * Turns a JSON object with the keys tenant, gateway and relation into a PartnerShips value and
 * back. fromJson matches each key against the options table and hands its value to the list
 * adapter built for it in the constructor. It skips unknown keys and records in a bitmask which
 * keys it saw. When every key was seen it calls the primary constructor; otherwise it uses the
 * Kotlin default-arguments constructor, found once by reflection and kept in constructorRef.
 * toJson writes all three keys in a fixed order, null lists included.
 */
package com.sysazo.local.bike.data.partnership

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PartnerShipsJsonAdapter(moshi: Moshi) : JsonAdapter<PartnerShips>() {

    /**
     * Filled on first use by fromJson; volatile so a constructor found on one thread is seen by
     * others.
     */
    @Volatile
    private var constructorRef: Constructor<PartnerShips>? = null

    /**
     * The key order here fixes the indexes selectName returns: 0 tenant, 1 gateway, 2 relation.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "tenant", "gateway", "relation")

    private val listOfTenantPartnershipAdapter: JsonAdapter<List<TenantPartnership>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, TenantPartnership::class.java),
            emptySet(), "tenant")

    private val listOfGatewayPartnershipAdapter: JsonAdapter<List<GatewayPartnership>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, GatewayPartnership::class.java),
            emptySet(), "gateway")

    private val listOfRelationPartnershipAdapter: JsonAdapter<List<RelationPartnership>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RelationPartnership::class.java),
            emptySet(), "relation")

    override fun fromJson(reader: JsonReader): PartnerShips {
        var tenant: List<TenantPartnership>? = null
        var gateway: List<GatewayPartnership>? = null
        var relation: List<RelationPartnership>? = null

        // All bits start set, and each key seen clears its own bit (tenant bit 0, gateway bit 1,
        // relation bit 2). Seeing all three leaves -1 with its low three bits cleared, which is
        // -8.
        var mask = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null stores null here and still clears the bit, so the
                    // property gets null rather than its default.
                    tenant = listOfTenantPartnershipAdapter.fromJson(reader)
                    mask = mask and -2
                }

                1 -> {
                    gateway = listOfGatewayPartnershipAdapter.fromJson(reader)
                    mask = mask and -3
                }

                2 -> {
                    relation = listOfRelationPartnershipAdapter.fromJson(reader)
                    mask = mask and -5
                }
            }
        }

        reader.endObject()
        // Example: if only tenant and relation are present, -1 & -2 & -5 = -6, so the else branch
        // runs and gateway's still-set bit makes the constructor use its default.
        return if (mask == -8) {
            PartnerShips(tenant, gateway, relation)
        } else {
            // Some properties were absent: the synthetic constructor fills in their defaults.
            @Suppress("UNCHECKED_CAST")
            var constructor = this.constructorRef
            if (constructor == null) {
                constructor = PartnerShips::class.java.getDeclaredConstructor(List::class.java, List::class.java,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            // The arguments are the three values, the mask telling which defaults to apply, and
            // null for the marker parameter.
            constructor.newInstance(tenant, gateway, relation, mask as Any?, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: PartnerShips?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tenant")
        listOfTenantPartnershipAdapter.toJson(writer, value_.tenant)
        writer.name("gateway")
        listOfGatewayPartnershipAdapter.toJson(writer, value_.gateway)
        writer.name("relation")
        listOfRelationPartnershipAdapter.toJson(writer, value_.relation)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PartnerShips)"
    }
}
