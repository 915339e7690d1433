/*
 * Abstract binding base that only forwards the root, the local field count and the binding
 * component to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBindingBase2 extends androidx.databinding.ViewDataBinding {

  public ViewBindingBase2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
  }
}
