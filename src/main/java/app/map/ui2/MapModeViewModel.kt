/*
 * Exposes whether the map is in data-saving mode and the layer icon for the map mode button, and
 * forwards menu taps to the presenter.
 */
package app.map.ui2

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.analytics.logSelectContent
import app.navi.map.TelriRoPresenter
import app.resource2.DrawableIds
import com.sysazo.local.bike.data.setting.MapMode

open class MapModeViewModel(val mapListener: TelriRoPresenter?) : BaseMapPartsViewModel() {
    val vectorLayers = ObservableInt(DrawableIds.vector_layers)
    /**
     * Seeded from the presenter at construction, false when there is no presenter, and kept
     * current afterwards by onMapModeChanged.
     */
    val saveDataMode = ObservableBoolean(mapListener?.currentMapMode() == MapMode.SAVE_DATA)
    override fun onMapModeChanged(mode: MapMode) {
        saveDataMode.set(mode == MapMode.SAVE_DATA)
    }

    open fun showMapMenu() {
        mapListener?.showMapMenu()
        // Logged even when there is no presenter to show the menu.
        logSelectContent("ナビパーツv7", "地図メニューボタン")
    }
}
