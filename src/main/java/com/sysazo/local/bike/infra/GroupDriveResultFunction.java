/*
 * Wraps one of two static callbacks as a Kotlin Function1, chosen once at construction by kind.
 * Kind 0 treats the argument as a Throwable and forwards it with a GroupDriveRepository target.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.groupdrive.GroupInfoResult;
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailViewModel;

import kotlin.jvm.functions.Function1;

public final class GroupDriveResultFunction implements Function1 {
    // Selects which callback invoke dispatches to.
    public final int kind;
    public final Object target;

    public GroupDriveResultFunction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GroupDriveRepository.onRestoreGroupDriveError((GroupDriveRepository) this.target, (Throwable) obj);
            default:
                // Any kind other than 0, such as 1 or 7, lands here and needs a
                // GroupDriveDetailViewModel target and a GroupInfoResult argument.
                return GroupDriveDetailViewModel.onSearchGroupDetailResult((GroupDriveDetailViewModel) this.target, (GroupInfoResult) obj);
        }
    }
}
