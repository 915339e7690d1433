/*
 * When the snow-depth manager reports a new conversion time, posts to the owner's handler and
 * passes the date as the start time of the weather overlay settings, if the state holder and
 * settings exist; its value must be a WeatherOverlayLayer.
 */
package app.map

import app.map.overlay.WeatherOverlayLayer
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthManager
import java.util.Date

internal class SnowDepthListener(private val owner: MapController): NTSnowDepthManager.NTSnowDepthConvertTimeListener {
    override fun onChange(date: Date?) {
        owner.handler.post {
            val dataStore = owner.mapStateHolder
            if (dataStore != null) {
                val settings = (dataStore.value as WeatherOverlayLayer).settings
                if (settings != null) {
                    settings.delegate.mCurrentState.naviPartsApis.setStartTime(date)
                }
            }
        }
    }
}
