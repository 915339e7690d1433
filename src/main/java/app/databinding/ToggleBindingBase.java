/*
 * Abstract binding for an item layout that carries an enabled flag. Subclasses implement
 * setEnabled, getEnabled reads mEnabled back, and inflate builds the binding from its layout.
 */
package app.databinding;

import android.view.View;

public abstract class ToggleBindingBase extends androidx.databinding.ViewDataBinding {

    /** Inflates item_area_selected_position_around_list.xml, whose generated binding is this class. */
    public static ToggleBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_area_selected_position_around_list, root, attachToRoot);
    }

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public boolean mEnabled;

    public ToggleBindingBase(View root, int localFieldCount, Object bindingComponent
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * getEnabled returns mEnabled, so an implementation must store the value there for the getter
     * to reflect it.
     */
    public abstract void setEnabled(boolean enabled);

    public boolean getEnabled() {
        return mEnabled;
    }
}
