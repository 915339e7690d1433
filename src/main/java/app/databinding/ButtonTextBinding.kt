/*
 * Binds one button that has no observed fields. After invalidateAll sets bit 0x4, the next
 * executeBindings removes the button's click listener and sets its text to an empty string.
 */
package app.databinding

import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter

class ButtonTextBinding(component: DataBindingComponent?, view: View, button: Button) : SingleButtonBinding(component, view, button) {

    var mDirtyFlags: Long = 0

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
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        // Flags are read and cleared under the lock, so a rebind request made during this pass
        // stays set for the next one.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0
            flags
        }
        // Mask 6 is bits 0x2|0x4 and mask 5 is 0x1|0x4, so the 0x4 set by invalidateAll satisfies
        // both.
        val textFlags = dirtyFlags and 6L
        if ((5L and dirtyFlags) != 0L) {
            this.button.setOnClickListener(null)
        }
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(this.button, "")
        }
    }
}
