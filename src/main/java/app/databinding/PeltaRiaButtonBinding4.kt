/*
 * Binds a click listener and a button type onto an icon button view, and the type supplies the
 * icon resource. Each setter sets one dirty bit (0x1 listener, 0x2 type) and requests a rebind,
 * and executeBindings writes only the properties whose bits are set.
 */
package app.databinding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType

class PeltaRiaButtonBinding4(
    _bindingComponent: DataBindingComponent, _root: View,
    buttonView: IconButtonMainHighFilledView
) : PeltaRiaButtonBindingBase(_bindingComponent, _root, buttonView) {
    var mDirtyFlags: Long = 0

    /**
     * 0x4 is part of both masks, 0x5 for the listener and 0x6 for the type, so a full invalidate
     * refreshes both properties.
     */
    override public fun invalidateAll(): Unit {
        synchronized(this) {
            mDirtyFlags = 0x4L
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

    override fun setClickListener(clickListener: View.OnClickListener?) {
        this.clickListener = clickListener
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(31)
        super.requestRebind()
    }

    override fun setButtonType(buttonType: PeltaRiaButtonType?) {
        this.buttonType = buttonType
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * No observable fields are registered here, so there is never a change to react to.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * A null buttonType leaves buttonTypePeltaRiaResId at 0, and 0 is then written as the icon id.
     * Example: calling setButtonType alone gives 0x2, which matches 0x6 but not 0x5, so only
     * iconResId changes.
     */
    override protected fun executeBindings(): Unit {
        var clickListener: View.OnClickListener? = null
        var buttonType: PeltaRiaButtonType? = null
        var buttonTypePeltaRiaResId: Int = 0
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        clickListener = this@PeltaRiaButtonBinding4.clickListener
        buttonType = this@PeltaRiaButtonBinding4.buttonType
        if ((dirtyFlags and 0x6L) != 0L) {

            if (buttonType != null) {
                // read buttonType.peltaRiaResId
                buttonTypePeltaRiaResId = buttonType.peltaRiaResId
            }
        }
        if ((dirtyFlags and 0x5L) != 0L) {

            this@PeltaRiaButtonBinding4.buttonView!!.onClickButtonListener = clickListener
        }
        if ((dirtyFlags and 0x6L) != 0L) {

            this@PeltaRiaButtonBinding4.buttonView!!.iconResId = buttonTypePeltaRiaResId
        }
    }
}
