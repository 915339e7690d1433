/*
 * State callback that, once the current guidance state is ready, posts a RouteIndexNotifier built
 * from the stored road type and code to that state's driver callback, then marks the state's
 * context as not started.
 */
package app.carlocation;

import app.guidance2.GuidanceState;
import app.guidance2.RouteIndexNotifier;
import logging.ErrorLog;

import com.sysazo.libra.core.LibraContext;

import java.util.Objects;

public final class CodedStateListener implements LibraStateManager.StateCallback {
    public final int code;
    public final RoadType target;

    public CodedStateListener(RoadType target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void onStateReady(GuidanceState guidanceState) {
        Objects.toString(guidanceState.stateType);
        RoadType target = this.target;
        Objects.toString(target);
        ErrorLog logger = ErrorLog.INSTANCE;
        LibraContext context = guidanceState.context;
        context.postDriverCallback(new RouteIndexNotifier(target, this.code));
        context.setStarted(false);
    }
}
