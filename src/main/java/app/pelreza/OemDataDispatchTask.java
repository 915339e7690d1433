/*
 * Runnable that hands one received OEM data packet to the callback held weakly by the feature. If
 * that callback has been collected or cleared, the packet is dropped with a warning.
 */
package app.pelreza;

import com.bosch.myspin.serversdk.utils.Logger;

/**
 * Task for dispatching received OEM data to the registered callback.
 */
public final class OemDataDispatchTask implements Runnable {

    public final FeatureCourseSwitchConsumer feature;
    public final int key;
    public final byte[] data;

    public OemDataDispatchTask(FeatureCourseSwitchConsumer feature, int key, byte[] data) {
        this.feature = feature;
        this.key = key;
        this.data = data;
    }

    @Override
    public void run() {
        // The referent may already be gone by the time the posted task runs. The cast requires it
        // to be an OemDataCallback.
        final OemDataCallback consumer = (OemDataCallback) feature.callbackRef.get();
        if (consumer != null) {
            // Only the key and the size are logged, and data must be non-null here.
            FeatureCourseSwitchConsumer.log("onOemDataReceived with key=" + key + " with data size=" + data.length);
            consumer.onEvent();
        } else {
            Logger.warning(Logger.LogCategory.OemData, "OemDataFeature/" + "onOemDataReceived called and posted, but the read-channel is already closed, packet will be dropped");
        }
    }
}
