/*
 * Declares the data binding holder for one autocomplete address row. It keeps the row's address
 * TextView and two nullable variables, the address item and a click callback, whose abstract
 * setters a concrete subclass implements. The static inflate call returns an instance through
 * DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.data.autocomplete.AutocompleteAddressItem;
import com.sysazo.local.bike.presentation.autocomplete.adapter.AutocompleteListAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AutocompleteAddressBinding extends ViewDataBinding {

    /** Inflates item_address.xml, whose generated binding is this class. */
    public static AutocompleteAddressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.item_address, root, attachToRoot);
    }

    @NonNull
    public final TextView addressText;

    @Nullable
    public AutocompleteAddressItem address;

    @Nullable
    public AutocompleteListAdapter.AutocompleteItemClickCallback itemClickCallback;

    public AutocompleteAddressBinding(
            DataBindingComponent _bindingComponent,
            View _root,
            TextView addressText
    ) {
        // The 0 passed to ViewDataBinding is the count of observable local fields, so this binding
        // reserves no slots for watching its variables.
        super(_bindingComponent, _root, 0);
        this.addressText = addressText;
    }

    public abstract void setAddress(AutocompleteAddressItem address);

    public abstract void setItemClickCallback(AutocompleteListAdapter.AutocompleteItemClickCallback itemClickCallback);
}
