/*
 * Abstract binding for the group drive edit screen. It holds a content layout, a footer layout, a
 * text input, a title, a button and an included toolbar binding, plus a GroupDriveEditViewModel
 * that a subclass binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveEditViewModel;

public abstract class GroupDriveEditBindingBase extends androidx.databinding.ViewDataBinding {

    public final MaterialButton button;
    /**
     * Binding of the included toolbar layout; the toolbar's views are reached through this object
     * rather than as plain views.
     */
    public final ToolbarBinding childBinding;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout footerLayout;
    public final TextInputLayout inputLayout;
    public final TextView titleText;
    public GroupDriveEditViewModel viewModel;

    public GroupDriveEditBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View view, MaterialButton materialButton, ConstraintLayout constraintLayout, TextView textView, ConstraintLayout constraintLayout2, TextInputLayout textInputLayout, ToolbarBinding toolbarBinding3) {
        // Reserves nine slots for observables that a subclass can register through
        // updateRegistration.
        super(bindingComponent, view, 9);
        this.button = materialButton;
        this.contentLayout = constraintLayout;
        this.titleText = textView;
        this.footerLayout = constraintLayout2;
        this.inputLayout = textInputLayout;
        this.childBinding = toolbarBinding3;
    }

    public abstract void setViewModel(GroupDriveEditViewModel groupDriveEditViewModel);
}
