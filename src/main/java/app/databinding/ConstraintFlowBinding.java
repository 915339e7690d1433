/*
 * Abstract data binding that exposes a ConstraintLayout and its Flow helper as final views set
 * once in the constructor, with no variables and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintFlowBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.constraintlayout.helper.widget.Flow flow;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout layout;

  public ConstraintFlowBinding(androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root,
      ConstraintLayout layout, Flow flow) {
    // A local field count of 0 means no observable can be registered through updateRegistration.
    super(_bindingComponent, _root, 0);
    this.flow = flow;
    this.layout = layout;
  }
}
