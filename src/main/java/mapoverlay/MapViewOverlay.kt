package mapoverlay

import android.content.Context
import android.view.View
import com.sysazo.components.map3.config.NTMapDataType

/**
 * An Android view shown over the map. The map places the view at its layout gravity, kept off the
 * map's edges by the margins (pixels), and draws it again whenever the overlay is invalidated.
 */
open class MapViewOverlay(val context: Context) {

    var view: View? = null
        private set
    var layoutGravity = NTMapDataType.NTGravity.TOP_LEFT
        private set
    private var gravity = NTMapDataType.NTGravity.TOP_LEFT
    var marginLeft = 0f
        private set
    private var marginTop = 0f
    var marginRight = 0f
        private set
    var marginBottom = 0f
        private set
    private var visible = true

    /** Set by the map showing this overlay; called to draw the overlay again. */
    var onInvalidate: (() -> Unit)? = null

    fun setView(view: View) {
        this.view = view
        invalidate()
    }

    /** Where on the map the overlay sits. */
    fun setLayoutGravity(gravity: NTMapDataType.NTGravity) {
        layoutGravity = gravity
        invalidate()
    }

    /** How the view's content is aligned inside the overlay. */
    fun setGravity(gravity: NTMapDataType.NTGravity) {
        this.gravity = gravity
        invalidate()
    }

    fun setLayoutMarginLeft(margin: Float) {
        marginLeft = margin
        invalidate()
    }

    fun setLayoutMarginTop(margin: Float) {
        marginTop = margin
        invalidate()
    }

    fun setLayoutMarginRight(margin: Float) {
        marginRight = margin
        invalidate()
    }

    fun setLayoutMarginBottom(margin: Float) {
        marginBottom = margin
        invalidate()
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
        invalidate()
    }

    /** Asks the map to draw the overlay again, after its view changed. */
    fun invalidate() {
        onInvalidate?.invoke()
    }
}
