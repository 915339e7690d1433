/*
 * Abstract data binding that holds a ConstraintLayout with a title and a subtitle TextView, all
 * fixed at construction, with no variables and no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintTextBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public ConstraintTextBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root,
      ConstraintLayout layout, TextView subTitle, TextView title) {
    // subTitle and title share a type, so callers must pass them in declared order or the fields
    // swap silently.
    super(_bindingComponent, _root, 0);
    this.layout = layout;
    this.subTitle = subTitle;
    this.title = title;
  }
}
