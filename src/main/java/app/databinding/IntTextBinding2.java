/*
 * Abstract binding with an int count and a String label, created through two static inflate
 * overloads that use the same layout; subclasses supply the setters.
 */
package app.databinding;

import android.view.View;

public abstract class IntTextBinding2 extends androidx.databinding.ViewDataBinding {
    /** Inflates item_category_result_filter_condition.xml, whose generated binding is this class. */
    public static IntTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate infers its return type, so the cast to this class happens here,
        // and a layout whose generated binding is another class throws ClassCastException in this
        // method.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_category_result_filter_condition, root, attachToRoot);
    }

    public static IntTextBinding2 inflate(android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the view is returned unattached and without parent layout
        // params; the caller must add it.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_category_result_filter_condition, null, false);
    }

    public static final int DEFAULT_FLAG;
    public int count;
    public String label;

    public abstract void setCount(int count);

    public abstract void setLabel(String label);

    public IntTextBinding2(View root, int flag, Object bindingComponent) {
        super(bindingComponent, root, flag);
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
