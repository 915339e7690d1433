package blink

import com.sysazo.components.map3.render.NTMapGLContext
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager
import map.traffic.DayNightMode
import map.traffic.MapDisplayMode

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

    /** Holds the handler it was made for. */
    class Callback(@JvmField val renderer: MapRenderer)

    companion object {
        @JvmField
        val DEFAULT_DISPLAY_MODE = MapDisplayMode.NORMAL

        @JvmField
        val DEFAULT_DAY_NIGHT_MODE = DayNightMode.DAY
    }
}
