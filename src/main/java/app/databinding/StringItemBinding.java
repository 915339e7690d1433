/*
 * Declares a text property with an abstract setter, and getText returns mText; TEXT_VISIBLE,
 * assigned in a static block, is read at run time rather than inlined.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringItemBinding extends ViewDataBinding {
   public static final int TEXT_VISIBLE;
   public String mText;

   static {
      TEXT_VISIBLE = 0;
   }

   public StringItemBinding(View root, int localFieldCount, Object bindingComponent) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract void setText(String text);

   public String getText() {
   	return mText;
   }
}
