/*
 * Abstract data-binding base for the area select section item layout. Its inflate method hands the
 * layout to DataBindingUtil, and its constructor only passes its arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CounterBinding extends ViewDataBinding {

    /** Inflates item_area_select_section.xml, whose generated binding is this class. */
    public static CounterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_area_select_section, root, attachToRoot);
    }

    public static final int NONE = 0;

    /**
     * The arguments arrive as (view, count, component), while ViewDataBinding takes (component,
     * view, count), so the super call reorders them.
     */
    public CounterBinding(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
