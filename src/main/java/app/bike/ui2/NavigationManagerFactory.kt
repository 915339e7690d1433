/*
 * Creates one RestingSpotGuideHelper at construction from the spot and navigation setting
 * repositories, with NaviApi wrapped in NaviApiAdapter as its result sink.
 */
package app.bike.ui2

import app.bridge.RestingSpotGuideHelper
import app.mapnavi.NaviApi
import com.sysazo.local.bike.infra.NavigationSettingRepository
import com.sysazo.local.bike.infra.SpotRepository

class NavigationManagerFactory(
    naviApi: NaviApi,
    spotRepository: SpotRepository,
    navigationSettingRepository: NavigationSettingRepository,
) {
    val navigationManager: RestingSpotGuideHelper = RestingSpotGuideHelper(
        spotRepository,
        navigationSettingRepository,
        NaviApiAdapter(naviApi),
    )
}
