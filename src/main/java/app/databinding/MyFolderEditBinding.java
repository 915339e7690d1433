/*
 * Abstract binding base that exposes an action button, two text input fields and an included
 * toolbar, plus the view model a subclass binds through setViewModel. The 10 passed to super sets
 * the number of observable slots that subclasses can register under local field ids.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.sysazo.local.bike.compose.driveuicomponent.TextButtonMainHighFilledView;
import com.sysazo.local.bike.presentation.lanrazo.editfolder.MyFolderEditViewModel;

public abstract class MyFolderEditBinding extends androidx.databinding.ViewDataBinding {

    public MyFolderEditViewModel viewModel;

    public final TextButtonMainHighFilledView actionButton;

    public final TextInputEditText firstInput;

    public final TextInputEditText secondInput;

    public final ToolbarBinding toolbar;

    public MyFolderEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View parent, TextButtonMainHighFilledView actionButton, TextInputEditText firstInput, TextInputEditText secondInput, ToolbarBinding toolbar) {
        super(bindingComponent, parent, 10);
        this.actionButton = actionButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(MyFolderEditViewModel viewModel);

}
