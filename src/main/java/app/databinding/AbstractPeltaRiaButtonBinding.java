/*
 * Abstract holder for a layout built around one icon button. It keeps the button view, a click
 * listener and a button type. Subclasses store the listener and type through the abstract setters,
 * and callers read them back through the getters.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.compose.driveuicomponent.IconButtonMainHighFilledView;
import com.sysazo.local.bike.data.peltaria.PeltaRiaButtonType;

public abstract class AbstractPeltaRiaButtonBinding extends androidx.databinding.ViewDataBinding {
  public abstract void setClickListener(View.OnClickListener clickListener);

  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setButtonType(PeltaRiaButtonType buttonType);

  public PeltaRiaButtonType getButtonType() {
    return mButtonType;
  }

  public final IconButtonMainHighFilledView buttonView;

  public View.OnClickListener mClickListener;
  public PeltaRiaButtonType mButtonType;

  public AbstractPeltaRiaButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, IconButtonMainHighFilledView buttonView) {
        // Passes zero local field slots, so this binding tracks no observable fields.
        super(bindingComponent, root, 0);
        this.buttonView = buttonView;
  }
}
