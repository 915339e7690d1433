/*
 * Converts a map-render regulation record into SoldaVoData: its restriction type is mapped to a
 * SoldaVoType, and its measurements, days and time range are copied across.
 */
@file:JvmName("SoldaVoDataKt")

package com.sysazo.local.bike.data.soldavo

import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoData
import com.sysazo.local.bike.data.setting.RegulationDivision
import map.traffic.VehicleRestrictionType

fun NTSoldaVoData.toSoldaVoData(): SoldaVoData {
    // For CLOSED, carType is parsed as an Int and looked up as a RegulationDivision. Only a truck
    // division gives CAR_CLOSED_TRUCK; an unparsable or unknown carType falls to CAR_CLOSED.
    // Unlisted restriction types leave the type null.
    val soldaVoType = when (regulationType) {
        VehicleRestrictionType.CLOSED -> {
            val division = RegulationDivision.get(carType?.toIntOrNull())
            if (division?.isTruck() == true) {
                SoldaVoType.CAR_CLOSED_TRUCK
            } else {
                SoldaVoType.CAR_CLOSED
            }
        }
        VehicleRestrictionType.HEIGHT -> SoldaVoType.CAR_HEIGHT
        VehicleRestrictionType.WIDTH -> SoldaVoType.CAR_WIDTH
        VehicleRestrictionType.WEIGHT -> SoldaVoType.CAR_WEIGHT
        VehicleRestrictionType.DANGEROUS_OBJECTS -> SoldaVoType.DANGEROUS_OBJECTS
        else -> null
    }
    // An exception while reading the range's start or end becomes a null time, so the rest of the
    // conversion still completes.
    return SoldaVoData(
        type = soldaVoType,
        regulationName = regulationName,
        height = height,
        width = width,
        weight = weight,
        length = length,
        maxLoad = maxLoad,
        startTime = try { timeRange?.start } catch (e: Exception) { null },
        endTime = try { timeRange?.end } catch (e: Exception) { null },
        dayOfWeekList = dayOfWeekList,
    )
}
