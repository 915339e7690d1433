/*
 * Declares the abstract data-binding base for the dialog layout used by inflate. It holds an
 * OrbisIconItem and a nullable Boolean selection, which subclasses bind through the abstract
 * setters. The static inflate overloads delegate to DataBindingUtil, which returns the concrete
 * binding for the layout.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.data.orbis.OrbisIconItem;

import androidx.databinding.ViewDataBinding;

public abstract class OrbisIconItemBinding extends ViewDataBinding {

    /** Inflates dialog_map_orbis.xml, whose generated binding is this class. */
    public static OrbisIconItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_orbis, root, attachToRoot);
    }

    public static OrbisIconItemBinding inflate(android.view.LayoutInflater inflater) {
        // With a null root and false, the inflated view is returned unattached, and no parent
        // layout params are applied to it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.dialog_map_orbis, null, false);
    }

    public static final int NONE = 0;

    public Boolean selected;

    public OrbisIconItem item;

    public OrbisIconItemBinding(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setItem(OrbisIconItem orbisIconItem);

    public abstract void setSelected(Boolean bool);

}
