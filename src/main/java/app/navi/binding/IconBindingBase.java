package app.navi.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Holds the label view and three bindable values. Each subclass decides in its setters how they
 * reach the view.
 */
public abstract class IconBindingBase
  extends androidx.databinding.ViewDataBinding
{
  public Drawable icon;
  public final TextView labelView;
  public Boolean selected;
  public String text;
  
  public IconBindingBase(androidx.databinding.DataBindingComponent paramDataBindingComponent, View paramView, TextView paramTextView)
  {
    super(paramDataBindingComponent, paramView, 0);
    labelView = paramTextView;
  }
  
  public abstract void setIcon(Drawable paramDrawable);
  
  public abstract void setSelected(Boolean paramBoolean);
  
  public abstract void setText(String paramString);
}
