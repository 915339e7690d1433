/*
 * Exposes a result list and an included toolbar binding, and takes a PhoneNumberResultViewModel
 * through an abstract setter for the subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.presentation.phonenumbersearch.result.PhoneNumberResultViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PhoneNumberResultBinding extends ViewDataBinding {

    public final RecyclerView resultListView;
    public final ToolbarBinding contentBinding;

    public PhoneNumberResultViewModel viewModel;

    public PhoneNumberResultBinding(DataBindingComponent _bindingComponent, View _root, RecyclerView resultListView, ToolbarBinding contentBinding) {
        // Four local field slots are reserved for observables the subclass registers with
        // updateRegistration.
        super(_bindingComponent, _root, 4);


        this.resultListView = resultListView;
        this.contentBinding = contentBinding;
    }

    public abstract void setViewModel(PhoneNumberResultViewModel viewModel);

}
