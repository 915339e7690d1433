package label

import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.mapicon.SpriteTexture
import app.render.base.InputHandler
import com.sysazo.components.map3.render.ndk.NTNvPolygonReductor
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette
import map.label.AlongLineLabel
import map.render.gl.GraphicContext
import maps.util.CapacityLruCache
import java.util.Collections
import java.util.LinkedHashSet

/**
 * The along-line annotation layer: road names drawn along their lines. NTAnnotationAlongLineManager
 * adds and removes the labels and sets the flags; NTPaletteManager sets the palette. Callers change
 * labels and flags under this layer's lock.
 */
class Annotation2(parent: MapContext2?) : InputHandler(parent) {

    /**
     * The labels shown. A set, since AlongLineLabel equals by its line data, so the same line is
     * never drawn twice.
     */
    val labels: MutableSet<AlongLineLabel> = Collections.synchronizedSet(LinkedHashSet())

    /**
     * Without a palette nothing is drawn.
     */
    @Volatile
    var palette: INTNvPalette? = null

    /**
     * Text size ratio, passed to the palette paints.
     */
    @Volatile
    var stringRatio = 1.0f

    /**
     * Outline width of the text, passed to the palette paints.
     */
    @Volatile
    var stringOutlineWidth = 0.0f

    /**
     * Draws each name upright at one of its points instead of bending it along the line.
     */
    @Volatile
    var horizonDrawEnabled = false

    /**
     * Newly placed names fade in.
     */
    @Volatile
    var animationEnabled = false

    /**
     * A label whose sub name is placed does not draw its main name.
     */
    @Volatile
    var skipMainNameAfterDrawSubNameEnabled = false

    /**
     * Glyph textures by character, palette layer and paint code. Evicted textures are freed.
     */
    private val glyphCache = CapacityLruCache<Any, SpriteTexture>(GLYPH_CACHE_SIZE).apply {
        setListener(object : CapacityLruCache.EvictionListener<Any, SpriteTexture> {
            override fun onLeavedEntry(entry: MutableMap.MutableEntry<Any, SpriteTexture>) {
                entry.value.dispose()
            }
        })
    }

    /**
     * Screen space taken in the current frame, so names do not overlap one another.
     */
    private val placedReductor = NTNvPolygonReductor()

    @Volatile
    private var needsRebuild = false

    override fun onDraw(ctx: GraphicContext, mvr: MapContext2) {
        val currentPalette = palette ?: return
        synchronized(this) {
            if (needsRebuild) {
                // Glyphs rendered with the old size, outline or palette must not be reused.
                clearGlyphs()
                needsRebuild = false
            }
            placedReductor.clear()
            val snapshot = synchronized(labels) { ArrayList(labels) }
            for (label in snapshot) {
                label.place(
                    ctx, mvr, currentPalette, horizonDrawEnabled, animationEnabled, stringRatio,
                    stringOutlineWidth, skipMainNameAfterDrawSubNameEnabled, glyphCache,
                    placedReductor, placedReductor
                )
            }
        }
    }

    override fun onAttach(ctx: GraphicContext) {
    }

    override fun dispatchEvent(ev: TouchEvent): Boolean {
        // Road names take no touches.
        return false
    }

    /**
     * The labels or the draw flags changed: draw again.
     */
    fun update() {
        requestRefresh()
    }

    /**
     * The palette changed: the glyphs are made anew on the next draw.
     */
    fun refresh() {
        needsRebuild = true
        requestRefresh()
    }

    /**
     * Text size, outline or draw mode changed: the glyphs are made anew on the next draw.
     */
    fun rebuild() {
        needsRebuild = true
        requestRefresh()
    }

    override fun onUnload() {
        synchronized(this) {
            clearGlyphs()
        }
    }

    private fun clearGlyphs() {
        for (texture in glyphCache.values) {
            texture.dispose()
        }
        glyphCache.clear()
    }

    companion object {
        private const val GLYPH_CACHE_SIZE = 512
    }
}
