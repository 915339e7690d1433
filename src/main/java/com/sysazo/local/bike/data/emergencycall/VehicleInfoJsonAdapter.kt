/*
 * Converts between JSON objects and VehicleInfo values using Moshi. fromJson walks the object once
 * and matches each key against options by index. It reads values with three delegate adapters
 * built from the Moshi instance and records in a bit mask which optional properties appeared. When
 * every optional property was present it calls the normal constructor. Otherwise it reflects the
 * default-arguments constructor, caches it in constructorRef, and passes the mask so absent
 * properties take their defaults. toJson writes the same six names back in a fixed order.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VehicleInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VehicleInfo>() {
    /**
     * Key order fixes the indexes that selectName returns, from 0 for vin to 5 for primaryVehicle,
     * and the when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "vin",
        "vehicleName",
        "vehicleType",
        "vehicleBodyType",
        "fuelType",
        "primaryVehicle",
    )

    /**
     * Handles the three required strings vin, vehicleType and fuelType; it can still yield null
     * for a JSON null, which fromJson turns into an unexpected-null error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "vin")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vehicleName")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "primaryVehicle")

    /**
     * Filled lazily on the first read that lacks an optional key; volatile so other threads see
     * the cached constructor.
     */
    @Volatile
    private var constructorRef: Constructor<VehicleInfo>? = null

    /**
     * 33 is the exact length of the result: 21 for the prefix, 11 for VehicleInfo and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("VehicleInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): VehicleInfo {
        var vin: String? = null
        var vehicleName: String? = null
        var vehicleType: String? = null
        var vehicleBodyType: String? = null
        var fuelType: String? = null
        var primaryVehicle: Boolean? = null
        // All 32 bits start set; bits 1, 3 and 5 are cleared when vehicleName, vehicleBodyType and
        // primaryVehicle are read, matching their parameter positions.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here, while an absent vin fails after the loop as a
                    // missing property; a repeated key keeps its last value.
                    vin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vin", "vin", reader)
                }
                1 -> {
                    vehicleName = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared even for a JSON null, so null is passed on instead of the
                    // parameter's default.
                    mask0 = mask0 and 0x0000002.inv()
                }
                2 -> {
                    vehicleType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleType", "vehicleType", reader)
                }
                3 -> {
                    vehicleBodyType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000008.inv()
                }
                4 -> {
                    fuelType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelType", "fuelType", reader)
                }
                5 -> {
                    primaryVehicle = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0000020.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffd5 is -1 with bits 0x02, 0x08 and 0x20 cleared, so it matches only when all
        // three optional keys appeared. For example, without primaryVehicle the mask stays
        // 0xfffffff5 and the reflective path runs.
        if (mask0 == 0xffffffd5.toInt()) {
            return VehicleInfo(
                vin = vin?:throw Util.missingProperty("vin", "vin", reader),
                vehicleName = vehicleName,
                vehicleType = vehicleType?:throw Util.missingProperty("vehicleType", "vehicleType", reader),
                vehicleBodyType = vehicleBodyType,
                fuelType = fuelType?:throw Util.missingProperty("fuelType", "fuelType", reader),
                primaryVehicle = primaryVehicle,
            )
        } else {
            // The parameter list is the declared properties, then an Int mask and a marker
            // argument; a set bit in the mask makes that parameter take its default.
            val localConstructor = constructorRef ?: VehicleInfo::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }

            // Required properties still throw when absent on this path too; the final null fills
            // the marker parameter.
            return localConstructor.newInstance(
                vin ?: throw Util.missingProperty("vin", "vin", reader),
                vehicleName,
                vehicleType ?: throw Util.missingProperty("vehicleType", "vehicleType", reader),
                vehicleBodyType,
                fuelType ?: throw Util.missingProperty("fuelType", "fuelType", reader),
                primaryVehicle,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VehicleInfo?) {
        // A null value is rejected rather than written as JSON null, so callers that need null
        // output must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in declaration order, nulls included; whether null entries
        // appear in the output follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("vin")
        stringAdapter.toJson(writer, value_.vin)
        writer.name("vehicleName")
        nullableStringAdapter.toJson(writer, value_.vehicleName)
        writer.name("vehicleType")
        stringAdapter.toJson(writer, value_.vehicleType)
        writer.name("vehicleBodyType")
        nullableStringAdapter.toJson(writer, value_.vehicleBodyType)
        writer.name("fuelType")
        stringAdapter.toJson(writer, value_.fuelType)
        writer.name("primaryVehicle")
        nullableBooleanAdapter.toJson(writer, value_.primaryVehicle)
        writer.endObject()
    }
}
