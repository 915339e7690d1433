/*
 * A Function0 holding one untyped target and an int variant. Variant 0 casts the target to
 * MyRouteViewModel and calls ChildMyRouteScreenKt.onShareDismiss, while any other value casts it
 * to RootActivity and returns DriveCarAppService.Companion.start for it.
 */
package com.sysazo.local.bike.presentation.myroute.compose;

import com.sysazo.auto.DriveCarAppService;
import com.sysazo.local.bike.activity.root.RootActivity;
import com.sysazo.local.bike.presentation.myroute.MyRouteViewModel;

import kotlin.jvm.functions.Function0;

public final class ShareDismissOrCarAppStart implements Function0 {

    // Selects which of the shared lambda bodies this instance runs.
    public final int variant;
    /**
     * Must be a MyRouteViewModel for variant 0 and a RootActivity otherwise. A mismatch throws
     * ClassCastException when invoked, not when constructed.
     */
    public final Object newRaidDriverRouteId;

    public ShareDismissOrCarAppStart(Object obj, int i) {
        this.variant = i;
        this.newRaidDriverRouteId = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return ChildMyRouteScreenKt.onShareDismiss((MyRouteViewModel) this.newRaidDriverRouteId);
            default:
                // Reached by every nonzero variant, such as 1 or -1.
                return DriveCarAppService.Companion.start((RootActivity) this.newRaidDriverRouteId);
        }
    }
}
