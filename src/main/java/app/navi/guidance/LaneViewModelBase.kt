/*
 * Default display values for a lane guidance label, exposed as @JvmField observables so that
 * bindings read the fields directly. Size, color and icon hold resource ids, not resolved values.
 * The text starts as "---" and the view starts hidden.
 */
package app.navi.guidance

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.sysazo.local.bike.R.dimen as DimenResources
import app.resource2.DrawableIds
import guide.via.GuidanceViewModelBase
import androidx.databinding.ObservableField

abstract class LaneViewModelBase : GuidanceViewModelBase() {
    @JvmField
    val textSize = ObservableInt(DimenResources.navi_parts_text_size_medium)
    @JvmField
    val textColor = ObservableInt(android.R.color.white)
    @JvmField
    val iconResource = ObservableInt(DrawableIds.invisible_icon_resource)
    @JvmField
    val placeholder = ObservableField("---")
    @JvmField
    val lineHeight = ObservableInt(16)
    @JvmField
    val isVisible = ObservableBoolean(false)
    @JvmField
    val topMargin = ObservableInt(0)
    @JvmField
    val gravity = ObservableInt()
    @JvmField
    val isBold = ObservableBoolean(false)
}
