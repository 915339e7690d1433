/*
 * Binds a label and a velocity view through three observable slots that are all registered as
 * null. Each pass therefore clears the label's text and background and sets the velocity view
 * invisible, depending on which bits are dirty. Field changes and updateVelocity OR bits into
 * mDirtyFlags and request a rebind, and executeBindings takes them under a lock.
 */
package app.navi.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.adapters.TextViewBindingAdapter
import app.resource2.ViewIds
import com.sysazo.naviparts.view.navi.widget.VelocityView

class VelocityUnitBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    labelView: TextView,
    velocityView: VelocityView,
) : VelocityBinding(bindingComponent, root, labelView, velocityView) {

    /**
     * Bits 0x1, 0x2 and 0x4 mark observable ids 0 to 2, 0x8 marks updateVelocity, and 0x10 marks a
     * full rebind.
     */
    @JvmField
    var mDirtyFlags: Long = 0

    /**
     * Looks only at this binding's own flags, read under the same lock the writers use.
     */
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
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * A change to field 0 on local id n (0 to 2) sets bit 1 shl n. Any other combination returns
     * false without marking anything.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                val variable = (observable as ObservableField<*>?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                val variable = (observable as ObservableBoolean?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x2L
                    }
                    return true
                }
            }
            2 -> {
                val variable = (observable as ObservableBoolean?)
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x4L
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Bit 0x8 lies in all three masks of executeBindings. This call therefore clears the label
     * text and background and makes the velocity view invisible.
     */
    override fun updateVelocity() {
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // the observables are bound as null, so a rebind of this flag always hides the view
        var hidden = false
        // Each mask pairs one observable bit with 0x8 and 0x10. 0x19 covers id 0 for the text,
        // 0x1a covers id 1 for visibility, and 0x1c covers id 2 for the background.
        if ((dirtyFlags and 0x1fL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                updateRegistration(0, null as Observable?)
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                hidden = true
                updateRegistration(1, null as Observable?)
            }
            val backgroundFlags = dirtyFlags and 0x1cL
            if (backgroundFlags != 0L) {
                updateRegistration(2, null as Observable?)
                if (backgroundFlags != 0L) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
            }
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
            labelView.background = null
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            TextViewBindingAdapter.setText(labelView, null)
        }
        if ((dirtyFlags and 0x1aL) != 0L) {
            velocityView.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Maps the velocity_unit view id to slot 2 for the binding's view lookup.
         */
        init {
            sViewsWithIds.put(ViewIds.velocity_unit, 2)
        }
    }
}
