/*
 * Overlay that shows predefined road regulations, limited to winter closures drawn with the closed
 * icon, through the engine's defined regulation manager. onUpdate takes the click listener from
 * the options, installs a click adapter, builds a zoom-limited condition and hands it to the
 * manager, then calls showRegulations. showRegulations makes the condition visible with a request
 * date and enables the manager. The manager is looked up by name each time, and the steps that
 * need it are skipped when it is absent.
 */
package app.map.overlay

import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationCondition
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationManager
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.bike.data.map.MapConfig
import com.sysazo.map.MapContext
import app.map.control.DefinedRegulationClickListener
import app.drawable2.DrawableRes
import app.drawable2.MapInitializer
import map.traffic.RegulationType
import map.traffic.RoadClosureType
import java.util.Date

/**
 * 定義済み規制情報レイヤー
 */
class RegulationLayer(context: MapContext) : MapOverlay(context) {

    var callBack: DefinedRegulationClickListener? = null
    /**
     * A new condition is built on each onUpdate; it stays null until the first one, so
     * showRegulations then only enables the manager.
     */
    var condition: NTDefinedRegulationCondition? = null

    public override fun onUpdate(mapInitializer: MapInitializer) {
        // Without options, the previous callBack stays in place.
        mapInitializer.options?.let {
            callBack = it.regulationListener
        }

        val map = mapContext.getNTMap()
        val listener = RegulationListenerAdapter(this)
        (map.mapCore.mapEngine.glContext.managers["NTDefinedRegulationManager"] as NTDefinedRegulationManager?)
            ?.setOnClickListener(listener)

        // Show Regulation
        condition = NTDefinedRegulationCondition(
            mapContext,
            mapOf(RegulationType.CLOSED to DrawableRes.map_traffic_regulation_closed),
        ).apply {
            // Regulations are drawn only from ZOOM_TABLE[5] up to ZOOM_MAX_LEVEL.
            setZoomRange(NTZoomRange(minZoom, maxZoom))
            setRequestRegulationCategoryList(listOf(RoadClosureType.WINTER_CLOSED))
            (mapContext.getNTMap().mapCore.mapEngine.glContext.managers["NTDefinedRegulationManager"]
                as NTDefinedRegulationManager?)?.setCondition(this)
        }
        // The first show passes a null request date.
        showRegulations(null)
    }

    fun showRegulations(date: Date?) {
        condition?.run {
            setVisible(true)
            setRequestDate(date)
        }
        (mapContext.getNTMap().mapCore.mapEngine.glContext.managers["NTDefinedRegulationManager"]
            as NTDefinedRegulationManager?)?.setEnabled(true)
    }

    companion object {
        /**
         * The zoom bounds are read from MapConfig once, when the companion initialises.
         */
        private val minZoom = MapConfig.ZOOM_TABLE[5]
        private val maxZoom = MapConfig.ZOOM_MAX_LEVEL
    }
}
