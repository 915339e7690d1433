/*
 * Routes a one-argument Kotlin function call to one of two static handlers, chosen by the id set
 * at construction. It passes the held ViewModel and the argument, and returns the handler's
 * result.
 */
package com.sysazo.local.bike.presentation.debugmenu;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.data.groupdrive.GroupInfoResult;
import com.sysazo.local.bike.presentation.groupdrive.edit.GroupDriveEditViewModel;

import kotlin.jvm.functions.Function1;

public final class DebugMenuEditDispatcher implements Function1 {
    public final int classId;
    public final ViewModel target;

    public DebugMenuEditDispatcher(ViewModel viewModel, int i) {
        this.classId = i;
        this.target = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        ViewModel viewModel = this.target;
        // Id 0 expects a DebugMenuViewModel and an Integer, and every other id expects a
        // GroupDriveEditViewModel and a GroupInfoResult; a mismatched pair throws
        // ClassCastException.
        switch (i) {
            case 0:
                return DebugMenuViewModel.onIntValueChanged((DebugMenuViewModel) viewModel, (Integer) obj);
            default:
                return GroupDriveEditViewModel.onGroupInfoUpdated((GroupDriveEditViewModel) viewModel, (GroupInfoResult) obj);
        }
    }
}
