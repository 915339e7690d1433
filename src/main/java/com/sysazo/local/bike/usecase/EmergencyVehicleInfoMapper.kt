/*
 * Maps a stored GarageEntity to the two vehicle shapes used around emergency calls. VehicleInfo is
 * the API payload. AppVehicleInfo adds the garage and model ids as strings, the engine size and
 * the nickname.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.emergencycall.AppVehicleInfo
import com.sysazo.local.bike.data.emergencycall.VehicleInfo
import com.sysazo.local.bike.data.garage.EngineDisplacement
import com.sysazo.local.bike.infra.database.garage.GarageEntity

/**
 * vehicleName is the model name here, whereas toAppVehicleInfo uses the nickname. Both derive
 * vehicleType from engineSize through EngineDisplacement.
 */
fun GarageEntity.toVehicleInfo() = VehicleInfo(
    vin = vin,
    vehicleName = modelName,
    vehicleType = EngineDisplacement.fromEngineSize(engineSize).toVehicleType(),
    vehicleBodyType = vehicleBodyType,
    fuelType = fuelType,
    primaryVehicle = isMain
)

fun GarageEntity.toAppVehicleInfo() = AppVehicleInfo(
    garageId = garageId.toString(),
    modelId = modelId.toString(),
    modelName = modelName,
    engineSize = engineSize,
    vin = vin,
    vehicleName = nickname,
    vehicleType = EngineDisplacement.fromEngineSize(engineSize).toVehicleType(),
    vehicleBodyType = vehicleBodyType,
    fuelType = fuelType,
    primaryVehicle = isMain
)
