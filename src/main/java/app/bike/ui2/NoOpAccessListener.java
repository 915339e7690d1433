/*
 * Map access-request listener that ignores both success and failure for every request type.
 */
package app.bike.ui2;

import com.sysazo.components.map3.options.access.NTOnAccessRequestListener;

public final class NoOpAccessListener implements NTOnAccessRequestListener {
    @Override
    public final void onAccessFailure(NTOnAccessRequestListener.NTMapRequestType requestType) {
    }

    @Override
    public final void onAccessSuccess(NTOnAccessRequestListener.NTMapRequestType requestType) {
    }
}
