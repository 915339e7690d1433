/*
 * Abstract base for a binding with a single label view and no observed fields. It holds the icon,
 * selected flag and text that subclass setters store and bind.
 */
package app.navi.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

public abstract class IconBindingBase
  extends androidx.databinding.ViewDataBinding
{
  public Drawable icon;
  public final TextView labelView;
  public Boolean selected;
  public String text;
  
  public IconBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView label)
  {
    super(bindingComponent, root, 0);
    labelView = label;
  }
  
  public abstract void setIcon(Drawable icon);
  
  public abstract void setSelected(Boolean selected);
  
  public abstract void setText(String text);
}
