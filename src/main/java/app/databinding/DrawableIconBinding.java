/*
 * Concrete binding for an icon row made of a layout, an image and a text view. setIcon and
 * setCount store the value, set a dirty bit and request a rebind. executeBindings then takes and
 * clears the bits under the lock and touches only the views whose inputs changed. Bit 0x1 is the
 * icon, 0x2 the count and 0x4 the full refresh from invalidateAll.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class DrawableIconBinding extends IconItemBinding {
  /**
   * Starts at -1, all bits set, so the binding reports pending work from the start; it is read and
   * written only under this object's monitor.
   */
  public long mDirtyFlags = -1;
  
  public final LinearLayout mboundView0;

  public final ImageView mboundView1;
  
  public final TextView mboundView2;

  public DrawableIconBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings scans the root for 3 tagged views and returns them in an array indexed by
    // binding position.
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private DrawableIconBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, 0, bindingComponent);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find the view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    // Links the root view to this binding, so DataBindingUtil.getBinding on the root returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x4 lies inside both masks used later, 0x6 and 0x5, so every
        // view is rebound.
        mDirtyFlags = 0x4L;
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
    public void setCount(@Nullable Integer count) {
      this.count = count;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(73);
      requestRebind();
    }
    @Override
    public void setIcon(@Nullable Drawable icon) {
      this.icon = icon;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(104);
      requestRebind();
    }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable is ever registered, so every id falls through to false.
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
    // localize variables for thread safety
    Drawable icon = this.icon;
    Integer count = this.count;
    boolean countNotNull = false;
    int countValue;

    // 0x6 means a count change or a full refresh. safeUnbox turns null into 0, so a null count
    // gives countValue 0 and countNotNull false; the layout then gets false while the text still
    // gets 0.
    if ((dirtyFlags & 0x6L) != 0) {
        countValue = androidx.databinding.ViewDataBinding.safeUnbox(count);
        if (count != null) {
            countNotNull = true;
        }
    }
    else {
        countValue = 0;
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindings.setVisibleIfNotNull(this.mboundView0, countNotNull);
      TextViewBindings.setYenAmount(this.mboundView2, countValue);
    }
    // 0x5 means an icon change or a full refresh; a null icon clears the image.
    if ((dirtyFlags & 0x5L) != 0) {
      this.mboundView1.setImageDrawable(icon);
    }
  }
}
