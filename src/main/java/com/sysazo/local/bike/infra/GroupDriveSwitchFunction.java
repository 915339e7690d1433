/*
 * Wraps one of two static callbacks as a Kotlin Function1, picked by kind at construction. Kind 0
 * forwards a Throwable with a GroupDriveRepository target.
 */
package com.sysazo.local.bike.infra;

import com.sysazo.local.bike.data.groupdrive.GroupInfoResult;
import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailViewModel;

import kotlin.jvm.functions.Function1;

public final class GroupDriveSwitchFunction implements Function1 {
    // Selects which callback invoke dispatches to.
    public final int kind;
    public final Object target;

    public GroupDriveSwitchFunction(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return GroupDriveRepository.onSearchCurrentGroupInfoError((GroupDriveRepository) this.target, (Throwable) obj);
            default:
                // Every non-zero kind reaches this branch, so the target must be a
                // GroupDriveDetailViewModel and the argument a GroupInfoResult.
                return GroupDriveDetailViewModel.onExtendGroupLimitResult((GroupDriveDetailViewModel) this.target, (GroupInfoResult) obj);
        }
    }
}
