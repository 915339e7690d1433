/*
 * Abstract data binding that holds a car type, a click listener, and enabled and selected flags,
 * each with an abstract setter. The constructor passes the caller's flag to ViewDataBinding as its
 * observable slot count.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.data.setting.CarType;

public abstract class CarTypeBinding extends androidx.databinding.ViewDataBinding {
    public CarType carType;
    public View.OnClickListener clickListener;
    public Boolean enabled;
    public Boolean selected;

    public abstract void setCarType(CarType carType);

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setSelected(Boolean selected);

    public CarTypeBinding(View root, int flag, Object bindingComponent) {
        super(bindingComponent, root, flag);
    }
}
