/*
 * Holds the title and detail text views of a layout for a binding subclass to fill, tracking no
 * observable fields because the local field count passed up is 0.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SpotTextBinding extends ViewDataBinding {
   public final TextView detailText;
   public final TextView titleText;

   public SpotTextBinding(DataBindingComponent bindingComponent, View root, TextView titleText, TextView detailText) {
      super(bindingComponent, root, 0);
      this.titleText = titleText;
      this.detailText = detailText;
   }
}
