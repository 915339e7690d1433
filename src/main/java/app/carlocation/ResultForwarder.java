/*
 * Keeps a list and, when the state callback reports a GuidanceState as ready, passes that list to
 * its onGuidanceInfoList.
 */
package app.carlocation;

import androidx.annotation.NonNull;

import app.guidance2.GuidanceState;

import java.util.ArrayList;

public final class ResultForwarder implements LibraStateManager.StateCallback {
    public final ArrayList items;

    @Override
    public final void onStateReady(@NonNull GuidanceState state) {
        state.onGuidanceInfoList(items);
    }

    public ResultForwarder(ArrayList items) {
        this.items = items;
    }
}
