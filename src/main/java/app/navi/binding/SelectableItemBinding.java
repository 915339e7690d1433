/*
 * Binds a MenuItemViewModel to a row made of an icon, a label and a clickable constraint layout.
 * setItemData and the four observable callbacks only set dirty bits and request a rebind.
 * executeBindings snapshots the bits, re-reads and re-registers the observables whose bits are
 * set, and then applies the icon, selected state, click handling and label text.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.ui.binding.ImageViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.map.ui2.MenuItemViewModel;

public final class SelectableItemBinding extends ImageTextBinding {

  // --- fields ---
  
  public final ConstraintLayout rootLayout;

  /**
   * Bits 0x1 iconRes, 0x2 isActive, 0x4 textRes and 0x8 isEnabled follow local slots 0 to 3, 0x10
   * is itemData and 0x20 a full rebind. The field starts at -1 until the constructor's
   * invalidateAll sets 0x20.
   */
  public long dirtyFlags = -1;
  
  // --- public methods ---

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned, not ORed, because 0x20 is in every mask executeBindings tests.
      dirtyFlags = 32;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeItemDataIconRes((ObservableInt) object, fieldId);
      case 1 :
        return onChangeItemDataIsActive((ObservableBoolean) object, fieldId);
      case 2 :
        return onChangeItemDataTextRes((ObservableInt) object, fieldId);
      case 3 :
        return onChangeItemDataIsEnabled((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  @Override
  public void setItemData(final MenuItemViewModel itemData) {
    this.itemData = itemData;
    synchronized(this) {
      // 0x10 is in every mask, so a new item re-reads all four observables and moves each
      // registration from the old item to the new one.
      dirtyFlags |= 0x10;
    }
    notifyPropertyChanged(317);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock; a change arriving mid-bind sets new bits for the next
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      
      this.dirtyFlags = 0;
    }

    final MenuItemViewModel itemData = this.itemData;

    // Fallbacks for a null item or observable: icon and text resource 0, not selected, not
    // clickable, no listener.
    int itemDataIconRes = 0;
    boolean itemDataIsActive = false;
    int itemDataTextRes = 0;
    boolean itemDataIsEnabled = false;
    View.OnClickListener listener = null;

    if ((dirtyFlags & 0x3fL) != 0) {
      if ((dirtyFlags & 0x31L) != 0) {
        final ObservableInt iconRes;
        if (itemData != null) {
          iconRes = itemData.getIconRes();
        } else {
          iconRes = null;
        }
        updateRegistration(0, iconRes);
        if (iconRes != null) {
          itemDataIconRes = iconRes.get();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        final ObservableBoolean isActive;
        if (itemData != null) {
          isActive = itemData.isActive();
        } else {
          isActive = null;
        }
        updateRegistration(1, isActive);
        if (isActive != null) {
          itemDataIsActive = isActive.get();
        }
      }
      if ((dirtyFlags & 0x34L) != 0) {
        final ObservableInt textRes;
        if (itemData != null) {
          textRes = itemData.getTextRes();
        } else {
          textRes = null;
        }
        updateRegistration(2, textRes);
        if (textRes != null) {
          itemDataTextRes = textRes.get();
        }
      }
      // The click listener is read together with isEnabled. A new listener on the same item takes
      // effect at the next itemData, isEnabled or full rebind.
      if ((dirtyFlags & 0x38L) != 0) {
        final ObservableBoolean isEnabled;
        if (itemData != null) {
          listener = itemData.getClickListener();
          isEnabled = itemData.isEnabled();
        } else {
          isEnabled = null;
        }
        updateRegistration(3, isEnabled);
        if (isEnabled != null) {
          itemDataIsEnabled = isEnabled.get();
        }
      }
    }

    if ((dirtyFlags & 0x31L) != 0) {
      ImageViewBindings.setImageResourceOrNull(this.iconView, itemDataIconRes);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      this.iconView.setSelected(itemDataIsActive);
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // setOnClick installs the listener and then sets clickable from isEnabled, so a disabled
      // item keeps its listener but is not clickable.
      androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.rootLayout, listener, itemDataIsEnabled);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      // A text resource of 0 clears the label instead of calling setText(int) with 0, which would
      // throw Resources.NotFoundException.
      if (itemDataTextRes != 0) this.labelView.setText(itemDataTextRes); else this.labelView.setText((CharSequence) null);
    }
  }

  // --- private methods ---

  private boolean onChangeItemDataIconRes(final ObservableInt itemDataIconRes,
                                          final int fieldId) {
    // Only fieldId 0 marks the bit and returns true, which makes ViewDataBinding request a rebind.
    // The three handlers below do the same for their own bits.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemDataIsActive(final ObservableBoolean itemDataIsActive,
                                           final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemDataTextRes(final ObservableInt itemDataTextRes,
                                          final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeItemDataIsEnabled(final ObservableBoolean itemDataIsEnabled,
                                            final int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  
  // --- constructor ---

  public SelectableItemBinding(final DataBindingComponent bindingComponent, final View root) {
    // Three views are mapped: index 0 is the root constraint layout, 1 the icon and 2 the label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
  }

  // Receives the layout's views, mapped once by the public constructor.
  private SelectableItemBinding(final DataBindingComponent bindingComponent, final View root,
                                final Object[] bindings) {
    super(root,
          (ImageView) bindings[1],
          (TextView) bindings[2],
          bindingComponent);
    
    // Tags are cleared once each view is stored. setRootTag then ties the root to this binding,
    // and invalidateAll schedules the first full bind.
    this.iconView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.labelView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
}
