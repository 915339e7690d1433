/*
 * Shows an upward or downward arrow drawable on the first icon of a header, chosen by a Boolean
 * value. setValue records the value, sets a dirty bit and requests a rebind. executeBindings then
 * loads the chosen drawable through AppCompatResources and sets it when the value bit or the
 * full-invalidation bit is set.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class LanraZoHeaderBinding extends BooleanIconBinding {

  /**
   * Maps two view ids to binding slots 2 and 3.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.item_my_spot_header_title, 2);
    sViewsWithIds.put(R.id.item_my_spot_header_map_icon, 3);
  }

  /**
   * Starts at zero and the constructor does not invalidate, so nothing is bound until setValue or
   * invalidateAll is called. Bit 0x1 marks a new value and 0x2 a full invalidation.
   */
  public long mDirtyFlags;

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void setValue(Boolean value) {
    this.value = value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(132);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean value = this.value;
    // Mask 0x3 is true for either a new value or a full invalidation; with neither, the drawable
    // is left null and not applied.
    long valueDirtyFlags = dirtyFlags & 0x3L;
    Drawable valueDrawableIcArrowUpwardDrawableValueDrawableIcArrowDownward;

    if (valueDirtyFlags != 0L) {
      // safeUnbox turns a null Boolean into false, so a null value shows the downward arrow.
      boolean androidxDatabindingViewDataBindingSafeUnboxValue = ViewDataBinding.safeUnbox(value);
      if (valueDirtyFlags != 0L) {
        if (androidxDatabindingViewDataBindingSafeUnboxValue) {
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
      Context context;
      int valueIc_arrow_upwardValueIc_arrow_downward;
      // Arrow points up when the value is true, down otherwise.
      if (androidxDatabindingViewDataBindingSafeUnboxValue) {
        context = this.firstIcon.getContext();
        valueIc_arrow_upwardValueIc_arrow_downward = R.drawable.vector_arrow_upward;
      }
      else {
        context = this.firstIcon.getContext();
        valueIc_arrow_upwardValueIc_arrow_downward = R.drawable.vector_arrow_downward;
      }
      // The drawable is loaded with the icon's own context.
      valueDrawableIcArrowUpwardDrawableValueDrawableIcArrowDownward = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, valueIc_arrow_upwardValueIc_arrow_downward);
    }
    else {
      valueDrawableIcArrowUpwardDrawableValueDrawableIcArrowDownward = null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.firstIcon.setImageDrawable(valueDrawableIcArrowUpwardDrawableValueDrawableIcArrowDownward);
    }
  }

  public LanraZoHeaderBinding(DataBindingComponent bindingComponent, View root,
      ImageView arrowView, ImageView mapIcon, TextView title) {
    super(bindingComponent,root,arrowView, mapIcon, title);
  }
}
