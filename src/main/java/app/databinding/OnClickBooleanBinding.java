/*
 * Declares the binding variables for a clickable row, a click listener and a nullable enabled
 * flag, and leaves their setters to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

public abstract class OnClickBooleanBinding extends ViewDataBinding {

  @Nullable
  public View.OnClickListener clickListener;

  @Nullable
  public Boolean enabled;

  /**
   * Bind {@link #clickListener}
   */
  public abstract void setClickListener(@Nullable final View.OnClickListener clickListener);  /**
   * Bind {@link #enabled}
   */  public abstract void setEnabledFlag(@Nullable final Boolean enabled);

  /**
   * Reorders its arguments into ViewDataBinding's order: component, root, observable slot count.
   */
  public OnClickBooleanBinding(final View root, final int dataBindingLocalFieldCount, final Object bindingComponent) {
    super(bindingComponent, root, dataBindingLocalFieldCount);
  }
}
