/*
 * Abstract data-binding holder for an address search screen. The static inflate builds it from the
 * fragment_address_search_top layout, and the constructor keeps the search box, result box and
 * result list views. Two bindable view model fields are written through abstract setters, which a
 * concrete subclass must implement, and are read back through plain getters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.address.searchtop.AddressSearchTopViewModel;
import com.sysazo.local.bike.presentation.autocomplete.AddressAutocompleteViewModel;
import com.sysazo.local.bike.presentation.fenmetia.result.compose.FenmeTiaResultBoxView;

public abstract class AddressSearchBinding extends ViewDataBinding {

    public static AddressSearchBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate returns the binding generated for that layout, typed at this
        // call site as this class.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.fragment_address_search_top, root, attachToRoot);
    }

    @NonNull
    public final AddressAutocompleteBindingBase searchBox;

    @NonNull
    public final FenmeTiaResultBoxView resultBox;

    @NonNull
    public final RecyclerView resultList;

    @Bindable
    public AddressSearchTopViewModel mSearchTopViewModel;

    @Bindable
    public AddressAutocompleteViewModel mAutocompleteViewModel;

    public AddressSearchBinding(final DataBindingComponent _bindingComponent, final View _root,
                                final AddressAutocompleteBindingBase searchBox,
                                final FenmeTiaResultBoxView resultBox,
                                final RecyclerView resultList) {
        // The 2 given to the ViewDataBinding constructor is the number of local observable slots a
        // subclass can register for change callbacks.
        super(_bindingComponent, _root, 2);
        this.searchBox = searchBox;
        this.resultBox = resultBox;
        this.resultList = resultList;
    }

    public abstract void setSearchTopViewModel(@Nullable AddressSearchTopViewModel viewModel);

    /**
     * Both getters return the fields as they stand, and these hold null until a value is assigned.
     */
    public AddressSearchTopViewModel getSearchTopViewModel() {
        return mSearchTopViewModel;
    }

    public abstract void setAutocompleteViewModel(@Nullable AddressAutocompleteViewModel viewModel);

    public AddressAutocompleteViewModel getAutocompleteViewModel() {
        return mAutocompleteViewModel;
    }
}
