/*
 * Binds a guide point row made of an included distance binding and an included direction image
 * binding. These sit inside a linear layout and a frame layout. mapBindings resolves four slots
 * from root; the constructor hands some to the RouteListBinding2 superclass and keeps the rest in
 * fields. Only full invalidation sets values on the included bindings, clearing both guide points
 * and showing the direction image. Pending checks, invalidation, the lifecycle owner and the final
 * flush are all passed down to both included bindings.
 */
package app.navi.binding

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.library.baseAdapters.BR
import androidx.lifecycle.LifecycleOwner
import com.sysazo.local.bike.R.layout as LayoutRes
class WidgetGuidePointBinding private constructor(
    component: DataBindingComponent?,
    root: View,
    objs: Array<Any?>,
) : RouteListBinding2(
    component,
    root,
    objs[3] as GuidePointDistanceBinding2,
    objs[0] as android.widget.LinearLayout
) {
    /**
     * Slot order follows sIncludes: 0 linear layout, 1 frame layout, 2 direction binding, 3
     * distance binding.
     */
    constructor(component: DataBindingComponent?, root: View) : this(
        component,
        root,
        mapBindings(component, root, 4, sIncludes, null)
    )

    /**
     * All bits set until init calls invalidateAll, which replaces them with 0x10. Bit 0x1 marks a
     * change reported by the included distance binding.
     */
    var mDirtyFlags: Long = -1

    val container2: android.widget.FrameLayout

    val directionImageBinding: GuidePointDirectionBinding?

    init {
        // Both included bindings are linked to this parent before invalidateAll at the end of init
        // calls into them.
        setContainedBinding(this.routeList)
        this.container2 = objs[1] as android.widget.FrameLayout
        this.container2.tag = null
        this.directionImageBinding = objs[2] as GuidePointDirectionBinding?
        setContainedBinding(this.directionImageBinding)
        this.container!!.tag = null
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // This row counts as pending if either included binding still has unapplied changes.
        if (directionImageBinding!!.hasPendingBindings()) {
            return true
        }
        if (routeList!!.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        directionImageBinding!!.invalidateAll()
        routeList!!.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeRouteDetailModelGuidePoint(`object` as GuidePointDistanceBinding2?, fieldId)
            }
        }
        return false
    }

    private fun onChangeRouteDetailModelGuidePoint(`object`: GuidePointDistanceBinding2?, fieldId: Int): Boolean {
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

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        directionImageBinding!!.setLifecycleOwner(lifecycleOwner)
        routeList!!.setLifecycleOwner(lifecycleOwner)
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // The 0x12 and 0x18 masks both contain 0x10, so a full invalidation gives both included
        // bindings a null guide point; setVisible(true) runs only then.
        if ((dirtyFlags and 0x12L) != 0L) {
            routeList!!.setGuidePoint(null)
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            directionImageBinding!!.setVisible(true)
        }
        if ((dirtyFlags and 0x18L) != 0L) {
            directionImageBinding!!.setGuidePoint(null)
        }
        // Flushes both included bindings on every pass, so the values just set on them and their
        // own pending changes apply now.
        executeBindingsOn(directionImageBinding!!)
        executeBindingsOn(routeList!!)
    }
    companion object {
        private val sIncludes: IncludedLayouts = IncludedLayouts(4)
        init {
            // Index 0, the linear layout, holds the distance include in slot 3. Index 1, the frame
            // layout, holds the direction include in slot 2. This matches the casts of objs[3] and
            // objs[2].
            sIncludes.setIncludes(0, arrayOf("widget_guide_point_distance_view"), intArrayOf(3), intArrayOf(LayoutRes.widget_guide_point_distance_view))
            sIncludes.setIncludes(1, arrayOf("widget_guide_point_direction_image_view"), intArrayOf(2), intArrayOf(LayoutRes.widget_guide_point_direction_image_view))
        }
    }
}
