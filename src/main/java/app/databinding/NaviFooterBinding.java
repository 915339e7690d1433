/*
 * Concrete binding for a navigation footer whose LinearLayout root is its only bound view. A full
 * rebind, requested by invalidateAll, clears the root's click listener. The traffic induction
 * message view is mapped into the bindings array, but no binding expression writes to it. No
 * observable fields are tracked, so onFieldChange never asks for a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysazo.local.bike.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class NaviFooterBinding extends ViewDataBinding {
  /**
   * Places the message view at slot 1 of the array mapBindings returns, so it is found by id even
   * without a binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.navi_footer_traffic_induction_message, 1);
  }

  // views
  public final LinearLayout mboundView0;

  /**
   * -1 sets every bit until the constructor's invalidateAll overwrites it with 0x2.
   */
  public long mDirtyFlags = -1;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x2 alone means a full rebind.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object _boundObj, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Mask 0x3 includes 0x2, so every full rebind removes any click listener on the root.
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView0.setOnClickListener(null);
    }
  }

  public NaviFooterBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 is the root layout and 1 is the message view from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private NaviFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    TextView naviFooterTrafficInductionMessage = (TextView) bindings[1];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag mapBindings used to locate the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first executeBindings with the full-rebind bit.
    invalidateAll();
  }

}
