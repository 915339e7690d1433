/*
 * Forwards a cancellation to NTOnlineRoadImpassableLoader.cancelMainRequest, passing the stored
 * loader and main request parameter.
 */
package com.sysazo.components.map3.options.access.loader.online.roadimpassable;

import com.sysazo.components.map3.options.access.loader.common.value.roadimpassable.request.NTRoadImpassableMainRequestParam;

import request.CancelCallbacks;

public final class RoadImpassableCancelCallback implements CancelCallbacks.CancelListener {

    /**
     * The fields are cast only inside onCancel, so a wrong type surfaces as a ClassCastException
     * at cancel time, not at construction.
     */
    public final Object owner;
    public final Object arg;

    public RoadImpassableCancelCallback(Object obj, Object obj2) {
        this.owner = obj;
        this.arg = obj2;
    }

    @Override // cancellation.CancelCallbacks.CancelListener
    public void onCancel() {
        NTOnlineRoadImpassableLoader.cancelMainRequest((NTOnlineRoadImpassableLoader) this.owner, (NTRoadImpassableMainRequestParam) this.arg);
    }
}
