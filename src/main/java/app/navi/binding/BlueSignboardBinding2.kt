/*
 * Binds a signboard view to two inputs: a nullable visible Boolean and an ImageGuideViewModel.
 * Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the same lock, pushes the item's bitmap into
 * the view and decides visibility. The item's bitmap and visibility observables are registered
 * under local ids 0 and 1, which is how onFieldChange tells them apart.
 */
package app.navi.binding

import android.graphics.Bitmap
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.library.baseAdapters.BR
import app.ui.binding.setVisibleIfNotNull
import app.navi.guidance.ImageGuideViewModel
import com.sysazo.naviparts.view.navi.widget.BlueSignboardView

class BlueSignboardBinding2(
    component: DataBindingComponent?,
    root: View,
    signboard: BlueSignboardView
) : BlueSignboardBinding(component, root, signboard) {
    /**
     * Bits: 0x1 bitmap observable changed, 0x2 item visibility observable changed, 0x4 visible
     * set, 0x8 item set, 0x10 full invalidation. 0x20 and 0x40 are only added to the local copy in
     * executeBindings.
     */
    @JvmField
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
            // Assigns rather than ORs, but 0x10 lies in both the visibility mask 0x1e and the
            // bitmap mask 0x19, so every output is rebound.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * localFieldId matches the id given to updateRegistration; only a BR._all change marks the
     * binding dirty and returns true.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSignboardItemBitmap(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeSignboardItemHasOpenthwayShield(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    private fun onChangeSignboardItemHasOpenthwayShield(`object`: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeSignboardItemBitmap(`object`: ObservableField<*>?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    override fun setVisible(visible: Boolean?) {
        this.visible = (visible)
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        // Notifies observers of the bound property, then schedules executeBindings; the setter
        // itself never touches the view.
        notifyPropertyChanged(264)
        requestRebind()
    }

    override fun setSignboardInfo(signboardItem: ImageGuideViewModel?) {
        this.signboardInfo = signboardItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(317)
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val visible = this.visible
        val signboardItem = this.signboardInfo
        var isSignboardVisible = false
        val safeUnboxVisible: Boolean
        // 0x1e is every bit except a bitmap change. Example: after setVisible(true) alone the copy
        // is 0x4, visible unboxes to true and 0x40 is added, which allows the item's flag to be
        // read below. A null visible unboxes to false and adds 0x20 instead.
        val runtimeVisibleCast = dirtyFlags and 0x1eL
        if (runtimeVisibleCast != 0L) {
            safeUnboxVisible = safeUnbox(visible)
            if (runtimeVisibleCast != 0L) {
                dirtyFlags = dirtyFlags or if (safeUnboxVisible) 0x40L else 0x20L
            }
        } else {
            safeUnboxVisible = false
        }
        var signboardItemHasOpenthwayShield: ObservableBoolean? = null
        var signboardItemNonNullObservableBitmap: Bitmap? = null
        // 0x19 means bitmap change, item change or full invalidation; for the 0x4-only pass above
        // it is zero, so the view's bitmap is left alone.
        val signboardItemNonNullObservableBitmapDirtyFlags = dirtyFlags and 0x19L
        if (signboardItemNonNullObservableBitmapDirtyFlags != 0L) {
            val signboardItemBitmap = signboardItem?.sign

            updateRegistration(0, signboardItemBitmap)

            // A null item or null sign gives a null bitmap, which is still passed to the view
            // below.
            signboardItemNonNullObservableBitmap = signboardItemBitmap?.get()
        }

        // the item's own visibility flag is only observed while the signboard is visible
        var safeUnboxSignboardItemHasOpenthwayShield = false
        if ((dirtyFlags and 0x40L) != 0L) {
            signboardItemHasOpenthwayShield = signboardItem?.visibility

            updateRegistration(1, signboardItemHasOpenthwayShield)

            safeUnboxSignboardItemHasOpenthwayShield = signboardItemHasOpenthwayShield?.get() ?: false
        }

        val runtimeVisibleCastExecuteBindingsVisible = dirtyFlags and 0x1eL
        // The signboard shows only when visible is true and the item's visibility is true. A null item
        // or null flag hides it.
        if (runtimeVisibleCastExecuteBindingsVisible != 0L && safeUnboxVisible) {
            isSignboardVisible = safeUnboxSignboardItemHasOpenthwayShield
        }
        if (signboardItemNonNullObservableBitmapDirtyFlags != 0L) {
            signboard.setImageBitmap(signboardItemNonNullObservableBitmap)
        }

        if (runtimeVisibleCastExecuteBindingsVisible != 0L) {
            // Runs whenever any visibility input changed, even if only the item was replaced.
            setVisibleIfNotNull(this.signboard, isSignboardVisible)
        }
    }
}
