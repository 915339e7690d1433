/*
 * Binds one guide point row of a route summary from a guide item and a click handler.
 * setDetailModel sets bit 0x1, setGuideItem sets 0x2 and invalidateAll sets 0x4. From those bits,
 * executeBindings writes the button listener, the fixed chevron icon, and the item's icon, name
 * and time. mDirtyFlags starts at 0 and no init block calls invalidateAll, so nothing is written
 * until a setter or invalidateAll runs.
 */
package app.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.ui.binding.setImageResourceOrNull
import app.ui.binding.setTimeText
import com.sysazo.local.bike.R
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonSubLowFilledView
import com.sysazo.local.bike.presentation.routesearch.result.detail.GuidePointIcClickListener
import com.sysazo.local.bike.presentation.routesearch.result.detail.RouteSummaryGuideItemViewModel
import java.util.Date

/**
 * Receives its views already resolved and passes them straight to the base class, instead of
 * mapping them from a bindings array.
 */
class RouteSummaryGuideItemBinding(
    component: DataBindingComponent?,
    root: View,
    bottomButton: IconButtonSubLowFilledView,
    iconView: ImageView,
    titleText: TextView,
    distanceText: AppCompatTextView
) : RouteSummaryGuideBinding(component, root, bottomButton, iconView, titleText, distanceText) {
    var mDirtyFlags: Long = 0
    protected override fun executeBindings(): Unit {
        var dirtyFlags: Long = 0
        synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
        }
        val detailModel: GuidePointIcClickListener? = this.detailModel
        val guideItem: RouteSummaryGuideItemViewModel.Ic? = this.guideItem
        var iconRes = 0
        var name: String? = null
        var date: Date? = null

        // Item fields are read only when the item or a full invalidation is dirty. A null item
        // leaves icon 0, a null name and a null date, and these are still written to the views
        // below.
        if ((dirtyFlags and 0x6L) != 0L && guideItem != null) {
                date = guideItem.date
                iconRes = guideItem.icon
                name = guideItem.name
        }
        // The click handler itself becomes the button's listener, so a tap on the button calls it
        // directly.
        if ((dirtyFlags and 0x5L) != 0L) {
                // api target 1
                this.iconButton.onClickButtonListener = detailModel
        }
        if ((dirtyFlags and 0x4L) != 0L) {
                // api target 1
                val iconDrawable = AppCompatResources.getDrawable(this.iconButton.context, R.drawable.vector_chevron_right)
                this.iconButton.iconDrawable = iconDrawable!!
        }
        if ((dirtyFlags and 0x6L) != 0L) {
                // api target 1
                setImageResourceOrNull(this.iconView, iconRes)
                TextViewBindingAdapter.setText(this.titleText, name)
                this.distanceText.setTimeText(date)
        }
    }
    public override fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Id 103 is the click handler and 317 the guide item; any other id returns false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (103 == variableId) {
            setDetailModel(variable as GuidePointIcClickListener?)
        }
        else if (317 == variableId) {
            setGuideItem(variable as RouteSummaryGuideItemViewModel.Ic?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    /**
     * No observables are registered here, so field changes never request a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setDetailModel(detailModel: GuidePointIcClickListener?): Unit {
            this.detailModel = detailModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(103)
        super.requestRebind()
    }
    override fun setGuideItem(guideItem: RouteSummaryGuideItemViewModel.Ic?): Unit {
            this.guideItem = guideItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }
}
