/*
 * Routes a one-argument Kotlin function call to one of two static handlers by the id fixed at
 * construction, and returns the handler's result.
 */
package com.sysazo.local.bike.presentation.debugmenu;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailViewModel;

import kotlin.jvm.functions.Function1;

public final class DebugMenuStringDialogAction implements Function1 {
    public final int classId;
    public final Object target;

    public DebugMenuStringDialogAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Object obj2 = this.target;
        // Id 0 treats the target as a String and the argument as a MaterialDialog.Builder, and
        // other ids need a GroupDriveDetailViewModel and a Throwable.
        switch (i) {
            case 0:
                return DebugMenuFragment.buildStringDialog((String) obj2, (MaterialDialog.Builder) obj);
            default:
                return GroupDriveDetailViewModel.onGroupDetailError((GroupDriveDetailViewModel) obj2, (Throwable) obj);
        }
    }
}
