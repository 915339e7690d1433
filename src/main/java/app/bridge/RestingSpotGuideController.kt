/*
 * Holds the resting spot guide's pending spot and route lists and a RestingSpotGuideHelper, so
 * that one reset call can clear them together.
 */
package app.bridge

import app.map.control.MapStateController
import com.sysazo.components.routesearch.route.NTRouteSummary
import com.sysazo.local.bike.data.Spot
import com.sysazo.local.bike.usecase.MapSettingUseCase
import com.sysazo.local.bike.usecase.TravelInfoUseCase

class RestingSpotGuideController(
    travelInfoUseCase: TravelInfoUseCase,
    mapSettingUseCase: MapSettingUseCase,
    mapStateController: MapStateController,
    restingSpotGuideHelper: RestingSpotGuideHelper
) {
    private val guideHelper: RestingSpotGuideHelper = restingSpotGuideHelper

    private val pendingSpots = mutableListOf<Spot>()

    private val pendingRoutes = mutableListOf<NTRouteSummary>()

    init {
        mapSettingUseCase.mode
    }

    /**
     * Clears this class's own pending lists first, then delegates to the helper, which also
     * cancels any spot search still running and forgets which spots were already announced.
     */
    fun reset(){
        pendingSpots.clear()
        pendingRoutes.clear()
        guideHelper.reset()
    }
    
}
