/*
 * Abstract binding for the item_sapa_facility layout that carries a count and a label. Its static
 * inflate helpers delegate to DataBindingUtil with that layout id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IndexedTextBinding extends ViewDataBinding {

    /** Inflates item_sapa_facility.xml, whose generated binding is this class. */
    public static IndexedTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_sapa_facility, root, attachToRoot);
    }

    public static IndexedTextBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so no parent layout params are applied to
        // the root view.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_sapa_facility, null, false);
    }

    public static final int DEFAULT_VALUE = 0;
    public int count;
    public String label;

    public IndexedTextBinding(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCount(int count);
    public abstract void setLabel(String label);
}
