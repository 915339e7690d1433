/*
 * Binds a map zoom view model to a scale indicator view and a text label. The view model exposes
 * two observable fields, address text and location info. executeBindings reads them, registers
 * them in slots 0 and 1 so their changes come back through onFieldChange, and pushes each value to
 * its view. Bits: 0x1 address text, 0x2 location info, 0x4 the view model, 0x8 full invalidate.
 */
package app.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableField
import androidx.databinding.adapters.TextViewBindingAdapter
import com.sysazo.naviparts.view.map.widget.ScaleIndicatorView
import app.util4.ScaleInfo
import app.mapui.MapZoomViewModel

internal class ScaleIndicatorBinding(_bindingComponent: DataBindingComponent?, _root: View,
        indicatorView: ScaleIndicatorView,
        labelView: TextView
) : BaseScaleIndicatorBinding(_bindingComponent, _root, indicatorView, labelView) {
    var mDirtyFlags: Long = 0

    /**
     * Sets only 0x8, which both masks 0xd and 0xe include, so the next pass refreshes both views.
     */
    override public fun invalidateAll(): Unit {
        synchronized(this) {
                mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override public fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun setScale(Scale: MapZoomViewModel?): Unit {
        this.scale = Scale
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    /**
     * The slot numbers match the updateRegistration calls in executeBindings; any other slot
     * returns false and triggers no rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeScaleAddressText(`object` as ObservableField<String>?, fieldId)
            }
            1 -> {
                return onChangeScaleLocationInfo(`object` as ObservableField<ScaleInfo>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeScaleAddressText(ScaleAddressText: ObservableField<String>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeScaleLocationInfo(ScaleLocationInfo: ObservableField<ScaleInfo>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * The flags are taken and cleared under the lock, so a change that arrives during the pass is
     * kept for the next one. A null view model gives null text and null scale info. Example: only
     * the address text changes, giving 0x1, which matches 0xd but not 0xe, so only the label is
     * set.
     */
    override protected fun executeBindings(): Unit {
        var scaleAddressText: String? = null
        var scaleLocationInfo: ScaleInfo? = null
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = scale
        if ((dirtyFlags and 0xfL) != 0L) {



            if ((dirtyFlags and 0xdL) != 0L) {
                    var addressTextField: ObservableField<String>? = null
                    if (viewModel != null) {
                        // read scale.addressText
                        addressTextField = viewModel.addressText
                    }
                    // Moves slot 0's listener to the current field, or drops it when that is null,
                    // so a replaced view model stops reporting through its old field.
                    updateRegistration(0, addressTextField)

                    if (addressTextField != null) {
                        // read scale.addressText.get()
                        scaleAddressText = addressTextField.get()
                    }
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                    var locationInfoField: ObservableField<ScaleInfo>? = null
                    if (viewModel != null) {
                        // read scale.locationInfo
                        locationInfoField = viewModel.locationInfo
                    }
                    updateRegistration(1, locationInfoField)

                    if (locationInfoField != null) {
                        // read scale.locationInfo.get()
                        scaleLocationInfo = locationInfoField.get()
                    }
            }
        }
        // After mScaleInfo is assigned, invalidate() asks the view to draw again so it shows the
        // new info.
        if ((dirtyFlags and 0xeL) != 0L) {

                this.indicatorView.mScaleInfo = scaleLocationInfo
            this.indicatorView.invalidate()
        }
        if ((dirtyFlags and 0xdL) != 0L) {

                TextViewBindingAdapter.setText(this.labelView, scaleAddressText)
        }
    }
}
