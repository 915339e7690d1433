/*
 * Binds a date row: a container click listener, an icon and a title whose visibility is fixed, and
 * a date text rendered by DateTextBinder from the date and the checked flag. Setters OR bits into
 * mDirtyFlags and request a rebind, and executeBindings consumes them. The constructor looks up
 * the four views by binding slot, clears their tags and forces a full rebind, so the first pass
 * sets everything.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;

import app.ui.binding.ViewBindings;

import app.map.ui2.DateTextBinder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * In mDirtyFlags, bit 0x1 is the click listener, 0x2 the date, 0x8 the checked flag and 0x10 a
 * full rebind. It starts at -1 so every bit reads as dirty.
 */
public final class DateRowBinding extends DateButtonBinding {
  // views
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout rowContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView dateText;

  // Total change flags represents bit-or combination of invalidation flags of all bound variables.
  public long mDirtyFlags = -1L;

  public DateRowBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
    super(root, 0, bindingComponent);
    // The slots follow the layout's binding indexes: 0 is the container, 1 the icon, 2 the title
    // and 3 the date text.
    final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
    this.iconView = (ImageView) bindings[1];
    this.iconView.setTag(null);
    this.rowContainer = (LinearLayout) bindings[0];
    this.rowContainer.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.dateText = (TextView) bindings[3];
    this.dateText.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with the full-rebind bit 0x10 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }

  @Override
  public final void setOnClickListener(@Nullable final View.OnClickListener OnClickListener) {
    this.mClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    requestRebind();
  }
  @Override
  public final void setDate(@Nullable final Date Date) {
    this.mDate = Date;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(314);
    requestRebind();
  }
  @Override
  public final void setChecked(@Nullable final Boolean selected) {
    this.mChecked = selected;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(315);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    final View.OnClickListener OnClickListener = mClickListener;
    final Date Date = mDate;
    final Boolean Checked = mChecked;
    boolean iconVisible = false;
    boolean checkedValue;
    // Mask 0x1e covers the date, the checked flag, bit 0x4 and the full rebind, which together are
    // every input of the date text.
    if ((dirtyFlags & 0x1eL) != 0) {
      if ((dirtyFlags & 0x14L) != 0) {
        // The icon is made visible whenever bit 0x4 or the full-rebind bit is present.
        iconVisible = true;
      }
      // safeUnbox maps a null Boolean to false, so an unset checked flag renders as unchecked.
      checkedValue = ViewDataBinding.safeUnbox(Checked);
    } else {
      checkedValue = false;
    }
    if ((dirtyFlags & 0x11L) != 0) {
      this.rowContainer.setOnClickListener(OnClickListener);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      ViewBindings.setVisibleIfNotNull(this.iconView, iconVisible);
      // The title is always hidden, because Boolean.FALSE is passed rather than a computed value.
      ViewBindings.setVisibleIfNotNull(this.titleText, Boolean.FALSE);
    }
    if ((dirtyFlags & 0x1eL) != 0) {
      DateTextBinder.setDateText(this.dateText, Date, checkedValue);
    }
  }
}
