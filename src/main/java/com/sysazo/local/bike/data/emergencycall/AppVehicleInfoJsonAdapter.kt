/*
 * Converts AppVehicleInfo to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object's keys, matches each to an index in options, and hands the value to one of
 * three shared sub-adapters. It builds the data class only after the object closes. toJson writes
 * the ten keys in a fixed order. The names in options must stay in step with the when branches and
 * with the keys toJson writes, so that a round trip keeps every field.
 */
package com.sysazo.local.bike.data.emergencycall

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AppVehicleInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppVehicleInfo>() {

    /**
     * selectName returns a key's position in this list, so branches 0 to 9 depend on this order,
     * and reordering it would put values into the wrong variables.
     */
    private val options = JsonReader.Options.of(
        "garageId",
        "modelId",
        "modelName",
        "engineSize",
        "vin",
        "vehicleName",
        "vehicleType",
        "vehicleBodytype",
        "fuelType",
        "primaryVehicle"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "garageId")
    /**
     * One nullable string adapter serves all six optional string fields.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "engineSize")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be read as null rather than
     * failing as a primitive.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "primaryVehicle")

    override fun toString(): String = "GeneratedJsonAdapter(AppVehicleInfo)"

    override fun fromJson(reader: JsonReader): AppVehicleInfo {
        reader.beginObject()
        var garageId: String? = null
        var modelId: String? = null
        var modelName: String? = null
        var engineSize: String? = null
        var vin: String? = null
        var vehicleName: String? = null
        var vehicleType: String? = null
        var vehicleBodyType: String? = null
        var fuelType: String? = null
        var primaryVehicle: Boolean? = null
        while (reader.hasNext()) {
            // An unknown key gives -1, and skipping both the name and its value discards that
            // pair, so extra fields in the payload are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field throws here at once, while a key that
                // never appears is only caught after the loop.
                0 -> garageId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("garageId", "garageId", reader)

                1 -> modelId = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("modelId", "modelId", reader)

                2 -> modelName = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("modelName", "modelName", reader)

                // Optional fields take null as is, and a repeated key overwrites the earlier
                // value, so the last one wins.
                3 -> engineSize = nullableStringAdapter.fromJson(reader)
                4 -> vin = nullableStringAdapter.fromJson(reader)
                5 -> vehicleName = nullableStringAdapter.fromJson(reader)
                6 -> vehicleType = nullableStringAdapter.fromJson(reader)
                7 -> vehicleBodyType = nullableStringAdapter.fromJson(reader)
                8 -> fuelType = nullableStringAdapter.fromJson(reader)
                9 -> primaryVehicle = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required key that never appeared throws here, after the whole object has been read.
        return AppVehicleInfo(
            garageId = garageId ?: throw missingProperty("garageId", "garageId", reader),
            modelId = modelId ?: throw missingProperty("modelId", "modelId", reader),
            modelName = modelName ?: throw missingProperty("modelName", "modelName", reader),
            engineSize = engineSize,
            vin = vin,
            vehicleName = vehicleName,
            vehicleType = vehicleType,
            vehicleBodyType = vehicleBodyType,
            fuelType = fuelType,
            primaryVehicle = primaryVehicle
        )
    }

    override fun toJson(writer: JsonWriter, value: AppVehicleInfo?) {
        // Null input is refused, and a nullable value has to be wrapped with nullSafe instead.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("garageId")
        stringAdapter.toJson(writer, value.garageId)
        writer.name("modelId")
        stringAdapter.toJson(writer, value.modelId)
        writer.name("modelName")
        stringAdapter.toJson(writer, value.modelName)
        writer.name("engineSize")
        nullableStringAdapter.toJson(writer, value.engineSize)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.name("vehicleName")
        nullableStringAdapter.toJson(writer, value.vehicleName)
        writer.name("vehicleType")
        nullableStringAdapter.toJson(writer, value.vehicleType)
        // The lowercase t matches the name in options, so output from toJson reads back into
        // vehicleBodyType.
        writer.name("vehicleBodytype")
        nullableStringAdapter.toJson(writer, value.vehicleBodyType)
        writer.name("fuelType")
        nullableStringAdapter.toJson(writer, value.fuelType)
        writer.name("primaryVehicle")
        nullableBooleanAdapter.toJson(writer, value.primaryVehicle)
        writer.endObject()
    }
}
