/*
 * Builds a lettering condition for map spots whose icon types are enabled in settings, gives it a
 * label renderer, and registers it with the map when the manager is constructed. If a settings
 * flag is on, it also starts a coroutine that fetches the user's spots and first area and adds
 * them as markers. The manager is the renderer's listener, so each finished image load triggers a
 * redraw of that spot. setVisible switches the condition and every marker created so far, and
 * stores the flag so markers added later start in the same state.
 */
package com.sysazo.auto.manager.map

import app.map.MapCameraController
import map.traffic.AnchorPosition
import map.traffic.CullingType
import elnorix.ElnoRixListener
import elnorix.ElnoRixLabelRenderer
import com.sysazo.map.manager.marker.MarkerType
import androidx.car.app.CarContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import android.view.LayoutInflater
import setting.MapIconSetting
import app.settings.MapSettingsStore
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringCondition
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.value.enums.elnorix.ALL_MAP_SPOT
import repository.SpotRepository
import kotlinx.coroutines.launch
import com.sysazo.components.map3.render.layer.marker.Marker

class AutoElnoRixManager(
    private val carContext: CarContext,
    private val lifecycleOwner: LifecycleOwner,
    private val mapRenderer: AutoMapSurfaceRenderer,
) : ElnoRixListener {

    private val mapIconSetting = MapIconSetting.getInstance(carContext)
    private val mapSetting = MapSettingsStore(carContext)

    /**
     * Read from the renderer on every access, not cached.
     */
    private val ntMap: MapCameraController
        get() = mapRenderer.ntMap

    private val elnoRixCondition: NTElnoRixLetteringCondition
    private val myMarkers = mutableListOf<Marker>()
    /**
     * Read by createMyMarker, so markers added by the coroutine after a setVisible call follow the
     * latest value.
     */
    private var isMarkersVisible = true

    init {
        // Tags of all map spots whose icons are enabled in the settings
        val enableTags = ALL_MAP_SPOT
            .filter { mapIconSetting.isEnabled(it.tags, it.initValue) }
            .flatMap { it.tags }
            .toSet()
        // All three dimensions are negated before they reach the renderer.
        val chipRadius = -carContext.resources.getDimension(R.dimen.auto_auth_balloon_chip_radius)
        val labelHeight = -carContext.resources.getDimension(R.dimen.workaround_type1_label_height)
        val labelWidth = -carContext.resources.getDimension(R.dimen.workaround_type1_label_width)
        elnoRixCondition = NTElnoRixLetteringCondition(
            enableTags,
            "motorcycle",
            ElnoRixLabelRenderer(
                LayoutInflater.from(carContext),
                chipRadius,
                labelHeight,
                labelWidth,
                emptyList(),
                ntMap.paletteMode,
                true,
                this
            ).apply {
                // The gas price is read once here, so a later settings change does not reach the
                // renderer.
                setGasPrice(mapSetting.getGasPrice())
            },
        ).apply {
            setCullingType(CullingType.OVERLAP)
        }
        // Registered during construction, so spot labels are active as soon as the manager exists.
        ntMap.addElnoRixCondition(elnoRixCondition)

        // Checked only once, at construction.
        if (mapSetting.isLanrazoIconShown()) {
            loadLanraZo()
        }
    }

    private fun createMyMarker(priority: Int, icon: Int, location: NTGeoLocation) =
        Marker(carContext).apply {
            setLocation(location)
            setPriority(priority)
            setGravity(AnchorPosition.BOTTOM)
            setIconId(icon)
            setVisible(isMarkersVisible)
        }

    private fun loadLanraZo() {
        val spotRepository = SpotRepository(carContext)
        lifecycleOwner.lifecycleScope.launch {
            // A failed fetch gives null and adds no markers, but the second fetch still runs.
            runCatching {
                spotRepository.fetchLanraZoList(false)
            }.getOrNull()?.items?.allSpots?.forEach { value ->
                value.spots?.forEach { item ->
                    createMyMarker(MarkerType.MY_SPOT.priority, R.drawable.ic_pin_mine, item.location).let { marker ->
                        ntMap.addMarkerListener(marker)
                        // Kept so setVisible can toggle the marker later.
                        myMarkers += marker
                    }
                }
            }
            runCatching {
                spotRepository.fetchMyAreas()
            }.getOrNull()?.items?.firstOrNull()?.let { item ->
                createMyMarker(MarkerType.MY_HOME.priority, R.drawable.ic_pin_myhome, item.location).let { marker ->
                    ntMap.addMarkerListener(marker)
                    myMarkers += marker
                }
            }
        }
    }

    override fun onCompleteLoadImage(spot: NTElnoRixData) {
        // Redraws only the spot whose image just finished loading.
        ntMap.redrawElnoRix(spot)
    }

    fun setVisible(isVisible: Boolean) {
        isMarkersVisible = isVisible
        elnoRixCondition.setVisible(isVisible)
        myMarkers.forEach {
            it.setVisible(isVisible)
        }
    }
}
