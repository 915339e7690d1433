/*
 * Abstract data-binding base for a guidance list row. The constructor stores the row's icon,
 * title, subtitle and distance text views, two constraint layouts and a nested binding as final
 * fields. Subclasses bind a GuideListRowState through setItem.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navi.guidance.GuideListRowState;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {

  // --- fields ---

  public static final int DEFAULT_VALUE;
  
  public final ImageView icon;
  public final TextView title;
  public final ConstraintLayout container;
  public final ConstraintLayout rootLayout;
  public final TextView subtitle;
  public final TextView distance;
  public final NaviBindingBase viewModel;

  /**
   * Left null by the constructor, and no code here reads it.
   */
  public GuideListRowState item;
  
  // --- public methods ---
  
  public abstract void setItem(final GuideListRowState item);
  
  // --- constructor ---
  
  public BaseItemBinding(final DataBindingComponent component, final View root, final ImageView icon,
                         final TextView title, final ConstraintLayout container,
                         final ConstraintLayout rootLayout, final TextView subtitle,
                         final TextView distance, final NaviBindingBase viewModel) {
    // The third argument is ViewDataBinding's local field count. It reserves 11 observable slots
    // for subclasses' updateRegistration calls.
    super(component, root, 0xb);
    this.icon = icon;
    this.title = title;
    this.container = container;
    this.rootLayout = rootLayout;
    this.subtitle = subtitle;
    this.distance = distance;
    this.viewModel = viewModel;
  }
  
  static {
    DEFAULT_VALUE = 0;
  }
}
