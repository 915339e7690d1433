package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * No views or variables; the constructor forwards all arguments to ViewDataBinding unchanged.
 */
public abstract class NoContentBinding extends ViewDataBinding {

    /** Inflates item_city_section_list.xml, whose generated binding is this class. */
    public static NoContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_city_section_list, root, attachToRoot);
    }

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public NoContentBinding(View _root, int _localFieldCount, Object _bindingComponent) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
