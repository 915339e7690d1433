/*
 * Routes one callback argument to one of three handlers chosen by kind, casting the stored target
 * and the argument to the types that handler needs.
 */
package com.sysazo.local.bike.presentation.groupdrive.top;

import com.sysazo.local.bike.usecase.TrafficMapUseCase;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.map.ui2.MapDirectionViewModel;

// Shared callback; kind selects which target handles the value.
public final class GroupDriveTopCallback implements Function1 {
    public final int kind;
    public final Object target;

    public GroupDriveTopCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object throwable) {
        // Kind 0 needs a GroupDriveTopViewModel target and a Throwable argument, and kind 1 a
        // TrafficMapUseCase and a List; a mismatch throws ClassCastException. Any other kind needs
        // a MapDirectionViewModel target, ignores the argument and returns Unit.
        switch (this.kind) {
            case 0:
                return GroupDriveTopViewModel.createGroupError((GroupDriveTopViewModel) this.target, (Throwable) throwable);
            case 1:
                return TrafficMapUseCase.realTimeVicsInfoFromStates((TrafficMapUseCase) this.target, (List) throwable);
            default:
                ((MapDirectionViewModel) this.target).compassIconRes.o((Object) null);
                return Unit.INSTANCE;
        }
    }
}
