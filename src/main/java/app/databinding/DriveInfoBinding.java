/*
 * Fills a list row of icon, title, subtitle and caption from five setter-held values. Each setter
 * stores its value, sets one dirty bit, notifies property listeners and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and rewrites only the views whose
 * bit, or the invalidate-all bit 32, is set. Subtitle and caption also get a visibility flag that
 * is true only for non-empty text.
 */
package app.databinding;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.ImageViewBindings;
import app.ui.binding.TextViewBindings;
import app.ui.binding.ViewBindings;

public final class DriveInfoBinding extends ListItemBinding {
   /**
    * Starts at 0, and the constructor does not invalidate, so nothing is pending until a setter or
    * invalidateAll runs. Bits are 1 subtitle color, 2 icon, 4 title, 8 subtitle, 16 caption and 32
    * all.
    */
   public long dirtyFlags;

   public DriveInfoBinding(View view, ImageView iconView, TextView subtitleView, TextView captionView, TextView titleView, androidx.databinding.DataBindingComponent component) {
      super(view, iconView, subtitleView, captionView, titleView, component);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         dirtyFlags = 32L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void setIconRes(int iconRes) {
      this.iconRes = iconRes;
      synchronized(this) {
         dirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(108);
      this.requestRebind();
   }

   @Override
   public final void setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      synchronized(this) {
         dirtyFlags |= 8L;
      }
      this.notifyPropertyChanged(268);
      this.requestRebind();
   }

   @Override
   public final void setCaption(String caption) {
      this.caption = caption;
      synchronized(this) {
         dirtyFlags |= 16L;
      }
      this.notifyPropertyChanged(269);
      this.requestRebind();
   }

   @Override
   public final void setSubtitleColorRes(int subtitleColorRes) {
      this.subtitleColorRes = subtitleColorRes;
      synchronized(this) {
         dirtyFlags |= 1L;
      }
      this.notifyPropertyChanged(270);
      this.requestRebind();
   }

   @Override
   public final void setTitle(String title) {
      this.title = title;
      synchronized(this) {
         dirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(284);
      this.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long flags;
      // Copying and clearing in one locked step means a setter that runs during this pass sets its
      // bit again and triggers another pass, so its change is not lost.
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int subtitleColorRes = this.subtitleColorRes;
      int iconRes = this.iconRes;
      String title = this.title;
      String subtitle = this.subtitle;
      String caption = this.caption;
      long colorDirty = flags & 33L;
      long iconDirty = flags & 34L;
      long titleDirty = flags & 36L;
      long subtitleDirty = flags & 40L;
      boolean captionVisible = false;
      // TextUtils.isEmpty is true for both null and "", so either gives false. For example
      // setSubtitle("") sets bit 8, subtitleDirty is 8, and the view gets empty text with
      // visibility false.
      boolean subtitleVisible = subtitleDirty != 0L ? !TextUtils.isEmpty(subtitle) : false;
      long captionDirty = flags & 48L;
      if(captionDirty != 0L) {
         captionVisible = !TextUtils.isEmpty(caption);
      }

      if(iconDirty != 0L) {
         ImageViewBindings.setImageResourceOrNull(this.iconView, iconRes);
      }

      if(subtitleDirty != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
         ViewBindings.setVisibleIfNotNull(this.subtitleView, subtitleVisible);
      }

      // The color is applied apart from the text, so changing only the color resource leaves the
      // subtitle text and visibility untouched.
      if(colorDirty != 0L) {
         TextViewBindings.setTextColorRes(this.subtitleView, subtitleColorRes);
      }

      if(captionDirty != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.captionView, caption);
         ViewBindings.setVisibleIfNotNull(this.captionView, captionVisible);
      }

      if(titleDirty != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
      }
   }
}
