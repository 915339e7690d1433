package app.navi.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the label view and three bindable values. Each subclass decides in its setters how they
 * reach the view.
 */
public abstract class IconBindingBase
  extends j5.s_2
{
  public Drawable icon;
  public final TextView labelView;
  public Boolean selected;
  public String text;
  
  public IconBindingBase(j5.f_2 paramDataBindingComponent, View paramView, TextView paramTextView)
  {
    super(paramView, 0, paramDataBindingComponent);
    labelView = paramTextView;
  }
  
  public abstract void setIcon(Drawable paramDrawable);
  
  public abstract void setSelected(Boolean paramBoolean);
  
  public abstract void setText(String paramString);
}
