/*
 * Maps a provider type code to a navigation data source. When a listener exists, it dispatches a
 * text-field update carrying the enabled flag under the listener's callback lock.
 */
package com.sysazo.components.positioning2.location;

import carlocation.CallbackDispatcher;
import carlocation.HighwayNaviDataHolder;
import app.carlocation.LibraServiceBase;
import carlocation.TextFieldUpdate;

public final class ProviderStatusTask implements Runnable {
    public final PositioningHandler engine;
    public final int providerType;
    public final boolean enabled;

    public ProviderStatusTask(PositioningHandler engine, int providerType, boolean enabled) {
        this.engine = engine;
        this.providerType = providerType;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        LibraServiceBase libraService = this.engine.listener;
        if (libraService != null) {
            HighwayNaviDataHolder source;
            int i = this.providerType;
            // The switch uses the code minus one, so code 1 gives GPS and code 2 gives FUSED. Any
            // other code leaves source null and dispatches nothing.
            switch (i - 1) {
                case 0:
                    source = HighwayNaviDataHolder.GPS;
                    break;
                case 1:
                    source = HighwayNaviDataHolder.FUSED;
                    break;
                default:
                    source = null;
                    break;
            }
            if (source != null) {
                CallbackDispatcher.dispatch(libraService.callbacks.lock, new TextFieldUpdate(source, this.enabled));
            }
        }
    }
}
