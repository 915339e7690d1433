package blink

import app.map.view.MapContext2
import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager
import map.traffic.DayNightMode
import map.traffic.MapDisplayMode
import java.util.Calendar

/**
 * The palette handler: the display mode and day/night mode the map is drawn in, applied through
 * the context's palette manager. Both modes are null until one is set; readers fall back to the
 * defaults.
 */
class MapRenderer(glContext: NTMapGLContext) : GLLayer(glContext) {

    @JvmField
    var displayMode: MapDisplayMode? = null

    @JvmField
    var dayNightMode: DayNightMode? = null

    /** The context sets these when it builds the handler: not initialized, nothing requested. */
    @JvmField
    var initialized = false

    @JvmField
    var pendingRequest: DayNightMode? = null

    @JvmField
    var requested = false

    @JvmField
    var callback: Callback? = null

    /** The context's palette manager; the context always has one when it has a palette loader. */
    val paletteManager: NTPaletteManager
        get() = glContext.getPaletteManager()!!

    /**
     * Draws the map in the given modes; a null mode takes its default.
     */
    fun applyPaletteMode(displayMode: MapDisplayMode?, dayNightMode: DayNightMode?) {
        paletteManager.setPaletteTypeMode(displayMode ?: DEFAULT_DISPLAY_MODE, dayNightMode ?: DEFAULT_DAY_NIGHT_MODE)
    }

    /**
     * The day/night mode the automatic palette found and has not applied yet; null when none waits.
     */
    @JvmField
    var pendingRefresh: DayNightMode? = null

    /** The day or night palette the automatic mode applied last; null before the first. */
    private var appliedAutomaticMode: DayNightMode? = null

    /** Whether paletteLayer is in layerManager (the automatic mode keeps it there). */
    @JvmField
    var layerAttached = false

    /** The layers this handler brings up to the camera with itself, every frame. */
    @JvmField
    val layerManager = LayerManager()

    /**
     * While attached, checks each frame whether the automatic mode now means the other of day and
     * night, and refreshes the palette when it does.
     */
    @JvmField
    val paletteLayer: GLLayer = object : GLLayer(glContext) {
        override fun updateCamera(mapContext: MapContext2) {
            if (dayNightMode !== DayNightMode.AUTOMATIC) {
                return
            }
            val mode = automaticMode()
            if (mode !== appliedAutomaticMode) {
                pendingRefresh = mode
            }
            if (pendingRefresh != null) {
                refreshPalette()
            }
        }
    }

    /**
     * Applies the palette of the current modes: in the automatic mode the day or night palette the
     * time of day calls for, else the mode set. Clears the pending refresh.
     */
    fun refreshPalette() {
        pendingRefresh = null
        if (dayNightMode === DayNightMode.AUTOMATIC) {
            val mode = automaticMode()
            appliedAutomaticMode = mode
            applyPaletteMode(displayMode, mode)
        } else {
            appliedAutomaticMode = null
            applyPaletteMode(displayMode, dayNightMode)
        }
    }

    /**
     * Day from DAY_START_HOUR until NIGHT_START_HOUR by the device clock, night otherwise. The map
     * has no sun times of its own (the app's sunrise/sunset values come with route results only).
     */
    private fun automaticMode(): DayNightMode {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        return if (hour >= DAY_START_HOUR && hour < NIGHT_START_HOUR) DayNightMode.DAY else DayNightMode.NIGHT
    }

    override fun updateCamera(mapContext: MapContext2) {
        layerManager.updateCamera(mapContext)
    }

    override fun onDestroy() {
        layerManager.onDestroy()
    }

    /** Holds the handler it was made for. */
    class Callback(@JvmField val renderer: MapRenderer)

    companion object {
        @JvmField
        val DEFAULT_DISPLAY_MODE = MapDisplayMode.NORMAL

        @JvmField
        val DEFAULT_DAY_NIGHT_MODE = DayNightMode.DAY

        /** The palette layer's place among the renderer's layers. */
        const val PALETTE_LAYER_PRIORITY = 0

        /** The hours (device clock) the automatic mode switches to day and to night. */
        const val DAY_START_HOUR = 6
        const val NIGHT_START_HOUR = 18
    }
}
