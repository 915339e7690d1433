/*
 * Binds a pair of text views to fixed placeholder content, with "---" in the primary text and
 * setDistanceOrKmUnit(null) on the secondary text. Bits in mDirtyFlags are set under the object's
 * lock by invalidateAll or by a change notice from the observable in slot 0, and requestRebind
 * leads to executeBindings, which takes the flags and writes both texts.
 */
package app.navi.binding

import android.view.View
import android.widget.TextView
import app.ui.binding.setDistanceOrKmUnit
import app.ui.binding.setTextIfChanged

class DashTextBinding(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, primaryText: TextView, secondaryText: TextView) : DualTextBinding(bindingComponent, root, primaryText,secondaryText) {

    @JvmField
    var mDirtyFlags = 0L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; 0x4 still lies inside the 0x7
            // mask that executeBindings tests, so the next pass rewrites both texts.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeTextText(`object` as androidx.databinding.ObservableField<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeTextText(TextText: androidx.databinding.ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var DirtyFlags = 0L
        synchronized(this) {
            // Flags are copied and cleared in one locked step, so a change that lands while the
            // views are being written sets a fresh bit and causes another pass instead of being
            // lost.
            DirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        val _Tmp = DirtyFlags and 0x7L
        if (_Tmp != 0L) {
            // Passing null drops whatever observable sat in slot 0, so this binding keeps no
            // listener on it.
            updateRegistration(0, null as androidx.databinding.Observable?)
        }

        if (_Tmp != 0L) {
            this.primaryText.setTextIfChanged("---")
            this.secondaryText.setDistanceOrKmUnit(null)
        }
    }

}
