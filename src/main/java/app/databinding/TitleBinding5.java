/*
 * Abstract binding with one String text set by an abstract setter, created through a single
 * inflate method over one layout; DEFAULT_FLAG is 0.
 */
package app.databinding;

import android.view.View;

public abstract class TitleBinding5 extends androidx.databinding.ViewDataBinding {

    /** Inflates item_address_search_side_index.xml, whose generated binding is this class. */
    public static TitleBinding5 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Parent and attachToRoot go straight to DataBindingUtil.inflate; when attachToRoot is
        // true, the inflated view is added to root.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_address_search_side_index, root, attachToRoot);
    }

    public static final int DEFAULT_FLAG;
    public String text;

    public abstract void setText(String text);

    public TitleBinding5(View root, int flag, Object bindingComponent) {
        super(bindingComponent, root, flag);
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
