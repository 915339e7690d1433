package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds the root FrameLayout and passes zero local fields to the base.
 */
public abstract class FrameLayoutBindingBase extends j5.s_2 {
  public final FrameLayout frameLayout;

  public FrameLayoutBindingBase(j5.f_2 bindingComponent, View root, FrameLayout frameLayout) {
        super(root, 0, bindingComponent);
        this.frameLayout = frameLayout;
  }
}
