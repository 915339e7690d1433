/*
 * Abstract binding for the group drive join dialog layout that holds the dialog's view model in a
 * public field. Subclasses implement setViewModel. getViewModel only returns whatever that field
 * holds, so it is null until something assigns it.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.groupdrive.dialog.join.GroupDriveJoinDialogViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class GroupDriveJoinDialogBinding extends ViewDataBinding {

    public GroupDriveJoinDialogViewModel joinDialogViewModel;

    /**
     * bindingComponent is typed Object here, unlike the DataBindingComponent that most sibling bindings take.
     */
    public GroupDriveJoinDialogBinding(View view, int localFieldCount, Object bindingComponent) {
        super(bindingComponent, view, localFieldCount);
    }

    /**
     * This inflates with no parent and attachToRoot false, so the caller must place the returned
     * binding's root in a dialog or container itself.
     */
    public static GroupDriveJoinDialogBinding inflate(android.view.LayoutInflater inflater) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.sysazo.local.bike.R.layout.group_drive_join_dialog, null, false);
    }

    public abstract void setViewModel(GroupDriveJoinDialogViewModel groupDriveJoinDialogViewModel);

    public GroupDriveJoinDialogViewModel getViewModel() {
        return joinDialogViewModel;
    }
}
