/*
 * Declares the image view that takes clicks and the GasStationClickListener field that subclasses
 * fill through setClickHandler; it reserves no observable field slots in the base binding.
 */
package app.navi.binding;

import android.view.View;
import android.widget.ImageView;

import gasprice.GasStationClickListener;

public abstract class ClickableImageBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final ImageView clickInterceptor;

    // variables
    public GasStationClickListener clickHandler;

    public ClickableImageBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , ImageView clickInterceptor
        ) {
        super(bindingComponent, root, 0);
        this.clickInterceptor = clickInterceptor;
    }
    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
