/*
 * Holds title and subtitle text views for a binding subclass, with no observable fields;
 * TEXT_VISIBLE is assigned in a static block, so it is not a compile-time constant and is read at
 * run time rather than inlined.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpotListBinding extends ViewDataBinding {
   public static final int TEXT_VISIBLE;
   public final TextView subtitleText;
   public final TextView titleText;

   static {
      TEXT_VISIBLE = 0;
   }

   public SpotListBinding(DataBindingComponent bindingComponent, View root, TextView titleText, TextView subtitleText) {
      super(bindingComponent, root, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
