/*
 * Concrete PartnershipBinding that writes a TenantPartnership's genre and name into two text
 * views. setPartnership stores the model and sets bit 0x1, and invalidateAll sets the full-rebind
 * bit 0x2. executeBindings then reads the model once and updates both views, null-checking at each
 * step. No observable fields are registered, so onFieldChange always returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.data.partnership.TenantPartnership;
import com.sysazo.local.bike.data.partnership.TenantPartnershipDetail;

import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;

public final class TenantPartnershipBinding extends PartnershipBinding {
  /**
   * Starts at 0, and the constructor does not call invalidateAll, so nothing is pending until
   * setPartnership or invalidateAll sets a bit.
   */
  public long mDirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x2 alone stands for a full rebind.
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
      default:
        return false;
    }
  }

  @Override
  public final void setPartnership(TenantPartnership partnership) {
    this.partnership = partnership;
    synchronized(this) {
      // 0x1 lies in mask 0x3, so a new partnership, including null, refreshes both text views.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(277);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock lets a setPartnership that arrives mid-bind cause
    // another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String textViewGetName = null;
    TenantPartnershipDetail detail = null;
    boolean androidIsVisibleBooleanFalseAndDetailGenreNullable = false;
    String detailGetGenre = null;
    TenantPartnership partnership = this.partnership;

    boolean partnershipNullable = (partnership) != null;

    if ((dirtyFlags & 0x3L) != 0) {

      // A null partnership leaves detail, name and genre null, so both views get null text and the
      // genre flag is false.
      if (partnershipNullable) {
        // read detail, partnership.name
        detail = partnership.getDetail();
        textViewGetName = partnership.getName();
      }

      if (detail != null) {
        // read detail.genre
        detailGetGenre = detail.getGenre();
      }

      // the genre view is shown only when a genre is present
      androidIsVisibleBooleanFalseAndDetailGenreNullable = (detailGetGenre) != null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // The genre string goes to nameText, with its visibility flag passed to
      // ViewBindings.setVisibleIfNotNull, and the partnership name goes to descriptionText.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, detailGetGenre);
      ViewBindings.setVisibleIfNotNull(this.nameText, androidIsVisibleBooleanFalseAndDetailGenreNullable);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, textViewGetName);
    }
  }

  public TenantPartnershipBinding(DataBindingComponent bindingComponent, View root,
      TextView genreView, TextView nameView) {
    // The two views are handed to PartnershipBinding, which owns the nameText and descriptionText
    // fields used above.
    super(bindingComponent, root, genreView, nameView);
  }
}
