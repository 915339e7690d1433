/*
 * Abstract binding base for an icon with a title and a value, holding four bound variables: two
 * ints and two strings. The getters return the stored fields, and subclasses implement the setters
 * that fill them. DEFAULT_VALUE is set to 0 in a static block.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIconTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  public int mCount;

  public String mPrimaryText;

  public int mIndicatorValue;

  public String mSecondaryText;

  static {
    DEFAULT_VALUE = 0;
  }

  /**
   * Takes the root view first and the binding component last, and reserves no observable slots.
   */
  public ItemIconTextBinding(View _root, ImageView icon, TextView title, TextView value,
      DataBindingComponent _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.title = title;
    this.value = value;
  }

  public abstract void setCount(int count);

  public int getCount() {
    return mCount;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  public String getPrimaryText() {
    return mPrimaryText;
  }

  public abstract void setIndicatorValue(int indicatorValue);

  public int getIndicatorValue() {
    return mIndicatorValue;
  }

  public abstract void setSecondaryText(@Nullable String secondaryText);

  public String getSecondaryText() {
    return mSecondaryText;
  }
}
