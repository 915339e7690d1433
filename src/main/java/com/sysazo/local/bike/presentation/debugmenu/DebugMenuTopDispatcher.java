/*
 * Routes a one-argument Kotlin function call to one of two static handlers picked by the id given
 * at construction, passing the held ViewModel and the argument.
 */
package com.sysazo.local.bike.presentation.debugmenu;

import androidx.lifecycle.ViewModel;

import com.sysazo.local.bike.data.groupdrive.GroupInfoResult;
import com.sysazo.local.bike.presentation.groupdrive.top.GroupDriveTopViewModel;

import kotlin.jvm.functions.Function1;

public final class DebugMenuTopDispatcher implements Function1 {
    public final int classId;
    public final ViewModel target;

    public DebugMenuTopDispatcher(ViewModel viewModel, int i) {
        this.classId = i;
        this.target = viewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        ViewModel viewModel = this.target;
        // Id 0 passes an Integer to DebugMenuViewModel, and any other id passes a GroupInfoResult
        // to GroupDriveTopViewModel; a mismatched target or argument type throws
        // ClassCastException.
        switch (i) {
            case 0:
                return DebugMenuViewModel.onIntValueSelected((DebugMenuViewModel) viewModel, (Integer) obj);
            default:
                return GroupDriveTopViewModel.onCreateGroupSuccess((GroupDriveTopViewModel) viewModel, (GroupInfoResult) obj);
        }
    }
}
