/*
 * RxJava Consumer that hands each item, unchanged and uncast, to TrafficMapSapaCallback.invoke,
 * ignoring any value it reads beforehand.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootViewModel;
import com.sysazo.local.bike.presentation.trafficmap.sapa.TrafficMapSapaCallback;

public final class TrafficMapSapaConsumer implements io.reactivex.functions.Consumer {
    public final TrafficMapSapaCallback callback;

    public TrafficMapSapaConsumer(TrafficMapSapaCallback trafficMapSapaCallback) {
        this.callback = trafficMapSapaCallback;
    }

    @Override
    public final void accept(Object obj) {
        int i = RootViewModel.INITIAL_VALUE;
        callback.invoke(obj);
    }
}
