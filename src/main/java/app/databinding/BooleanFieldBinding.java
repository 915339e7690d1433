/*
 * Abstract binding that carries one boolean variable set through an abstract setter. The static
 * inflate hands layout inflation to DataBindingUtil, which returns the concrete binding, and the
 * constructor forwards the caller's observed-field count unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BooleanFieldBinding extends ViewDataBinding {

    /** Inflates item_area_national_list.xml, whose generated binding is this class. */
    public static BooleanFieldBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_area_national_list, root, attachToRoot);
    }

    public static final int NO_INDEX = 0;
    public boolean enabled;


    public abstract void setEnabled(boolean enabled);

    /**
     * The arguments reach ViewDataBinding in a different order than they arrive here:
     * bindingComponent first, then root, then the field count.
     */
    public BooleanFieldBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

}
