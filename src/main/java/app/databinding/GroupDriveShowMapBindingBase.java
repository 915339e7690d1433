/*
 * Abstract binding that holds a GroupDriveShowMapViewModel for subclasses to set through
 * setViewModel, with the local field count chosen by each subclass constructor.
 */
package app.databinding;

import android.view.View;

import com.sysazo.local.bike.presentation.groupdrive.map.GroupDriveShowMapViewModel;

public abstract class GroupDriveShowMapBindingBase extends androidx.databinding.ViewDataBinding {
    public GroupDriveShowMapViewModel mShowMapViewModel;

    public GroupDriveShowMapBindingBase(View root, int localFieldCount, Object bindingComponent
        ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(GroupDriveShowMapViewModel vm);
}
