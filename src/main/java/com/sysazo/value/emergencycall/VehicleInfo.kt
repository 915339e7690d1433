/*
 * Describes one vehicle and builds it from a garage entry by copying its identifiers and flags,
 * deriving the vehicle type from the engine displacement.
 */
package com.sysazo.value.emergencycall

import com.sysazo.value.BiographyGarageValue
import java.io.Serializable
import com.sysazo.local.bike.data.garage.EngineDisplacement

data class VehicleInfo(
    val vin: String,
    val vehicleName: String? = null,
    val vehicleType: String,
    val vehicleBodyType: String? = null,
    val fuelType: String,
    val primaryVehicle: Boolean? = null
) : Serializable {

    companion object {
        /**
         * The vin, vehicleType and fuelType properties are non-null, so the garage entry must
         * supply vin and fuelType; isMain becomes primaryVehicle.
         */
        fun from(garage: BiographyGarageValue) = VehicleInfo(
            vin = garage.vin,
            vehicleName = garage.displayModelName,
            // Falls back to NONE when the model or its engine displacement is unknown
            vehicleType = garage.modelData?.engineDisplacement?.toVehicleType() ?: EngineDisplacement.NONE.toVehicleType(),
            vehicleBodyType = garage.vehicleBodyType,
            fuelType = garage.fuelType,
            primaryVehicle = garage.isMain
        )
    }
}
