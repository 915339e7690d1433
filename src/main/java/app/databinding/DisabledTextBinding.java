/*
 * Binds a fixed disabled look onto a layout of a root ConstraintLayout, an ImageView and a
 * TextView: a disabled text color, null text, no click listener, no image background and the image
 * passed to setViewEnabled with false. Every value is a constant, so dirty bits only decide which
 * of these view writes a pass repeats. Invalidation sets bit 32, which every mask in
 * executeBindings includes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ViewBindings;
import com.sysazo.local.bike.R;

public final class DisabledTextBinding extends ImageItemBinding2 {
   /**
    * Starts as -1 so every bit is set before the first pass. Bits 1, 2, 4, 8 and 16 select
    * background, enabled state, text color, text and click listener.
    */
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;
   public final TextView textView;

   public DisabledTextBinding(androidx.databinding.DataBindingComponent component, View view) {
      this(component, view, androidx.databinding.ViewDataBinding.mapBindings(component, view, 3, null, null));
   }

   /**
    * Slots come from mapBindings with 3 views: 0 is the root, 1 the image handed to the
    * superclass, 2 the text. Each tag is cleared once its view is taken.
    */
   private DisabledTextBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (ImageView) bindings[1]);
      this.rootLayout = (ConstraintLayout) bindings[0];
      this.rootLayout.setTag(null);
      this.textView = (TextView) bindings[2];
      this.textView.setTag(null);
      this.imageView.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }
      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 32L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final void executeBindings() {
      long flags;
      synchronized(this) {
         flags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      long colorDirty = flags & 36L;
      int textColor;
      if(colorDirty != 0L) {
         if(colorDirty != 0L) {
            flags |= 64L;
         }

         textColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.textView, R.color.text_white_disabled);
      } else {
         textColor = 0;
      }

      long textDirty = 40L & flags;
      if((48L & flags) != 0L) {
         this.rootLayout.setOnClickListener(null);
      }

      if(textDirty != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, null);
      }

      if((36L & flags) != 0L) {
         this.textView.setTextColor(textColor);
      }

      if((33L & flags) != 0L) {
         this.imageView.setBackground(null);
      }

      if((flags & 34L) != 0L) {
         ViewBindings.setViewEnabled(this.imageView, false);
      }
   }
}
