/*
 * Abstract binding base that holds three text views and a velocity view from an inflated layout,
 * and declares no bindable variables of its own.
 */
package app.navi.binding;

import android.view.View;
import android.widget.TextView;

import com.sysazo.naviparts.view.navi.widget.VelocityView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VelocityBindingBase extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final VelocityView velocityView;

  public VelocityBindingBase(DataBindingComponent _bindingComponent, View _root,
      TextView firstText, TextView secondText, TextView thirdText, VelocityView velocityView) {
    // Five observable slots are reserved for subclasses, so their local field ids run 0 through 4.
    super(_bindingComponent, _root, 5);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.velocityView = velocityView;
  }
}
