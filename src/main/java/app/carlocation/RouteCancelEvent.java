/*
 * Ends guidance: once given a GuidanceState, calls its onFinish.
 */
package app.carlocation;

import app.guidance2.GuidanceState;

public final class RouteCancelEvent implements LibraStateManager.StateCallback {
	@Override
	public void onStateReady(GuidanceState state) {
		state.onFinish();
	}
}
