/*
 * Binds a ViaListView and a RecyclerView found by mapBindings in two slots: index 0 holds the
 * ViaListView and index 1 the RecyclerView, which goes to the base class. No properties or
 * observable fields are bound, so dirty state comes only from invalidateAll, which sets 0x8. On
 * that pass, executeBindings sets the RecyclerView's adapter to null.
 */
package app.navi.binding

import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.sysazo.naviparts.view.navi.widget.ViaListView
import app.databinding.RecyclerViewBinding

class ViaListBinding private constructor(
    component: DataBindingComponent?,
    root: View?,
    bindings: Array<Any?>,
) : RecyclerViewBinding(
    component,
    root,
    bindings[1] as RecyclerView
) {

    /**
     * The views are mapped first, so the private constructor can pass the same array to the
     * superclass call and to init.
     */
    constructor(
        component: DataBindingComponent?,
        root: View?,
    ) : this(component, root, mapBindings(component, root, 2, null, null))

    /**
     * It starts at -1 so the binding counts as pending until init's invalidateAll replaces it with
     * 0x8.
     */
    var dirtyFlags = -1L

    val viaListView: ViaListView

    init {
        recyclerView.tag = null
        // The ViaListView comes from slot 0 of the array mapped before the superclass was built.
        viaListView = bindings[0] as ViaListView
        viaListView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // The flags are replaced with 0x8, which falls inside the 0xc mask, so the next pass
            // clears the adapter.
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0x0L
        }
        val adapterFlags = dirtyFlags and 0xcL
        if (adapterFlags != 0L && adapterFlags != 0L) {
            dirtyFlags = dirtyFlags or 0x10L
        }

        if (dirtyFlags and 0xcL != 0L) {
            recyclerView.adapter = null
        }
        if (dirtyFlags and 0x9L != 0L) {
            recyclerView.adapter
        }
    }
}
