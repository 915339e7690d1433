/*
 * Abstract binding that exposes one DefinedRegulationItem through an abstract setter, with two
 * inflate overloads over the same dialog layout; DEFAULT_FLAG is fixed at 0.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.data.definedregulation.DefinedRegulationItem;

public abstract class RegulationItemBinding extends androidx.databinding.ViewDataBinding {

    /** Inflates dialog_map_defined_regulation.xml, whose generated binding is this class. */
    public static RegulationItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Passes parent and attachToRoot straight through; a layout whose generated binding is
        // another class throws ClassCastException at this cast.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_defined_regulation, root, attachToRoot);
    }

    public static RegulationItemBinding inflate(android.view.LayoutInflater inflater) {
        // Passes no parent and false, so the root view is returned unattached and without parent
        // layout params; the caller decides where it goes.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_defined_regulation, null, false);
    }
    public static final int DEFAULT_FLAG;
    public DefinedRegulationItem item;

    public abstract void setItem(DefinedRegulationItem item);

    public RegulationItemBinding(View root, int flag, Object bindingComponent) {
        super(bindingComponent, root, flag);
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
