/*
 * Abstract binding for the layout_tenant_list_header layout carrying one String, set through the
 * abstract setText; the static inflate delegates to DataBindingUtil with that layout id.
 */
package app.databinding;

import android.view.View;

public abstract class SingleTextBinding2 extends androidx.databinding.ViewDataBinding {

    /** Inflates layout_tenant_list_header.xml, whose generated binding is this class. */
    public static SingleTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.layout_tenant_list_header, root, attachToRoot);
    }

    public static final int DEFAULT_VALUE = 0;

    public String text;

    public abstract void setText(String text);

    /**
     * Takes root and count before the component, then reorders them for ViewDataBinding.
     */
    public SingleTextBinding2(View root, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, root, localFieldCount);
    }
}
