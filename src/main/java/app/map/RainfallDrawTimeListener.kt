/*
 * Passes the rainfall manager's latest-data time to the weather overlay. The callback posts a task
 * to the controller's handler. That task casts the value in mapStateHolder to WeatherOverlayLayer
 * and sets the time as the end time on the settings' current state. Nothing happens when the
 * holder or the settings are null.
 */
package app.map

import app.map.overlay.WeatherOverlayLayer
import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshManager
import java.util.Date

internal class RainfallDrawTimeListener(
     val controller: MapController

): NTRainfallMeshManager.NTRainfallDrawTimeListener {

    override fun onChangeLatestDate(rainDate: Date?) {
        val controller = this.controller
        val handler = controller.handler
        handler.post(
            Runnable {
                val holder = this.controller.mapStateHolder
                if (holder == null) {
                    return@Runnable
                }

                val layer = holder.value as WeatherOverlayLayer

                val settings = layer.settings
                if (settings != null) {
                    val state = settings.delegate.mCurrentState
                    state.naviPartsApis.setEndTime(rainDate)
                }
            })
    }

}
