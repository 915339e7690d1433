/*
 * Binds a prefecture row: a text view showing the prefecture's name and an icon whose visibility
 * follows a boolean. setVisible sets dirty bit 1, setPrefecture bit 2 and invalidateAll bit 4.
 * executeBindings clears the stored bits and updates the text under mask 6 and the icon under mask
 * 5, so each input touches only its own view except on a full pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.address.Prefecture;

import app.ui.binding.ViewBindings;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class PrefectureAreaBinding extends PrefectureBinding {
   public final ImageView icon;
   public long mDirtyFlags;

   public PrefectureAreaBinding(DataBindingComponent bindingComponent, View root) {
      // Three views are mapped: slot 0 is the root ConstraintLayout, slot 1 the prefecture text
      // and slot 2 the icon.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
   }

   private PrefectureAreaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.prefectureText.setTag(null);
      ((ConstraintLayout)bindings[0]).setTag(null);
      this.icon = (ImageView)bindings[2];
      this.icon.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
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
   public final void setPrefecture(Prefecture prefecture) {
      this.prefecture = prefecture;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(220);
      this.requestRebind();
   }

   @Override
   public final void setVisible(boolean visible) {
      this.visible = visible;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(152);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      boolean visible = this.visible;
      Prefecture prefecture = this.prefecture;
      long prefectureDirty = dirtyFlags & 6L;
      boolean noName = false;
      String text = null;
      String name;
      // A null prefecture and a prefecture whose getName returns null both count as having no
      // name.
      if(prefectureDirty != 0L) {
         if(prefecture != null) {
            name = prefecture.getName();
         } else {
            name = null;
         }

         if(name == null) {
            noName = true;
         }

         if(prefectureDirty != 0L) {
            dirtyFlags |= noName ? 16L : 8L;
         }
      } else {
         name = null;
      }

      // Worked case: setPrefecture(null) gives flags 2, 2 & 6 is non-zero and noName is true, so
      // the fallback text is shown; setVisible(false) alone gives flags 1, so the text is left as
      // it was.
      long textDirty = 6L & dirtyFlags;
      if(textDirty != 0L) {
         // without a prefecture name the text falls back to the current area label
         text = noName ? this.prefectureText.getResources().getString(R.string.area_search_current_around) : name;
      }

      if(textDirty != 0L) {
         TextViewBindingAdapter.setText(this.prefectureText, text);
      }

      // Mask 5 is bit 1 or the full-pass bit 4, so the icon is refreshed only after setVisible or
      // invalidateAll.
      if((dirtyFlags & 5L) != 0L) {
         ViewBindings.setVisible(this.icon, visible);
      }
   }
}
