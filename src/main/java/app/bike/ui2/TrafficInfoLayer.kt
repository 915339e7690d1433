/*
 * Builds a traffic-info condition from stored map settings, hands it to the map's traffic manager,
 * and switches traffic display on or off. The init block creates the condition only when the road
 * type filter is not NONE. Otherwise the condition stays null and every visibility call returns
 * without effect. Traffic is shown only when display is requested and the user is a member.
 */
package app.bike.ui2

import androidx.car.app.CarContext
import app.map.MapCameraController
import app.map.overlay.TrafficLayer
import app.settings.MapSettingsStore
import app.util8.getPrefBoolean
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficInfoCondition
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.setting.TrafficRoadTypeFilter
import com.sysazo.local.bike.infra.MemberRepository
import map.traffic.LineSizeType
import map.traffic.TrafficInfoDataType

class TrafficInfoLayer(
  carContext: CarContext,
  private val ntMap: MapCameraController,
  mapSettingPref: MapSettingsStore,
  private val memberRepository: MemberRepository,
) {
  private val trafficInfoCondition: NTTrafficInfoCondition?

  init {
    val roadType = mapSettingPref.trafficRoadTypeFilter.takeIf { it != TrafficRoadTypeFilter.NONE }
    var condition: NTTrafficInfoCondition? = null
    if (roadType != null) {
      condition = NTTrafficInfoCondition(carContext, TrafficLayer.buildRegulationIconMap()).apply {
        setTrafficRoadTypeFilter(roadType.roadType)
        setTrafficInfoZoomRange(NTZoomRange(TrafficLayer.minZoom, TrafficLayer.maxZoom))
        // Fine drawing defaults to off when the preference is absent.
        val fine = mapSettingPref.context.getPrefBoolean("config", "map_traffic_fine", false)
        setTrafficFineEnabled(fine)
        // Reads back the flag just set, so FIT lines are chosen only when fine drawing is enabled.
        val lineInfoMode = if (isTrafficFineEnabled) LineSizeType.FIT else LineSizeType.DEFAULT
        setTrafficLineInfoMode(lineInfoMode)
      }
    }
    trafficInfoCondition = condition

    trafficInfoCondition?.let { cond ->
      ntMap.mapCore.engine.managers.trafficInfoManager()?.setCondition(cond)
    }
    // Runs once at construction, so traffic appears immediately for members.
    updateVisibility(isVisible = true)
  }

  fun updateVisibility(isVisible: Boolean) {
    val condition = trafficInfoCondition ?: return
    val mapController = ntMap
    // Hiding, or a non-member user, clears visibility, regulation icons and the data type, and
    // stops the traffic manager.
    if (!isVisible || !memberRepository.isMember) {
      condition.setVisible(false)
      condition.setTrafficRegulationVisible(false)
      condition.setTrafficInfoDataType(TrafficInfoDataType.NONE)
      mapController.mapCore.engine.managers.trafficInfoManager()?.stopTrafficInfo()
      return
    }
    condition.setVisible(true)
    condition.setTrafficRegulationVisible(true)
    condition.setTrafficInfoDataType(TrafficInfoDataType.ALL)
    mapController.mapCore.engine.managers.trafficInfoManager()?.startTrafficInfo()
  }
}
