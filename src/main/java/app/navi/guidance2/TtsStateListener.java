/*
 * On a successful synthesis, sets the DepStGatewayHasTTS flag to true on the route's native
 * guidance result; failures are ignored.
 */
package app.navi.guidance2;

import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.RouteResultStore;
import com.sysazo.components.texttospeech.NTTtsParameter;
import com.sysazo.components.texttospeech.SynthesisListener;

public final class TtsStateListener implements SynthesisListener {
    public final RouteResultStore route;

    public TtsStateListener(RouteResultStore route) {
        this.route = route;
    }

    @Override
    public final void onSuccess(NTTtsParameter param) {
        RouteResultStore route = this.route;
        final NTNvGuidanceResult guid = route.guidanceResult;
        // Skips when the route has no guidance result or acquire() fails, so release() runs only
        // after a successful acquire.
        if (guid == null || !guid.acquire()) {
            return;
        }
        guid.ndkNvGuidanceResultSetDepStGatewayHasTTS(guid.nativePointer, true);
        guid.release();
    }

    @Override
    public final void onFailure(SynthesisListener.SynthesisFailure failure) {

    }
}
