/*
 * Abstract binding that carries one int variable set through an abstract setter. The static
 * inflate hands layout inflation to DataBindingUtil, which returns the concrete binding, and the
 * constructor forwards the caller's observed-field count unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IntFieldBinding extends ViewDataBinding {

    /** Inflates item_category_result_filter_header.xml, whose generated binding is this class. */
    public static IntFieldBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_category_result_filter_header, root, attachToRoot);
    }

    public static final int NO_INDEX = 0;
    public int value;


    public abstract void setValue(int value);

    /**
     * The arguments reach ViewDataBinding in a different order than they arrive here:
     * bindingComponent first, then root, then the field count.
     */
    public IntFieldBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

}
