package com.bosch.myspin.serversdk.service.client;

import com.bosch.myspin.serversdk.FenvaDexConnection;
import com.bosch.myspin.serversdk.utils.Logger;
import com.bosch.myspin.serversdk.utils.Logger.LogCategory;

/**
 * Dispatches a phone call state change of the head unit.
 */
public final class PhoneCallStateTask implements Runnable {
    /**
     * Owner service client stub.
     */
    public final ServiceClientStub owner;
    /**
     * Phone call state.
     */
    public final int phoneCallState;

    /**
     * Constructs new instance of {@link PhoneCallStateTask} type.
     * @param bindingOwner Owner service stub.
     * @param phoneState Phone state.
     */
    public PhoneCallStateTask(final ServiceClientStub bindingOwner, final int phoneState) {
        this.owner = bindingOwner;
        this.phoneCallState = phoneState;
    }

    @Override
    public final void run() {
        Logger.logDebug(LogCategory.FenvaDexProxy, "FenvaDexProxy/dispatchOnPhoneCallStateChanged phoneCallState=" + phoneCallState);
        final int state = phoneCallState;
        // This locks on the feature object, so the logging is serialized with other code
        // synchronized on it; the state is only logged, and no listener is called.
        synchronized (((FenvaDexConnection) owner.proxy.serviceClientListener).features.getHeadUnitPhoneCallStateFeature()) {
            Logger.logDebug(LogCategory.PhoneCall,
                    "HeadUnitPhoneCallStateFeature/dispatchPhoneCallState, with state: " + state);
            Logger.logDebug(LogCategory.PhoneCall,
                    "HeadUnitPhoneCallStateFeature/dispatchPhoneCallState, no listener set, ignore");
        }
    }
}
