/*
 * State callback that tells the current guidance state, through onRouteSelected, which stored road
 * type was chosen.
 */
package app.carlocation;

import app.guidance2.GuidanceState;

public final class TargetStateListener implements LibraStateManager.StateCallback {
    public final RoadType target;

    public TargetStateListener(RoadType roadType) {
        this.target = roadType;
    }

    @Override
    public final void onStateReady(GuidanceState guidanceState) {
        guidanceState.onRouteSelected(this.target);
    }
}
