/*
 * Looks up the road type at a coordinate through the repository and passes back its nullable
 * response.
 */
package com.sysazo.local.bike.usecase

import com.sysazo.local.bike.data.Coord
import com.sysazo.local.bike.data.roadtype.RoadTypeResponse
import com.sysazo.local.bike.infra.RoadTypeRepository

class RoadTypeUseCase(
    private val repository: RoadTypeRepository
) {

    suspend fun getRoadType(coord: Coord): RoadTypeResponse? {
        // Latitude 35.0 and longitude 139.0 give "35.0,139.0"; the method is always "car".
        val centerCoord = "${coord.lat},${coord.lon}"
        return repository.getRoadType(
            coord = centerCoord,
            method = "car"
        )
    }
}
