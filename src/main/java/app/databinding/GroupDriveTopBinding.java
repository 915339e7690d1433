/*
 * Base for the group drive top screen that holds a button, a text input layout with its edit text,
 * a nested ToolbarBinding and the GroupDriveTopViewModel variable. setViewModel is abstract, so
 * the subclass stores mViewModel and drives the views; getViewModel returns whatever it stored,
 * which is null until set.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sysazo.local.bike.presentation.groupdrive.top.GroupDriveTopViewModel;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Passes 4 as the local field count; every other subclass of ViewDataBinding shown here passes 0 or forwards
 * its own argument.
 */
public abstract class GroupDriveTopBinding extends ViewDataBinding {

    public final MaterialButton button;

    public final TextInputLayout inputLayout;

    public final TextInputEditText input;

    public GroupDriveTopViewModel mViewModel;

    /**
     * Nested binding passed in through the constructor, so its views can be reached from this
     * binding.
     */
    public final ToolbarBinding stateHolder;

    public GroupDriveTopBinding(DataBindingComponent _bindingComponent, View _root, MaterialButton button, TextInputLayout inputLayout, TextInputEditText input, ToolbarBinding stateHolder) {
        super(_bindingComponent, _root, 4);
        this.button = button;
        this.inputLayout = inputLayout;
        this.input = input;
        this.stateHolder = stateHolder;
    }

    public abstract void setViewModel(GroupDriveTopViewModel viewModel);

    public GroupDriveTopViewModel getViewModel() {
        return mViewModel;
    }
}
