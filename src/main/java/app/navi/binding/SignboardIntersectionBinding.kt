/*
 * Binds a container that holds two included layouts, a blue signboard and a 3D intersection view.
 * Its own flags cover changes of the two includes (0x1, 0x4), a view-mode observable (0x2) and a
 * full invalidation (0x80). invalidateAll and hasPendingBindings also reach into both includes. On
 * a full invalidation, executeBindings gives both includes a visibility of false and null data,
 * and every pass ends by executing both includes.
 */
package app.navi.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.sysazo.local.bike.R.layout as LayoutRes
import guide.via.ViewMode

class SignboardIntersectionBinding constructor(f:androidx.databinding.DataBindingComponent?, view:View,
        signboard:BlueSignboardBinding?, layout:ConstraintLayout?,
        intersection:ThreeDimensionIntersectionBinding?) :
        ContainerBindingBase(f,view,signboard,layout,intersection) {
  @JvmField
  var mDirtyFlags:Long = 0
  public override fun invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x80L
    }
    signboard.invalidateAll()
    threeDimensionIntersection.invalidateAll()
    requestRebind()
  }
  public override fun hasPendingBindings():Boolean {
    synchronized(this) {
        if(mDirtyFlags != 0L) {
            return true
        }
    }
    if(signboard.hasPendingBindings()) {
        return true
    }
    if(threeDimensionIntersection.hasPendingBindings()) {
        return true
    }
    return false
  }
  /**
   * localFieldId 0 is the intersection include, 1 the view-mode field and 2 the signboard include.
   * fieldId 0 means a whole-object change and is the only id that sets a bit.
   */
  public override fun onFieldChange(localFieldId:Int, obj:Any?, fieldId:Int):Boolean {
    when(localFieldId) {
      0 -> {
        return onChangeIntersectionBinding(obj as ThreeDimensionIntersectionBinding?, fieldId)
      }
      1 -> {
        return onChangePoyntingViewModelViewMode(obj as androidx.databinding.ObservableField<*>?, fieldId)
      }
      2 -> {
        return onChangeBlueSignboard(obj as BlueSignboardBinding?, fieldId)
      }
    }
    return false
  }
  private fun onChangeIntersectionBinding(binding:ThreeDimensionIntersectionBinding?,
        fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
        return true
    }
    return false
  }
  private fun onChangePoyntingViewModelViewMode(field:androidx.databinding.ObservableField<*>?, fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
        return true
    }
    return false
  }
  private fun onChangeBlueSignboard(binding:BlueSignboardBinding?, fieldId:Int):Boolean {
    if(fieldId == 0) {
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
        return true
    }
    return false
  }
  /**
   * Both includes share this binding's lifecycle owner.
   */
  public override fun setLifecycleOwner(lifecycleOwner:androidx.lifecycle.LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    signboard.setLifecycleOwner(lifecycleOwner)
    threeDimensionIntersection.setLifecycleOwner(lifecycleOwner)
  }
  /**
   * Only bits 0x80 and 0x2 reach a view here. Either one pushes visibility false to both includes,
   * and 0x80 alone also clears their data with null.
   */
  public override fun executeBindings() {
    val hidden:Boolean = false
    var dirtyFlags:Long = 0
    synchronized(this) {
        dirtyFlags = mDirtyFlags
        mDirtyFlags = 0
    }
    val intersectionDataFlags = 0x88L and dirtyFlags
    val layoutFlags = 0x90L and dirtyFlags
    val viewModeFlags = 0xa2L and dirtyFlags
    if (viewModeFlags != 0L) {
        val poyntingViewModelViewMode:androidx.databinding.ObservableField<*>? = null
        // Registering null in slot 1 drops any listener held there.
        updateRegistration(1, poyntingViewModelViewMode)
        val viewMode = ViewMode.NONE
    }
    val signboardDataFlags = dirtyFlags and 0xc0L
    if (viewModeFlags != 0L) {
        signboard.setVisible(hidden)
        threeDimensionIntersection.setVisible(hidden)
    }
    if (signboardDataFlags != 0L) {
        signboard.setSignboardInfo(null)
    }
    if (intersectionDataFlags != 0L) {
        threeDimensionIntersection.setViewData(null)
    }
    // Both includes are executed on every pass, so the values set above are applied in this same
    // pass.
    executeBindingsOn(signboard)
    executeBindingsOn(threeDimensionIntersection)
  }
  companion object {
    @JvmField
    val sIncludes:androidx.databinding.ViewDataBinding.IncludedLayouts = androidx.databinding.ViewDataBinding.IncludedLayouts(3)
    init {
        // Slot 0, the root, includes the signboard layout into slot 1 and the intersection layout
        // into slot 2.
        sIncludes.setIncludes(0, arrayOf("widget_blue_signboard_view", "widget_3d_intersection_view"), intArrayOf(1, 2), intArrayOf(LayoutRes.widget_blue_signboard_view, LayoutRes.widget_3d_intersection_view))
    }
  }
}
