/*
 * Abstract binding for a layout with no stored views. It is bound only to one String value, set
 * through setValue in a generated subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringValueBinding2 extends ViewDataBinding {

    /** Inflates item_list_index.xml, whose generated binding is this class. */
    public static StringValueBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_list_index, root, attachToRoot);
    }

	public static final int INCLUDES_COUNT =0;

	public String value;

	public abstract void setValue(String value);

	/**
	 * The component is typed Object, and the local field count is taken from the caller rather
	 * than fixed.
	 */
	public StringValueBinding2(View view, int localFieldCount, Object bindingComponent) {
		super(bindingComponent, view, localFieldCount);
	}
}
