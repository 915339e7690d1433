/*
 * Concrete binding for an empty-state text that forwards a click listener to the text view held by
 * its ClickableTextBinding base. setClickListener sets bit 0x1 and requests a rebind, and
 * executeBindings attaches the listener when that bit or the 0x2 full-refresh bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;

public final class RegisteredVehicleEmptyBinding extends ClickableTextBinding {
  /**
   * Maps the id of the empty message view to binding index 2.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.registered_vehicle_empty_message, 2);
  }
  /**
   * Has no initializer, and the constructor does not call invalidateAll, so bits come from
   * setClickListener or a later invalidateAll.
   */
  public long mDirtyFlags;

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
      this.clickListener = clickListener;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(31);
      requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // 0x3 means a new listener or a full refresh; a null listener removes any earlier one from the
    // text view.
    if ((dirtyFlags & 0x3L) != 0) {
      this.textView.setOnClickListener(clickListener);
    }
  }

  public RegisteredVehicleEmptyBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, TextView mboundView1) {
    super(bindingComponent, root, mboundView1);
  }
}
