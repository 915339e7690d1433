/*
 * Keeps the set of ElnoRix tags the user wants shown and turns it into a lettering condition for
 * the map engine. onUpdate reloads the tags, plus the styler's gas price, spot size and catch-copy
 * settings, from MapInitializer. addElnoRix and removeElnoRix change the tags and then rebuild the
 * condition at once through updateLettering. Before each new condition is built, the shared
 * TourismSpotStyler in lettering receives the visible tag set, so the styler and the new condition
 * work from the same tags.
 */
package app.map.overlay

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.drawable2.MapInitializer
import com.sysazo.local.bike.R
import com.sysazo.components.map3.render.manager.elnorix.NTElnoRixLetteringCondition
import com.sysazo.components.map3.render.manager.elnorix.data.NTElnoRixData
import com.sysazo.local.bike.data.setting.ElnoRix
import com.sysazo.local.bike.data.setting.ElnoRixTop
import com.sysazo.local.bike.data.setting.toElnoRixTagSetting
import com.sysazo.map.MapContext
import map.traffic.CullingType
import map.traffic.UnitType

class ElnoRixLayer(mapContext: MapContext) : MapOverlay(mapContext) {

    val selectedTags = mutableSetOf<String>()
    private val excludedTags = mutableSetOf<String>()
    private val hiddenTags = mutableSetOf<String>()
    /**
     * The user's selected tags, parked here while the guidance shows gas prices and put back by
     * clearNaviMapLayers.
     */
    val extraSpots = mutableSetOf<String>()

    var condition: NTElnoRixLetteringCondition? = null
    var spotData: NTElnoRixData? = null

    init {
        // The gas price icon offset is resolved but its value is not used
        mapContext.resources.getDimension(R.dimen.map_spot_gas_price_icon_offset)
    }

    /**
     * Both label offsets are the negated dimension values, e.g. a 12px resource gives -12f; the
     * image-loaded handler receives this layer.
     */
    internal val lettering = TourismSpotStyler(
        layoutInflater = LayoutInflater.from(mapContext),
        labelOffsetLeft = -mapContext.resources.getDimension(R.dimen.map_spot_tourism_default_icon_offset_x),
        labelOffsetRight = -mapContext.resources.getDimension(R.dimen.map_spot_tourism_topranking_icon_offset_x),
        onTourismImageLoaded = ElnoRixDataHandler(this)
    )

    init {
        // The parking icon is loaded but its width is not used
        ContextCompat.getDrawable(mapContext, ElnoRixTop.PARKING.iconId)?.minimumWidth
    }

    private val markers = mutableSetOf<Any>()

    override fun onUpdate(mapInitializer: MapInitializer) {
        // Rebuilds selectedTags from scratch so that tags of items deselected in settings drop
        // out; the condition itself is not rebuilt here.
        selectedTags.clear()
        val elnoRixSetting = mapInitializer.settings.elnoRixSetting
        selectedTags.addAll(elnoRixSetting.selectedItems.flatMap { it.tags })
        lettering.gasPriceType = elnoRixSetting.gasPrice
        lettering.spotSize = elnoRixSetting.spotSize
        lettering.catchCopyVisibility = elnoRixSetting.spotOption
    }

    override fun onHide() {
        updateLettering()
    }

    fun addElnoRix(elnoRix: ElnoRix) {
        selectedTags.addAll(elnoRix.tags)
        updateLettering()
    }

    fun removeElnoRix(elnoRix: ElnoRix) {
        // Tags live in a set, so a tag shared with another selected item is removed as well.
        selectedTags.removeAll(elnoRix.tags)
        updateLettering()
    }

    fun updateLettering() {
        // Visible tags are the selected ones minus the excluded and hidden ones, e.g. selected {a,
        // b, c}, excluded {b} and hidden {c} give {a}.
        val excluded = selectedTags.filter { !excludedTags.contains(it) }.filter { !hiddenTags.contains(it) }.toSet()

        if (excluded.isEmpty()) {
            // With nothing to show, the previous condition, if any, is only hidden and kept, and a
            // later non-empty set replaces it.
            condition?.setVisible(false)
        } else {

            lettering.excludedTags = excluded

            condition = NTElnoRixLetteringCondition(toElnoRixTagSetting(excluded),
                "motorcycle",
                lettering,
                UnitType.DEGREE,
                null).also { condition ->
                condition.setCullingType(CullingType.NONE)
            }
            // If the GL context has no ElnoRix manager, the new condition is stored in condition
            // but never applied.
            mapContext.getNTMap().mapCore.mapEngine.glContext.getElnoRixLetteringManager()?.let { elnoRixManager ->
                elnoRixManager.setCondition(condition)
            }
        }

    }

    companion object
}
