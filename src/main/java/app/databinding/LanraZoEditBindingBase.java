/*
 * Holds the text input layout, its edit field and the view model for an edit-spot binding;
 * subclasses implement setViewModel, and the getter returns whatever they stored in mViewModel.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sysazo.local.bike.presentation.lanrazo.editspot.LanraZoEditViewModel;

public abstract class LanraZoEditBindingBase extends androidx.databinding.ViewDataBinding {

    public LanraZoEditViewModel mViewModel;
    public final TextInputLayout layout;
    public final TextInputEditText text;

    public LanraZoEditBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, TextInputLayout layout, TextInputEditText text) {
        // Reserves two observable local-field slots for subclasses.
        super(bindingComponent, root, 2);
        this.layout = layout;
        this.text = text;
    }

    public abstract void setViewModel(LanraZoEditViewModel viewModel);

    public LanraZoEditViewModel getViewModel() {
        return mViewModel;
    }
}
