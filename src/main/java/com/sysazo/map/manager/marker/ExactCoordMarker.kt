/*
 * Shows one exact coordinate as a numbered marker with a name callout to its right. The marker
 * switches between a small, centered look and an enlarged, bottom-anchored look. On every focus
 * change the icon is a layout that is inflated, measured and drawn into a new bitmap, so the
 * number and its color come from a view rather than a fixed drawable. ViewIconMarker builds the
 * callout view through createCalloutView before this class's init runs. applyFocusState then
 * resizes the callout's text and margins and calls updateCallout.
 */
package com.sysazo.map.manager.marker

import android.graphics.Bitmap
import android.graphics.Canvas
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import app.util8.toGeoLocation
import com.sysazo.local.bike.data.exactcoord.ExactCoord
import com.sysazo.map.MapContext
import com.sysazo.map.R
import map.traffic.AnchorPosition
import map.traffic.CalloutPosition2
import app.ui.binding.setBottomMargin
import app.ui.binding.setLeftMargin

class ExactCoordMarker(
    context: MapContext,
    val exactCoord: ExactCoord,
    val index: Int,
    @param:ColorInt val textColor: Int,
) : ViewIconMarker(
    context = context,
    markerType = MarkerType.SPOT_EXACT_COORD,
    location = exactCoord.coord.toGeoLocation(),
) {

    /**
     * Runs after ViewIconMarker's init, so calloutView already exists. RIGHT_OF here replaces the
     * ABOVE position set there, and the last updateCallout follows the name text set just before
     * it.
     */
    init {
        applyFocusState(false)
        calloutView.findViewById<TextView>(R.id.exact_coord_name).text = exactCoord.name
        setCalloutPosition(CalloutPosition2.RIGHT_OF)
        showCallout()
        updateCallout()
    }

    /**
     * コールアウトのViewを作成する。
     */
    override fun createCalloutView(): View {
        // Called from ViewIconMarker's constructor before this class's properties are assigned, so
        // it may use only mContext, not exactCoord, index or textColor.
        return LayoutInflater.from(mContext)
            .inflate(R.layout.widget_spot_exact_coord_callout, null)
    }

    /**
     * Read once in ViewIconMarker's init to set the callout's pressed color.
     */
    override fun getCalloutPressColorId(): Int {
        return R.color.call_out_pressed
    }

    /**
     * マーカーのフォーカス/非フォーカス状態上の場合はフォーカス状態のマーカーとフォーカス状態のコールアウトを、
     * フォーカス外の場合は、非フォーカス状態のマーカーと非フォーカス状態のコールアウトのスタイルを適用します。
     *
     * @param focused フォーカス状態か否か
     */
    fun applyFocusState(focused: Boolean) {
        setGravity(if (focused) {
            AnchorPosition.BOTTOM
        } else {
            AnchorPosition.CENTER
        })

        setScale(if (focused) {
            1.2f
        } else {
            0.6f
        })

        val markerView = if (focused) {
            LayoutInflater
                .from(mContext)
                .inflate(R.layout.widget_spot_exact_coord_focused_marker, null)
        } else {
            LayoutInflater
                .from(mContext)
                .inflate(R.layout.widget_spot_exact_coord_marker, null)
        }

        // Labels are one-based: index 0 shows "1" and index 9 shows "10". If the inflated root is
        // not a TextView, the label and color are skipped.
        val text = (index + 1).toString()
        (markerView as? TextView)?.apply {
            this.text = text
            setTextColor(textColor)
        }

        markerView.let {
            // Measured with no size limit, so the bitmap takes the layout's natural size. The
            // layout must measure to a nonzero width and height, because createBitmap rejects
            // zero.
            it.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )

            val bitmap = Bitmap.createBitmap(it.measuredWidth, it.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // Gives the view bounds that match its measured size before it draws into the canvas.
            it.layout(0, 0, it.measuredWidth, it.measuredHeight)
            it.draw(canvas)
            setIconBitmap(bitmap)
        }

        calloutView.findViewById<TextView>(R.id.exact_coord_name).run {
            // getDimension already returns pixels, so the size is passed as COMPLEX_UNIT_PX to
            // avoid scaling it a second time.
            setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(
                    if (focused) R.dimen.callout_text_size_large
                    else R.dimen.callout_text_size_xxsmall))

            // The margins are also pixel values from getDimension and switch with the focus state,
            // like the text size.
            setLeftMargin(
                context.resources.getDimension(
                    if (focused) {
                        R.dimen.callout_spot_detail_exact_coord_focused_start_margin
                    } else {
                        R.dimen.callout_spot_detail_exact_coord_not_focused_start_margin
                    }
                )
            )

            setBottomMargin(
                context.resources.getDimension(
                    if (focused) {
                        R.dimen.callout_spot_detail_exact_coord_focused_bottom_margin
                    } else {
                        R.dimen.callout_spot_detail_exact_coord_not_focused_bottom_margin
                    }
                )
            )
        }

        // Needed after changing the callout's text size and margins. The init calls it once more
        // after setting the name.
        updateCallout()
    }

    companion object

}
