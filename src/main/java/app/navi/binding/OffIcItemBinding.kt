/*
 * Binds a guidance view model's minutes, distance and text observables to the three text views of
 * an item layout. setScheduleInfo and the field-change handlers OR bits into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits, re-registers the observables
 * whose bits are set, and writes only the matching views.
 */
package app.navi.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import com.sysazo.naviparts.view.navi.widget.OffIcView
import app.resource4.StringResources
import app.navi.guidance.GuidanceViewModel
import app.resource2.StringResourceIds
import app.resource2.ViewIds
import app.ui.binding.setFormattedDistance
import app.ui.binding.setTextIfChanged

class OffIcItemBinding(
    bindingComponent: DataBindingComponent?,
    root: View,

    titleView: TextView,
    subtitleView: TextView,
    distanceView: TextView,
    officView : OffIcView

) : OffIcViewBinding(bindingComponent, root,titleView, subtitleView,
    distanceView, officView) {
    /**
     * Bits 1, 2 and 4 mark minutes, distance and text (observable ids 0 to 2), 8 a replaced
     * scheduleInfo and 16 a full invalidate. It starts at 0, so hasPendingBindings reports false
     * until a setter, a field change or invalidateAll sets a bit.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    /**
     * Bit 8 is in all three field masks (0x19, 0x1A, 0x1C), so a new scheduleInfo refreshes every
     * view.
     */
    override fun setScheduleInfo(scheduleInfo: GuidanceViewModel?) {
        this.scheduleInfo = scheduleInfo
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16
        }
        requestRebind()
    }

    /**
     * localFieldId matches the ids passed to updateRegistration. Each handler marks its bit only
     * for field id 0 and returns false for any other id.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeScheduleInfoMinutes(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeScheduleInfoDistance(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                return onChangeScheduleInfoText(`object` as ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeScheduleInfoMinutes(scheduleInfoMinutes: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
        }
        return true
    }

    private fun onChangeScheduleInfoDistance(scheduleInfoDistance: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        return true
    }

    private fun onChangeScheduleInfoText(scheduleInfoText: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        return true
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val scheduleInfo = this.scheduleInfo
        var scheduleInfoDistanceReadValue: Int? = null
        var scheduleInfoMinutesReadValue : Number ?= null
        var scheduleInfoTextReadValue : String ?= null

        // 0x1F is the union of the three masks below, so scheduleInfo is read only when at least
        // one of them matches.
        if (dirtyFlags and 0x1F != 0L) {

            if (dirtyFlags and 0x19L != 0L) {
                val minutes = scheduleInfo?.minutes
                updateRegistration(0, minutes)
                // A null scheduleInfo leaves the value null, and the observable registration for
                // id 0 is dropped.
                scheduleInfoMinutesReadValue = minutes?.get() as Int?
            }
            if (dirtyFlags and 0x1AL != 0L) {
                val distance = scheduleInfo?.distance
                updateRegistration(1, distance)
                scheduleInfoDistanceReadValue = distance?.get() as Int?
            }
            if (dirtyFlags and 0x1CL != 0L) {
                val text = scheduleInfo?.text
                updateRegistration(2, text)
                scheduleInfoTextReadValue = text?.get()
            }
        }
        // Distance is written to titleView, and a null distance is passed through as null.
        if (dirtyFlags and 0x1AL != 0L) {
            titleView.setFormattedDistance(scheduleInfoDistanceReadValue,
                false,
                false
            )
        }
        // A non-null empty text is replaced by the navi_guide_point_empty_name string, while null
        // passes through unchanged. Example: "" shows the empty-name string, and a null text
        // reaches setTextIfChanged as null.
        if (dirtyFlags and 0x1CL != 0L) {
            var value = scheduleInfoTextReadValue
            val res = subtitleView.resources
            val emptyText = res.getString(StringResourceIds.navi_guide_point_empty_name)
            value = if (value != null && TextUtils.isEmpty(value)){
                emptyText
            }else value

            subtitleView.setTextIfChanged(value)
        }
        // Minutes reach distanceView through the minute format string. Example: 12 fills the
        // format with 12, while null, including a null scheduleInfo, shows "---".
        if (dirtyFlags and 0x19L != 0L) {
            if (scheduleInfoMinutesReadValue != null)
                distanceView.setTextIfChanged(distanceView.context.getString(StringResources.minute, scheduleInfoMinutesReadValue!!.toInt())
            )
            else distanceView.setTextIfChanged("---")
        }
    }


    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray?

        init {
            // Maps the view id off_ic_image to binding slot 4.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(ViewIds.off_ic_image, 4)
        }
    }

}
