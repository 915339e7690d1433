package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * item_address: an address row of the autocomplete list; the layout binds nothing that any class reads.
 */
public final class AutocompleteItemBinding2 extends RootOnlyBinding {

    public AutocompleteItemBinding2(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
