/*
 * Guidance step contract: isApplicable matches events, tryExecute runs the step, and
 * prepareCallback posts a listener callback.
 */
package app.navi.action;

import com.sysazo.libra.core.LibraContext;

import app.guidance2.GuidanceEvent;

public interface GuidanceStep {
    boolean tryExecute(LibraContext context);

    boolean isApplicable(GuidanceEvent event);

    void prepareCallback(LibraContext context);
}
