/*
 * Concrete binding for a date row with two text views. The first shows the position through
 * setYenAmount, the second the formatted date or a no-data string. setDate sets bit 0x1,
 * setPosition 0x2 and invalidateAll 0x4. executeBindings rereads only inputs whose bits are set,
 * adding internal bits 0x8 to 0x40 to record which branch each value took.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.DateFormat;

import java.util.Date;

import app.ui.binding.TextViewBindings;

public final class SpotDetailTimeBinding extends DateItemBinding {
  public long mDirtyFlags = -1;
  
  public final TextView mboundView1;
  
  public final TextView mboundView2;

  public SpotDetailTimeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  private SpotDetailTimeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0, so no observables are registered.
    super(root, 0, bindingComponent);
    ((LinearLayout) bindings[0]).setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside both masks, 0x5 for the date and 0x6 for the position, so both texts are
        // rebound.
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
    public void setPosition(int position) {
      this.position = position;
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(222);
      requestRebind();
    }
    @Override
    public void setDate(@Nullable Date date) {
      this.date = date;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(309);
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
    // localize variables for thread safety
    Date date = this.date;
    int position = this.position;
    boolean dateNotNull;
    boolean positionGreaterThan0;
    int displayedPosition = 0;

    if ((dirtyFlags & 0x5L) != 0) {
        dateNotNull = date != null;
        if (dateNotNull) {
            // 0x40 is set only for a non-null date and gates the formatting below, so toString
            // never receives null.
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
    }
    else {
        dateNotNull = false;
    }

    if ((dirtyFlags & 0x6L) != 0) {
        positionGreaterThan0 = position > 0;
        if (positionGreaterThan0) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
    }
    else {
        positionGreaterThan0 = false;
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // -1 stands for a position that is not positive
        displayedPosition = positionGreaterThan0 ? position : -1;
    }

    String dateText = null;
    // Example: a non-null date on a date change formats through DateFormat; without bit 0x40 this
    // stays null.
    String formattedDate = (dirtyFlags & 0x40L) != 0
            ? DateFormat.DATETIME_SPLIT_SLASH_SHORT_JAPANESE.toString(date) : null;
    if ((dirtyFlags & 0x5L) != 0) {
        // A null date on a date change or full refresh shows the no_data string resource instead.
        dateText = dateNotNull ? formattedDate : mboundView2.getResources().getString(R.string.no_data);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindings.setYenAmount(this.mboundView1, displayedPosition);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dateText);
    }
  }
}
