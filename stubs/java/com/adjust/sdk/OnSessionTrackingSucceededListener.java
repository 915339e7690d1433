// Stand-in for the Adjust SDK v4: callback for a tracking result.
package com.adjust.sdk;

public interface OnSessionTrackingSucceededListener {
    void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess result);
}
