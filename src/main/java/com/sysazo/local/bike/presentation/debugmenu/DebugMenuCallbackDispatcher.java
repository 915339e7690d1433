package com.sysazo.local.bike.presentation.debugmenu;

import com.sysazo.local.bike.presentation.groupdrive.detail.GroupDriveDetailViewModel;
import com.sysazo.local.bike.usecase.RouteSpotUseCase;

import kotlin.jvm.functions.Function1;

import io.reactivex.CompletableEmitter;

public final class DebugMenuCallbackDispatcher implements Function1 {
    public final int classId;
    public final Object target;

    public DebugMenuCallbackDispatcher(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.classId;
        Object obj2 = this.target;
        // Id 0 needs a DebugMenuViewModel and a String. Id 1 needs a GroupDriveDetailViewModel and
        // a Throwable. Any other id casts target to CompletableEmitter. A mismatched pair throws
        // ClassCastException.
        switch (i) {
            case 0:
                return DebugMenuViewModel.onDebugStringSelected((DebugMenuViewModel) obj2, (String) obj);
            case 1:
                return GroupDriveDetailViewModel.onGroupActionError((GroupDriveDetailViewModel) obj2, (Throwable) obj);
            default:
                return RouteSpotUseCase.onRouteSpotError((CompletableEmitter) obj2, (Throwable) obj);
        }
    }
}
