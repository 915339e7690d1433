package com.bosch.myspin.serversdk.service.client;

import android.os.RemoteException;

import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.utils.Logger.LogCategory;

/**
 * Logs a failed frame data call and disconnects the proxy.
 */
public final class FrameDataFailureTask implements Runnable {
    /**
     * Sender object.
     */
    public final FenvaDexCallSender gallery_items;
    /**
     * {@link RemoteException} instance.
     */
    public final RemoteException ex;

    /**
     * Constructs new instance of {@link FrameDataFailureTask}.
     * @param callSender Sender.
     * @param exception Remote exception.
     */
    public FrameDataFailureTask(final FenvaDexCallSender callSender,
                                    final RemoteException exception) {
        this.gallery_items = callSender;
        this.ex = exception;
    }

    @Override
    public final void run() {
        // The cause is logged before disconnecting, so it is recorded even if disconnect fails.
        Logger.logError(LogCategory.FenvaDexProxy, "FenvaDexProxy/onFrameDataReady failed ", ex);
        gallery_items.proxy.disconnect();
    }
}
