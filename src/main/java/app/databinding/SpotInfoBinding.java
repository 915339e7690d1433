/*
 * Binds an icon and two text views from three inputs, each with its own dirty bit: setBadgeCount
 * bit 1, setLabel bit 2, setSubtitle bit 4, and invalidateAll bit 8. executeBindings clears the
 * bits and refreshes only the views whose inputs changed, so a single setter call touches one
 * view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ImageViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SpotInfoBinding extends TextPairBinding {
   public long mDirtyFlags;

   public SpotInfoBinding(View root, ImageView iconImage, TextView firstText, TextView secondText, DataBindingComponent bindingComponent) {
      super(root, iconImage, firstText, secondText, bindingComponent);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setBadgeCount(int count) {
      this.count = count;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(107);
      this.requestRebind();
   }

   @Override
   public final void setLabel(String subtitle) {
      // setLabel stores into the subtitle field, which ends up in secondaryText.
      this.subtitle = subtitle;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(3);
      this.requestRebind();
   }

   @Override
   public final void setSubtitle(String title) {
      // setSubtitle stores into the title field, which ends up in primaryText.
      this.title = title;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(258);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      int count = this.count;
      String subtitle = this.subtitle;
      String title = this.title;
      // Each mask is one input bit plus 8: 9 for the count, 0xa for the subtitle, 0xc for the
      // title; e.g. setLabel alone leaves flags 2, which only 0xa matches.
      long countDirty = 9L & dirtyFlags;
      long titleDirty = dirtyFlags & 0xcL;
      if((0xaL & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.secondaryText, subtitle);
      }

      if(titleDirty != 0L) {
         TextViewBindingAdapter.setText(this.primaryText, title);
      }

      if(countDirty != 0L) {
         // The count is passed as the image resource argument of setImageResourceOrNull.
         ImageViewBindings.setImageResourceOrNull(this.iconView, count);
      }
   }
}
