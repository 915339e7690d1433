/*
 * Renders a city name together with its spot count into the inherited label view through one
 * formatted string resource. setText and setCount store their value, set a dirty bit (1 for text,
 * 2 for count), notify observers and request a rebind, and executeBindings later reads and clears
 * the bits. invalidateAll sets bit 4 so the next pass redoes everything.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.local.bike.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class CitySearchNameBinding extends TextValueBinding {
   public long mDirtyFlags;

   public CitySearchNameBinding(DataBindingComponent bindingComponent, View root, TextView nameText) {
      super(bindingComponent, root, nameText);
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
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setCount(int count) {
      this.count = count;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(253);
      this.requestRebind();
   }

   @Override
   public final void setText(String text) {
      this.text = text;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(30);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String text = this.text;
      int count = this.count;
      // Mask 7 covers text, count and full invalidation, so a change to either input reformats the
      // whole string; e.g. setCount(3) alone leaves flags at 2, 2 & 7 is non-zero, and the label
      // is rebuilt from the stored text and 3.
      long textDirty = dirtyFlags & 7L;
      String cityName = textDirty != 0L
            ? this.label.getResources().getString(R.string.city_search_city_name_with_spot_count, text, Integer.valueOf(count))
            : null;
      if(textDirty != 0L) {
         TextViewBindingAdapter.setText(this.label, cityName);
      }
   }
}
