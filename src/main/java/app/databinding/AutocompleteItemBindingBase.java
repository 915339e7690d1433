/*
 * Abstract binding for one autocomplete row, built from the item_word layout by inflate through
 * DataBindingUtil. It holds a click callback and a text, and a subclass implements both setters to
 * push them into the row's views.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter;

public abstract class AutocompleteItemBindingBase extends androidx.databinding.ViewDataBinding {

    /** Inflates item_word.xml, whose generated binding is this class. */
    public static AutocompleteItemBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_word, root, attachToRoot);
    }

    public static final int DEFAULT_MODE = 0;
    public AutocompleteListAdapter.AutocompleteItemClickCallback itemClickCallback;
    public String text;

    public abstract void setItemClickCallback(AutocompleteListAdapter.AutocompleteItemClickCallback autocompleteItemClickCallback);

    public abstract void setText(String text);

    /**
     * The parameters arrive as view, count, component, but the superclass expects component, view,
     * count, so the order is rearranged here. localFieldCount sets how many observed-field slots
     * the base class reserves.
     */
    public AutocompleteItemBindingBase(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }
}
