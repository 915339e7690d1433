/*
 * Abstract binding for an address results page that holds a list view and the current view model,
 * leaving the setter to the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.fenmetia.result.page.address.FenmeTiaResultAddressViewModel;

public abstract class FenmeTiaResultAddressBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public FenmeTiaResultAddressViewModel viewModel;

    public FenmeTiaResultAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull RecyclerView recyclerView) {
        // Declares two local fields under which subclasses can register observables.
        super(bindingComponent, root, 2);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable FenmeTiaResultAddressViewModel ViewModel);
}
