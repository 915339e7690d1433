/*
 * Binds a layout whose root ConstraintLayout holds an icon and a message view, and tracks pending
 * work as bits in mDirtyFlags. The constructor maps views by the ids in sViewsWithIds, and init
 * then calls invalidateAll, which sets bit 0x4 and requests a rebind. A change reported for local
 * field 0 sets bit 0x1. executeBindings takes and clears the mask under the lock, then acts only
 * on the bits it took.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import com.sysazo.local.bike.R
import app.callback.ClickListener
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

class DetourRouteAdBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : PlainBindingBase(root, 1, component), ClickListener.ClickHandler {

    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        ViewDataBinding.mapBindings(component, root, 3, null, sViewsWithIds)
    )

    /**
     * Starts with every bit set; init replaces this with 0x4 through invalidateAll before any
     * binding runs.
     */
    var mDirtyFlags = -1L
    val mRootView: ConstraintLayout
    val mCallback: ClickListener

    init {
        val detourRouteAdIcon = bindings[1] as ImageView?
        val detourRouteAdMessage = bindings[2] as TextView?
        mRootView = bindings[0] as ConstraintLayout
        mRootView.tag = null
        setRootTag(root)
        // Routes root clicks back to onClick with callback id 1.
        mCallback = ClickListener(this, 1)
        invalidateAll()
    }

    override fun hasPendingBindings() = synchronized(this) { mDirtyFlags != 0L }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = when (localFieldId) {
        0 -> onChangeViewModelMessage(`object` as LiveData<*>?, fieldId)
        else -> false
    }

    private fun onChangeViewModelMessage(`object`: LiveData<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags =  mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun onClick(callbackArg_0: View, callbackArg_1: Int) {
        // No click action is bound to this layout.
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        // Mask 0x7 covers bits 0x1, 0x2 and 0x4, so a slot 0 change and a full invalidation both
        // drop any LiveData registered in slot 0.
        val messageFlags = 0x7L and dirtyFlags
        if (messageFlags != 0L) {
            updateLiveDataRegistration(0, null)
        }
        // Only a full invalidation attaches the click listener, so a field change alone leaves it
        // untouched.
        if ((0x4L and dirtyFlags) != 0L) {
            mRootView.setOnClickListener(mCallback)
        }
    }

    companion object {

        @JvmField
        val sViewsWithIds: SparseIntArray

        init {
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.detour_route_ad_icon, 1)
            sViewsWithIds.put(R.id.detour_route_ad_message, 2)
        }
    }

}
