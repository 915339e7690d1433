/*
 * Abstract binding base that holds the root-level FrameLayout of its layout and tracks no
 * observable fields, since it passes zero local field slots.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameLayoutBindingBase extends androidx.databinding.ViewDataBinding {
  public final FrameLayout frameLayout;

  public FrameLayoutBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, FrameLayout frameLayout) {
        super(bindingComponent, root, 0);
        this.frameLayout = frameLayout;
  }
}
