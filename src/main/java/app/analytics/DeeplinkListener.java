/*
 * Registers with the Adjust SDK as a single listener for event tracking results, session tracking
 * results and deep link responses. The four tracking callbacks have empty bodies, so tracking
 * results are dropped. Only launchReceivedDeeplink does anything: it passes a non-null Uri to the
 * optional callback.
 */
package app.analytics;

import android.net.Uri;

import com.adjust.sdk.AdjustEventFailure;
import com.adjust.sdk.AdjustEventSuccess;
import com.adjust.sdk.AdjustSessionFailure;
import com.adjust.sdk.AdjustSessionSuccess;
import com.adjust.sdk.OnDeeplinkResponseListener;
import com.adjust.sdk.OnEventTrackingFailedListener;
import com.adjust.sdk.OnEventTrackingSucceededListener;
import com.adjust.sdk.OnSessionTrackingFailedListener;
import com.adjust.sdk.OnSessionTrackingSucceededListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

public final class DeeplinkListener implements OnEventTrackingSucceededListener,
        OnEventTrackingFailedListener, OnSessionTrackingSucceededListener,
        OnSessionTrackingFailedListener, OnDeeplinkResponseListener {

    @Nullable
    public final Function1<Uri, Unit> callback;

    /**
     * The cast only narrows the generic wildcard. A null callback is allowed, and then received
     * links are not passed on.
     */
    public DeeplinkListener(@Nullable Function1<? super Uri, Unit> callback) {
        this.callback = (Function1<Uri, Unit>) callback;
    }

    @Override
    public void onFinishedSessionTrackingFailed(@Nullable AdjustSessionFailure adjustSessionFailure) {
    }

    @Override
    public void onFinishedSessionTrackingSucceeded(@Nullable AdjustSessionSuccess adjustSessionSuccess) {
    }

    @Override
    public void onFinishedEventTrackingFailed(@Nullable AdjustEventFailure adjustEventFailure) {
    }

    @Override
    public void onFinishedEventTrackingSucceeded(@Nullable AdjustEventSuccess adjustEventSuccess) {
    }

    @Override
    public boolean launchReceivedDeeplink(@Nullable Uri it) {
        // Both checks are needed: a null Uri is never passed on, and with no callback nothing is
        // invoked.
        if (it != null && this.callback != null) {
            this.callback.invoke(it);
        }

        // Returns true in every case, including a null Uri or a missing callback; under the Adjust
        // contract this lets the SDK open the link itself as well.
        return true;
    }
}
