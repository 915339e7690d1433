/*
 * Draws an overlay item at a fixed screen point, worked out from the camera's client size, the
 * anchor and the margins, through a BillboardLayer that holds its textures and handles touch.
 * Subclasses supply the texture for each billboard type and decide whether the item counts as
 * pressed. draw creates a missing texture on demand, and markDirty makes the next draw throw away
 * cached textures. Margin setters, requireUpdate and markDirty ask the owning OverlayLayer to
 * refresh; this relies on parentLayer's component being an OverlayLayer. draw and markDirty lock
 * on the item, the same lock OverlayLayer takes when it passes touches on.
 */
package map.overlay

import android.content.Context
import app.holder.ComponentHolder
import app.map.view.GlTileCamera
import app.map.view.MapContext2
import app.mapicon.SpriteTexture
import billboard.BillboardLayer
import billboard.BillboardLayer.BillboardType
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import map.render.gl.GraphicContext
import map.traffic.AnchorPosition

/**
 * オーバーレイ表示時の描画単位
 */
abstract class BaseOverlayItem(val context: Context) {

    /** このオーバーレイを所有する親 */
    internal var parentLayer: ComponentHolder? = null
    /**
     * Set by markDirty and cleared by the next draw after it disposes the textures.
     */
    private var dirty = false

    /** 固定表示するアンカー情報 */
    var anchor: AnchorPosition = AnchorPosition.CENTER

    /**
     * 右余白
     * @param rightMargin 右余白
     */
    fun setRightMargin(rightMargin: Float) {
        // Unlike leftMargin, which is a plain property, the right and bottom margins go through
        // setters that also request a refresh.
        this.rightMargin = rightMargin
        parentLayer?.let { (it.component as OverlayLayer).requestRefresh() }
    }

    /**
     * 下余白
     * @param bottomMargin 下余白
     */
    fun setBottomMargin(bottomMargin: Float) {
        this.bottomMargin = bottomMargin
        parentLayer?.let { (it.component as OverlayLayer).requestRefresh() }
    }

    /** 左余白 */
    var leftMargin = 0f
    private var rightMargin = 0f
    private var bottomMargin = 0f

    internal val state: BillboardLayer = BillboardLayer(0f, 0f).apply {
        listener = LocationMarkerListener(this@BaseOverlayItem)
    }

    /** 親レイヤーに再描画を要求する */
    fun requireUpdate() {
        parentLayer?.let { (it.component as OverlayLayer).requestRefresh() }
    }

    /**
     * leftMargin affects only the left anchors, and top is always 0. For example, on a 1080x1920
     * client with rightMargin 40 and bottomMargin 100, BOTTOM_RIGHT gives (1040, 1820), and CENTER
     * ignores the margins and gives (540, 960).
     */
    protected fun computeAnchorPosition(camera: GlTileCamera): NTVector2 {
        val w = camera.clientWidth.toFloat()
        val h = camera.clientHeight.toFloat()
        val left = leftMargin
        val top = 0f
        val horizontalCenter = w / 2.0f
        val verticalCenter = h / 2.0f
        val right = w - rightMargin
        val bottom = h - bottomMargin
        return when (anchor) {
            AnchorPosition.TOP_LEFT -> NTVector2(left, top)
            AnchorPosition.TOP -> NTVector2(horizontalCenter, top)
            AnchorPosition.TOP_RIGHT -> NTVector2(right, top)
            AnchorPosition.LEFT -> NTVector2(left, verticalCenter)
            AnchorPosition.CENTER -> NTVector2(horizontalCenter, verticalCenter)
            AnchorPosition.RIGHT -> NTVector2(right, verticalCenter)
            AnchorPosition.BOTTOM_LEFT -> NTVector2(left, bottom)
            AnchorPosition.BOTTOM -> NTVector2(horizontalCenter, bottom)
            AnchorPosition.BOTTOM_RIGHT -> NTVector2(right, bottom)
        }
    }

    @Synchronized
    fun draw(c: GraphicContext, env: MapContext2) {
        val camera = env.tileCamera
        val screen = computeAnchorPosition(camera)
        // Recomputed on every frame, so size or margin changes take effect without markDirty.
        state.position.set(screen.x, screen.y)

        if (dirty) {
            state.disposeTextures()
            dirty = false
        }

        // PRESSED needs both the billboard's touch status and the subclass's agreement;
        // ViewOverlayItem never agrees, so it always uses NORMAL.
        val type = if (state.status == BillboardLayer.MarkerStatus.PRESSED && isPressed()) {
            BillboardType.PRESSED
        } else {
            BillboardType.NORMAL
        }
        // A texture is created only when none is held for this type, and a null from createIcon is
        // passed on as it is.
        if (state.getOverlayFor(type) == null) {
            val icon = createIcon(c, env, type)
            state.setOverlayFor(icon, type)
        }

        state.draw(c, camera)
    }

    protected abstract fun isPressed(): Boolean

    protected abstract fun createIcon(gl: GraphicContext, env: MapContext2, type: BillboardType): SpriteTexture?

    /**
     * 再描画する要求をおこなう
     */
    @Synchronized
    fun markDirty() {
        dirty = true
        parentLayer?.let { (it.component as OverlayLayer).requestRefresh() }
    }
}
