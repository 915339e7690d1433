/*
 * Abstract binding for a dialog layout with a title TextView and an action view, plus a view model
 * variable set through the abstract setter. The constructor reserves one observed-field slot, so
 * one observable can be watched by slot.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.sysazo.local.bike.presentation.groupdrive.dialog.create.GroupDriveGroupCreatedDialogViewModel;

public abstract class GroupDriveCreatedBinding extends ViewDataBinding {

    public GroupDriveGroupCreatedDialogViewModel viewModel;
    public final TextView titleText;
    public final android.view.View actionView;

    public GroupDriveCreatedBinding(DataBindingComponent bindingComponent, View root, TextView titleText, View actionView) {
        super(bindingComponent, root, 1);
        this.titleText = titleText;
        this.actionView = actionView;
    }

    public abstract void setViewModel(GroupDriveGroupCreatedDialogViewModel viewModel);

}
