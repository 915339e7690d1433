/*
 * Abstract base binding for an edit form that holds four text inputs, a save button and a toolbar
 * binding. It also has a view-model field whose setter subclasses implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;

public abstract class LanraZoEditBinding3 extends ViewDataBinding {
    public com.sysazo.local.bike.presentation.lanrazo.editspot.LanraZoEditViewModel viewModel;

    public final ToolbarBinding toolbarBinding;

    public final TextInputEditText nameInput;

    public final TextInputEditText addressInput;

    public final TextInputEditText memoInput;

    public final TextInputEditText phoneInput;

    public final TextButtonMainHighFilledView saveButton;

    /**
     * The toolbar binding comes last among the arguments even though its field is declared first.
     * The four inputs share one type, so a swapped pair still compiles.
     */
    public LanraZoEditBinding3(DataBindingComponent _bindingComponent, View _root, TextInputEditText nameInput,
                              TextInputEditText addressInput, TextInputEditText memoInput,
                              TextInputEditText phoneInput, TextButtonMainHighFilledView saveButton,
                              ToolbarBinding toolbarBinding) {
        // Seven local field slots are reserved for observables that subclasses may register.
        super(_bindingComponent, _root, 7);
        this.nameInput = nameInput;
        this.addressInput = addressInput;
        this.memoInput = memoInput;
        this.phoneInput = phoneInput;
        this.saveButton = saveButton;
        this.toolbarBinding = toolbarBinding;
    }

    public abstract void setViewModel(
            @Nullable com.sysazo.local.bike.presentation.lanrazo.editspot.LanraZoEditViewModel viewModel);
}
