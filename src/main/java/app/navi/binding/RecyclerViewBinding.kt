/*
 * Sets up a RecyclerView binding that has no model. A full refresh clears the adapter and turns a
 * linear layout manager horizontal: invalidateAll sets 0x2, requestRebind schedules
 * executeBindings, and that method takes and clears the flags under the lock before touching the
 * view.
 */
package app.navi.binding

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewBinding(bindingComponent: androidx.databinding.DataBindingComponent?, root: View, mRecyclerView: RecyclerView) : RecyclerBinding(bindingComponent, root, mRecyclerView) {

    @JvmField
    var mDirtyFlags = 0L

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Nothing is registered, so there are no field changes to report.
        return false
    }

    public override fun executeBindings() {
        var DirtyFlags = 0L
        synchronized(this) {
            DirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var manager: LinearLayoutManager? = null

        if ((DirtyFlags and 0x3L) != 0L) {
            // Bit 0x2 falls inside 0x3, so each pass after invalidateAll sets the adapter to null
            // before the orientation step.
            this.recyclerView.setAdapter(null)
        }
        if ((DirtyFlags and 0x2L) != 0L) {
            val view = this.recyclerView
            val layoutManager = view.layoutManager
            // Only a LinearLayoutManager, or one of its subclasses, is turned horizontal. Any other manager,
            // or none, is left alone.
            if (layoutManager is LinearLayoutManager) {
                manager = layoutManager
            }
            manager?.orientation = LinearLayoutManager.HORIZONTAL
        }
    }
}
