package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the variables for its subclasses. mClickListener, mIcon and mLabel are null until their
 * setters run.
 */
public abstract class IconTextBindingBase extends j5.s_2 {
  public abstract void setClickListener(View.OnClickListener clickListener);

  public abstract void setIcon(Drawable icon);

  public abstract void setLabel(String Label);

  public final TextView titleView;

  public View.OnClickListener mClickListener;
  public Drawable mIcon;
  public String mLabel;

  public IconTextBindingBase(j5.f_2 bindingComponent, View root, TextView titleView) {
        super(root, 0, bindingComponent);
        this.titleView = titleView;
  }
}
