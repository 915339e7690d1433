/*
 * Abstract data binding for an address autocomplete layout. It exposes the result RecyclerView and
 * holds the AddressAutocompleteViewModel that subclasses store through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.autocomplete.AddressAutocompleteViewModel;

public abstract class AddressAutocompleteBindingBase extends androidx.databinding.ViewDataBinding {
    public AddressAutocompleteViewModel mAutocompleteViewModel;

    public AddressAutocompleteBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root
        , RecyclerView resultList
    ) {
        // Passes 1 as the local field count, so subclasses get one slot for an observed field.
        super(bindingComponent, root, 1);
        this.resultList = resultList;
    }

    public final RecyclerView resultList;

    public abstract void setViewModel(AddressAutocompleteViewModel vm);
}
