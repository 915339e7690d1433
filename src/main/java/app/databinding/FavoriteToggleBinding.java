/*
 * Abstract binding for a favorite toggle with an icon and a MaterialButton. The checked state is
 * its only bound variable, set through an abstract setter and read back from the stored field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FavoriteToggleBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final MaterialButton actionButton;

  /**
   * Boxed, so a null state is possible.
   */
  public Boolean mChecked;

  public FavoriteToggleBinding(DataBindingComponent _bindingComponent, View _root,
      ImageView iconView, MaterialButton actionButton) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.actionButton = actionButton;
  }

  public abstract void setChecked(Boolean checked);

  public Boolean getChecked() {
    return mChecked;
  }
}
