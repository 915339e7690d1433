package app.databinding;

import android.view.View;
import android.widget.TextView;

import j5.DataBindingComponent;
import j5.ViewDataBinding;

public abstract class SpotListBinding extends ViewDataBinding {
   public static final int TEXT_VISIBLE;
   public final TextView subtitleText;
   public final TextView titleText;

   static {
      TEXT_VISIBLE = 0;
   }

   public SpotListBinding(DataBindingComponent bindingComponent, View root, TextView titleText, TextView subtitleText) {
      super(root, 0, bindingComponent);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }
}
