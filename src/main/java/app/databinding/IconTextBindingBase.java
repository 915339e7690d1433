/*
 * Abstract binding contract for a labelled icon item with a click listener. It exposes the title
 * TextView and keeps the listener, icon and label in public fields, leaving the setters to
 * subclasses so they can mark dirty bits and rebind.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public abstract class IconTextBindingBase extends androidx.databinding.ViewDataBinding {
  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setIcon(Drawable icon);

  public Drawable getIcon() {
    return mIcon;
  }

  public abstract void setLabel(String label);

  public String getLabel() {
    return mLabel;
  }

  public final TextView titleView;

  public View.OnClickListener mClickListener;
  public Drawable mIcon;
  public String mLabel;

  public IconTextBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
  }
}
