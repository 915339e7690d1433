package app.map.poi

import android.graphics.PointF
import android.util.SizeF
import animation.Animation2
import app.bike.map.TouchEvent
import app.map.view.MapContext2
import app.mapicon.IconSprite
import app.mapicon.Overlay
import app.mapicon.SpriteTexture
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import map.render.gl.GraphicContext
import map.traffic.AnchorPosition

/**
 * A label the annotation layer places: one sprite (a text bitmap or an icon) drawn at the item's
 * screen position, shifted by the label offset and anchored by the label's gravity. Subclasses give
 * the data (location, priority, ntjCode, kind, ...) and what a tap does.
 */
abstract class AbstractNoteLabel : PoiItem {

    /**
     * Hears a label's state changes, such as its fade, so the owner can redraw.
     */
    interface TextLabelListener {
        fun onChangeStatus()

        /** A label's fade animation is about to run; the listener hands it to the map to play. */
        fun onDrawStart(animation: Animation2)
    }

    enum class AnimationState {
        NONE,
        RUNNING,
        COMPLETE,
    }

    /**
     * The drawn part of the label.
     */
    inner class Label {
        /** Shift from the item's screen position to the anchor point, in pixels. */
        var offset: PointF = PointF()

        /** Which point of the sprite sits on the anchor point. */
        var gravity: AnchorPosition = AnchorPosition.CENTER

        /** Rotation of the sprite around the anchor point, in degrees. */
        var angle: Float = 0f
            private set

        /** Where the anchor point was drawn in the last frame. */
        val drawPosition: PointF = PointF()

        /** The sprite's size on the screen; null while the label has no sprite. */
        val size: SizeF?
            get() = sprite?.let { SizeF(it.width * scale, it.height * scale) }

        fun setAnchorPosition(anchorPosition: AnchorPosition) {
            gravity = anchorPosition
        }

        fun setRotation(degrees: Float) {
            angle = degrees
        }
    }

    /** The image drawn; a label without one draws nothing and takes no touch. */
    @JvmField
    var sprite: Overlay? = null

    @JvmField
    var textLabelListener: TextLabelListener? = null

    @JvmField
    var animationState: AnimationState = AnimationState.NONE

    var animationEnabled: Boolean = false

    open var isEnabled: Boolean = false

    open val isVisible: Boolean
        get() = true

    /** Scale of the sprite on the screen. */
    var scale: Float = 1f

    /** Only a clickable label takes touches. */
    private var clickable = false

    val label = Label()

    /** The label's paint: its gravity is the anchor of the sprite. */
    val labelPaint: Label
        get() = label

    override val position: NTVector2 = NTVector2(0f, 0f)

    override val width: Float
        get() = label.size?.width ?: 0f

    override val height: Float
        get() = label.size?.height ?: 0f

    override val isForced: Boolean
        get() = false

    override val isCollisionEnabled: Boolean
        get() = false

    fun setClickable(clickable: Boolean) {
        this.clickable = clickable
    }

    fun setSprite(sprite: Overlay?) {
        this.sprite = sprite
    }

    /** The label takes over the texture. */
    fun applyTexture(texture: SpriteTexture?) = setSprite(texture)

    fun setIconSprite(iconSprite: IconSprite) = setSprite(iconSprite)

    fun setOffset(offset: PointF) {
        label.offset = offset
    }

    /** Stored as the shift from the projected point to the anchor point. */
    fun setLabelOffset(offset: PointF) {
        label.offset = offset
    }

    override fun setPosition(position: NTVector2) {
        this.position.set(position.x, position.y)
    }

    /**
     * Draws the sprite with its gravity point on position + offset, scaled and rotated around that
     * point, in the layer's 2D projection.
     */
    override fun draw(graphicContext: GraphicContext, env: MapContext2) {
        val sprite = sprite ?: return
        val x = position.x + label.offset.x
        val y = position.y + label.offset.y
        label.drawPosition.set(x, y)
        val anchor = sprite.getAnchorOffset(label.gravity) ?: PointF()
        val matrix = graphicContext.matrix
        matrix.reset()
        matrix.translate(x, y)
        matrix.rotate(label.angle, 0f, -1f)
        matrix.scale(scale, scale, 1f)
        matrix.translate(-anchor.x, -anchor.y)
        sprite.draw(graphicContext, env.tileCamera, matrix)
    }

    /**
     * A clickable label takes every touch inside the box it was drawn in; lifting the finger there
     * is a tap.
     */
    override fun dispatchTouch(event: TouchEvent): Boolean {
        if (!clickable) return false
        val sprite = sprite ?: return false
        val size = label.size ?: return false
        val anchor = sprite.getAnchorOffset(label.gravity) ?: PointF()
        val left = label.drawPosition.x - anchor.x * scale
        val top = label.drawPosition.y - anchor.y * scale
        val point = event.point
        if (point.x < left || point.x > left + size.width || point.y < top || point.y > top + size.height) {
            return false
        }
        if (event.action == TouchEvent.TouchAction.TOUCH_UP) {
            onTap(NTVector2(point.x, point.y))
        }
        return true
    }

    /**
     * Releases the sprite; the label draws nothing afterwards.
     */
    fun dispose() {
        sprite?.dispose()
        sprite = null
    }

    /**
     * A tap on the label, at the given screen position; nothing by default.
     */
    open fun onTap(position: NTVector2) {
    }
}
