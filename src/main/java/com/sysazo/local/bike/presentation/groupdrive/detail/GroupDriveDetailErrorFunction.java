/*
 * Routes an error to one of two static handlers, each receiving the captured target and the
 * Throwable.
 */
package com.sysazo.local.bike.presentation.groupdrive.detail;

import com.sysazo.local.bike.usecase.RouteSpotUseCase;

import kotlin.jvm.functions.Function1;

import io.reactivex.CompletableEmitter;

// Shared error callback; branch selects which target method handles the throwable.
final
public class GroupDriveDetailErrorFunction implements Function1 {
    public final int branch;
    public final Object target;

    public GroupDriveDetailErrorFunction(Object object, int branch) {
        this.branch = branch;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        // Branch 0 casts the target to GroupDriveDetailViewModel; every other value treats it as a
        // CompletableEmitter for onInsertViaSaveError, so a mismatched target fails with
        // ClassCastException.
        switch (this.branch) {
            case 0: {
                return GroupDriveDetailViewModel.onSearchGroupDetailError((GroupDriveDetailViewModel) this.target, (Throwable) object);
            }
        }
        return RouteSpotUseCase.onInsertViaSaveError((CompletableEmitter) this.target, (Throwable) object);
    }
}
