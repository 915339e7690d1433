/*
 * Binds a ViaItem's observable number to two text views. The title shows it as a formatted
 * distance and the subtitle as its distance or km unit text.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.TextViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import guide.via.ViaItem;

public final class TextPairBinding extends TwoTextBinding {

  // --- fields ---
  
  public long dirtyFlags;
  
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
      dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    switch(localFieldId) {
      case 0 :
        return onChangeItemNumber((ObservableField) object, fieldId);
    }
    return false;
  }
  
  @Override
  public void setItem(final ViaItem item) {
    this.item = item;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(317);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      
      this.dirtyFlags = 0;
    }
    
    final ViaItem item = this.item;
    final Integer number;
    // Every bit leads to the same work, so any change re-reads the number and rewrites both views.
    if ((dirtyFlags & 0x7L) != 0) {// --- get number (held in ViaItem) ---
      final ObservableField itemNumber;
      if (item != null) {
        itemNumber = item.getNumber();
      } else {
        itemNumber = null;
      }
      updateRegistration(0, itemNumber);
      if (itemNumber != null) {
        // The observable must hold an Integer or null; any other type throws ClassCastException
        // here.
        number = (Integer) itemNumber.get();
      } else {
        number = null;
      }
    } else {
      number = null;
    }
    // A null item or number still reaches both formatters as null rather than leaving the old text
    // in place.
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindings.setFormattedDistance(this.titleView, number, false, true);
      TextViewBindings.setDistanceOrKmUnit(this.subtitleView, number);
    }
  }

  // --- private methods ---

  private boolean onChangeItemNumber(final ObservableField number,
                                     final int fieldId) {
    // Only fieldId 0 marks bit 0x1. Other ids return false and request no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  
  // --- constructor ---
  
  public TextPairBinding(final DataBindingComponent bindingComponent, final View root,
                         final TextView titleView, final TextView subtitleView) {
    super(bindingComponent, root, titleView, subtitleView);
  }
}
