/*
 * Runs one of two actions on a stored target, chosen by classId. For 0, the target is cast to
 * BikeEditViewModel and passed to BikeEditScreenKt.handleViewModelAction. For any other value, the
 * target is cast to AutoTrialScreen, b() is called on its car app handle if one is found, and Unit
 * is returned.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel;

import app.car.util.CarExtensionsKt;
import app.ui.overlay.AutoTrialScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BikeEditViewModelAction implements Function0 {

    public final int classId;
    public final Object target;

    /**
     * The target comes first and classId second, the reverse of the field order.
     */
    public BikeEditViewModelAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BikeEditScreenKt.handleViewModelAction((BikeEditViewModel) this.target);
            default:
                {
                    // No session cleanup happens on this path; a null handle makes the call a
                    // no-op that still returns Unit.
                    androidx.car.app.ScreenManager handle = CarExtensionsKt.findCarAppHandle((AutoTrialScreen) this.target);
                    if (handle != null) {
                        handle.b();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
