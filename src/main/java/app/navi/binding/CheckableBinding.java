/*
 * Abstract binding that carries one checked flag, set through a subclass's setChecked, and passes
 * its constructor arguments straight to ViewDataBinding.
 */
package app.navi.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CheckableBinding extends ViewDataBinding {

  // --- fields ---

  public boolean selected;
  
  // --- public methods ---
  
  public abstract void setChecked(final boolean selected);
  
  // --- constructor ---
  
  public CheckableBinding(final View root, final int localFieldCount, final Object bindingComponent) {
    super(bindingComponent, root, localFieldCount);
  }
}
