/*
 * Exposes the views of the fragment_address_lower layout, including a nested header binding, and
 * two view models that concrete subclasses take through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.address.lower.AddressLowerViewModel;
import com.sysazo.local.bike.presentation.autocomplete.AddressAutocompleteViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.compose.FenmeTiaResultBoxView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AddressSearchResultBinding extends ViewDataBinding {

    /**
     * Inflates through DataBindingUtil, which returns the concrete binding registered for that
     * layout; with attachToRoot false the root only supplies layout parameters.
     */
    public static AddressSearchResultBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_address_lower, root, attachToRoot);
    }
    public static final int layoutId=0;
    /**
     * Binding of an included layout, so its views are reached through this object rather than as
     * direct fields here.
     */
    public final AddressAutocompleteBindingBase headerBinding;
    public final HorizontalScrollView scrollView;
    public final RecyclerView recyclerView;
    public final FenmeTiaResultBoxView resultBoxView;

    public AddressLowerViewModel lowerViewModel;
    public AddressAutocompleteViewModel autocompleteViewModel;

    public AddressSearchResultBinding(DataBindingComponent _bindingComponent, View _root, AddressAutocompleteBindingBase headerBinding, HorizontalScrollView scrollView, RecyclerView recyclerView, FenmeTiaResultBoxView resultBoxView) {
        // Reserves five local field slots, the number of observables a subclass can register with
        // updateRegistration.
        super(_bindingComponent, _root, 5);
        this.headerBinding = headerBinding;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.resultBoxView = resultBoxView;
    }

    public abstract void setLowerViewModel(AddressLowerViewModel lowerViewModel);
    public abstract void setAutocompleteViewModel(AddressAutocompleteViewModel autocompleteViewModel);
}
