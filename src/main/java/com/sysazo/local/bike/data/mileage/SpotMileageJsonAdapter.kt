/*
 * Converts SpotMileage objects to and from JSON with Moshi, mapping snake_case keys such as
 * beacon_id and max_point to the Kotlin properties. fromJson matches each key against a fixed
 * options table, hands the value to a nested adapter obtained from the Moshi instance, and records
 * in a bit mask which keys were seen. When every key appeared it calls the primary constructor;
 * otherwise it calls the synthetic Kotlin defaults constructor, found by reflection once and
 * cached, so absent keys get their declared defaults. toJson writes all eleven keys in the same
 * fixed order.
 */
package com.sysazo.local.bike.data.mileage

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.Provider
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SpotMileageJsonAdapter(moshi: Moshi) : JsonAdapter<SpotMileage>() {
    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * depend on this order; inserting or moving a name shifts every later branch.
     */
    private val options = JsonReader.Options.of(
        "beacon_id",
        "point_group_id",
        "code",
        "provider",
        "name",
        "coord",
        "max_point",
        "from_date",
        "to_date",
        "mileages",
        "specific_mileage"
    )

    /**
     * One adapter serves every String property; the last argument is a property name given to
     * Moshi's lookup, not a JSON key.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "beaconId"
    )

    private val nullableProviderAdapter = moshi.adapter<Provider?>(
        Provider::class.java,
        emptySet(),
        "provider"
    )

    private val nullableCoordAdapter = moshi.adapter<Coord?>(
        Coord::class.java,
        emptySet(),
        "coord"
    )

    /**
     * Uses the boxed Integer class so a JSON null becomes a null maxPoint instead of failing on a
     * primitive int.
     */
    private val nullableIntAdapter = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "maxPoint"
    )

    private val nullableListOfMileageAdapter = moshi.adapter<List<Mileage>?>(
        Types.newParameterizedType(List::class.java, Mileage::class.java),
        emptySet(),
        "mileages"
    )

    private val nullableListOfSpecificMileageAdapter = moshi.adapter<List<SpecificMileage>?>(
        Types.newParameterizedType(
            List::class.java,
            SpecificMileage::class.java
        ),
        emptySet(),
        "specificMileage"
    )

    /**
     * Lazily cached defaults constructor; volatile so a value stored by one thread is seen by
     * others, and concurrent first calls may each do the lookup, with the last store kept.
     */
    @Volatile
    private var constructorRef: Constructor<SpotMileage>? = null

    override fun fromJson(reader: JsonReader): SpotMileage {
        var beaconId: String? = null
        // Starts with all bits set; each key read clears its own bit, so a bit still set
        // afterwards marks a parameter that should take its default.
        var maskBits = -1
        var pointGroupId: String? = null
        var code: String? = null
        var provider: Provider? = null
        var spotName: String? = null
        var coord: Coord? = null
        var maxPoint: Int? = null
        var fromDate: String? = null
        var `toData`: String? = null
        var mileages: List<Mileage>? = null
        var specificMileage: List<SpecificMileage>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null still clears the bit, so it overrides the property's
                    // default with null; a repeated key simply overwrites the earlier value.
                    beaconId = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 0x01.inv()
                }
                1 -> {
                    pointGroupId = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 0x02.inv()
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 0x04.inv()
                }
                3 -> {
                    provider = nullableProviderAdapter.fromJson(reader)
                    maskBits = maskBits and 0x08.inv()
                }
                4 -> {
                    spotName = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 0x10.inv()
                }
                5 -> {
                    coord = nullableCoordAdapter.fromJson(reader)
                    maskBits = maskBits and 0x20.inv()
                }
                6 -> {
                    maxPoint = nullableIntAdapter.fromJson(reader)
                    maskBits = maskBits and 0x40.inv()
                }
                7 -> {
                    fromDate = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 0x80.inv()
                }
                8 -> {
                    `toData` = nullableStringAdapter.fromJson(reader)
                    maskBits = maskBits and 0x100.inv()
                }
                9 -> {
                    mileages = nullableListOfMileageAdapter.fromJson(reader)
                    maskBits = maskBits and 0x200.inv()
                }
                10 -> {
                    specificMileage = nullableListOfSpecificMileageAdapter.fromJson(reader)
                    maskBits = maskBits and 0x400.inv()
                }
                -1 -> {
                    // Keys outside the options table are skipped together with their values, so
                    // extra fields never make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All eleven properties were present, so no defaults are needed
        if (maskBits == 0xfffff800.toInt()) {
            return SpotMileage(
                beaconId = beaconId,
                pointGroupId = pointGroupId,
                code = code,
                provider = provider,
                name = spotName,
                coord = coord,
                maxPoint = maxPoint,
                fromDate = fromDate,
                toData = `toData`,
                mileages = mileages,
                specificMileage = specificMileage
            )
        } else {
            // The parameter types mirror the primary constructor plus an int mask and a marker,
            // the shape Kotlin gives its synthetic constructor for default arguments; any change
            // to SpotMileage's constructor must be matched here or the lookup throws.
            val localConstructor = this.constructorRef
                ?: SpotMileage::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Provider::class.java,
                    String::class.java,
                    Coord::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }

            // Example: if only beacon_id and code arrived, bits 0x01 and 0x04 are cleared while
            // 0x02 and 0x08 through 0x400 stay set, so those nine parameters take their defaults
            // and the nulls passed for them are ignored.
            return localConstructor.newInstance(
                beaconId,
                pointGroupId,
                code,
                provider,
                spotName,
                coord,
                maxPoint,
                fromDate,
                `toData`,
                mileages,
                specificMileage,
                maskBits,
                null
            )
        }
    }

    /**
     * A null value throws rather than writing JSON null; wrapping the adapter with nullSafe()
     * handles null before this method is reached.
     */
    override fun toJson(writer: JsonWriter, value_: SpotMileage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether a null is emitted or dropped
        // follows the writer's serializeNulls setting.
        writer.name("beacon_id")
        nullableStringAdapter.toJson(writer, value_.beaconId)
        writer.name("point_group_id")
        nullableStringAdapter.toJson(writer, value_.pointGroupId)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("provider")
        nullableProviderAdapter.toJson(writer, value_.provider)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("coord")
        nullableCoordAdapter.toJson(writer, value_.coord)
        writer.name("max_point")
        nullableIntAdapter.toJson(writer, value_.maxPoint)
        writer.name("from_date")
        nullableStringAdapter.toJson(writer, value_.fromDate)
        writer.name("to_date")
        nullableStringAdapter.toJson(writer, value_.toData)
        writer.name("mileages")
        nullableListOfMileageAdapter.toJson(writer, value_.mileages)
        writer.name("specific_mileage")
        nullableListOfSpecificMileageAdapter.toJson(writer, value_.specificMileage)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length of the resulting text GeneratedJsonAdapter(SpotMileage), so the
        // builder never needs to grow.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("SpotMileage").append(')')
        }
    }
}
