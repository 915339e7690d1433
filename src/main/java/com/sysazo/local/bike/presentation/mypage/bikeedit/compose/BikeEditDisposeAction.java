/*
 * Runs one of two teardown actions, chosen by classId, on a stored target. For 0, the target is
 * cast to BikeEditViewModel and passed to BikeEditScreenKt.handleDisposeAction. For any other
 * value, the target is treated as an AutoTrialScreen: its session job is cancelled and cleared,
 * b() is called on the screen's car app handle when one exists, and Unit is returned.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel;

import app.car.util.CarExtensionsKt;
import app.ui.overlay.AutoTrialScreen;
import app.ui.overlay.AutoTrialSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import jobs.Cancellable;

public final class BikeEditDisposeAction implements Function0 {

    public final int classId;
    public final Object target;

    /**
     * The target comes first and classId second, the reverse of the field order.
     */
    public BikeEditDisposeAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BikeEditScreenKt.handleDisposeAction((BikeEditViewModel) this.target);
            default:
                {
                    // If the target is not an AutoTrialScreen, this cast throws ClassCastException
                    // before any cleanup runs.
                    AutoTrialScreen screen = (AutoTrialScreen) this.target;
                    // Cancel the session's running job before releasing the car handle
                    AutoTrialSession session = screen.session;
                    if (session != null) {
                        Cancellable job = session.job;
                        if (job != null) {
                            job.cancel(null);
                        }
                        // The job is cleared even when it was already null, so a later invoke
                        // finds nothing left to cancel.
                        session.job = null;
                    }
                    androidx.car.app.ScreenManager handle = CarExtensionsKt.findCarAppHandle(screen);
                    // findCarAppHandle can return null, and then only the session cleanup above
                    // takes effect.
                    if (handle != null) {
                        handle.b();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
