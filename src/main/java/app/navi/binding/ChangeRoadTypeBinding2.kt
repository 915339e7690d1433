/*
 * Binds a ChangeRoadTypeView to a road-category listener, a road-category view model and an
 * enabled flag. Each setter stores its value, sets its own bit in dirtyFlags and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and applies only the
 * parts those bits cover. The full pass started from init attaches the indexed click listener.
 * Clicks come back to onItemClick, which passes the view model's category and toll flag to the
 * listener.
 */
package app.navi.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import com.sysazo.naviparts.view.navi.widget.ChangeRoadTypeView
import ui.listener.IndexedClickListener
import ui.listener.IndexedClickListener.ClickHandler
import app.navi.guidance.RoadCategoryListener
import app.navi.guidance.RoadCategoryViewModel
import app.ui.binding.setViewEnabled

class ChangeRoadTypeBinding2(
    component: DataBindingComponent?,
    root: View?,
) : ChangeRoadTypeBinding(
    component,
    root,
    mapBindings(component, root, 1, null, null)[0] as ChangeRoadTypeView
), ClickHandler {

    /**
     * Pending-change bits: 0x1 listener, 0x2 enabled, 0x4 view model, 0x8 full rebind, always read
     * and written under the instance lock. It starts at -1, all bits set, so the binding counts as
     * pending until init replaces the value through invalidateAll.
     */
    var dirtyFlags = -1L

    /**
     * Reports clicks back to onItemClick of this binding under id 0x1; it is assigned once, in
     * init.
     */
    val clickListener: IndexedClickListener

    init {
        changeRoadTypeView.tag = null
        setRootTag(root)
        // The listener has to exist before invalidateAll, because the full pass that follows
        // attaches it to the view.
        clickListener = IndexedClickListener(this, 0x1)
        invalidateAll()
    }

    /**
     * The position is ignored, and nothing happens while no view model is set. Once a view model
     * is set, the listener is expected to be set as well.
     */
    override fun onItemClick(view: View?, position: Int) {
        val listener: RoadCategoryListener? = mRoadTypeState
        val info: RoadCategoryViewModel? = mRoadTypeInfo

        if (info != null) {
            listener!!.setRoadCategorySelected(info.roadCategory, info.isTollRoad)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are replaced, not ORed, because 0x8 alone makes executeBindings redo every
            // part, including the enabled state.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * No observable fields are registered, so field changes never mark this binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * executeBindings never tests bit 0x1, because onItemClick reads the current listener only at
     * click time.
     */
    override fun setRoadTypeState(roadTypeState: RoadCategoryListener?) {
        this.mRoadTypeState = roadTypeState
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x1L
        }
        notifyPropertyChanged(176)
        super.requestRebind()
    }

    /**
     * Bit 0x4 is likewise untested; onItemClick reads the view model at click time.
     */
    override fun setRoadTypeInfo(roadTypeInfo: RoadCategoryViewModel?) {
        this.mRoadTypeInfo = roadTypeInfo
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(317)
        super.requestRebind()
    }

    override fun setEnabled(enabled: Boolean?) {
        this.mEnabled = enabled
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(164)
        super.requestRebind()
    }

    override fun executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets its
        // bit for the next pass, and the change is not lost.
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val enabled: Boolean? = this.mEnabled

        // The click listener never changes, so it is attached only on a full rebind.
        if (dirtyFlags and 0x8L != 0L) {
            changeRoadTypeView.setOnClickListener(clickListener)
        }

        // Mask 0xa covers an enabled change (0x2) or a full rebind (0x8); a null enabled value
        // counts as false.
        if (dirtyFlags and 0xaL != 0L) {
            setViewEnabled(changeRoadTypeView, safeUnbox(enabled))
        }
    }
}
