/*
 * Declares the views and variables of an icon button layout with a label. The setters are left to
 * a concrete generated binding that writes them into the views.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonSubLowFilledView;

public abstract class IconButtonSubBinding extends androidx.databinding.ViewDataBinding {
   public View.OnClickListener clickListener;
   public final IconButtonSubLowFilledView iconButton;
   public final TextView labelView;
   public final ImageView iconView;
   public Drawable disabledIconDrawable;
   public Drawable iconDrawable;
   public String label;

   public IconButtonSubBinding(androidx.databinding.DataBindingComponent component, View view, IconButtonSubLowFilledView iconButton, TextView labelView, ImageView iconView) {
      // 0 means the layout observes no observable fields, so changes reach it only through the
      // setters.
      super(component, view, 0);
      this.iconButton = iconButton;
      this.labelView = labelView;
      this.iconView = iconView;
   }

   public abstract void setClickListener(View.OnClickListener clickListener);

   public abstract void setDisabledIcon(Drawable drawable);

   public abstract void setIcon(Drawable drawable);

   public abstract void setLabel(String label);
}
