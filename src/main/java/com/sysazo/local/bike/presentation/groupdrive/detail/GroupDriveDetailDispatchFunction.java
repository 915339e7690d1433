/*
 * Adapts two unrelated callbacks to Kotlin's one-argument function type. The target is captured
 * when the object is built, and each call passes it with the incoming argument to a static
 * handler.
 */
package com.sysazo.local.bike.presentation.groupdrive.detail;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.usecase.RouteSpotUseCase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import io.reactivex.CompletableEmitter;

// Shared callback; branch selects which target method receives the argument.
final
public class GroupDriveDetailDispatchFunction implements Function1 {
    public final int branch;
    public final Object target;

    public GroupDriveDetailDispatchFunction(Object object, int branch) {
        this.branch = branch;
        this.target = object;
    }

    @Override
    public final Object invoke(Object object) {
        // Branch 0 pairs a Function0 target with a MaterialDialog.Builder argument. Any other
        // value pairs a CompletableEmitter with a Throwable, and a mismatched pairing fails with
        // ClassCastException.
        switch (this.branch) {
            case 0: {
                return GroupDriveDetailFragment.onDialogAction((Function0) this.target, (MaterialDialog.Builder) object);
            }
        }
        return RouteSpotUseCase.onInsertViaRemoveError((CompletableEmitter) this.target, (Throwable) object);
    }
}
