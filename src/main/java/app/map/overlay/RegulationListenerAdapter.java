/*
 * Passes loaded defined-regulation data from the map to the listener that the RegulationLayer
 * currently holds. The listener is looked up on every call, and nothing happens when it is null.
 */
package app.map.overlay;

import app.map.MapCameraController.RegulationCallback;
import app.map.listener.DefinedRegulationListener;

import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationData;

public final class RegulationListenerAdapter implements RegulationCallback {
    public final RegulationLayer layer;

    public RegulationListenerAdapter(RegulationLayer regulationLayer) {
        this.layer = regulationLayer;
    }

    @Override
    public final void onRegulationLoaded(NTDefinedRegulationData data) {
        // Calls getCallBack each time, so the current listener receives the data, not one captured
        // when this adapter was built.
        DefinedRegulationListener listener = this.layer.getCallBack();
        if (listener != null) {
            listener.onRegulationReceived(data);
        }
    }
}
