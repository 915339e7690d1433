/*
 * RxJava Consumer that passes each received value unchanged to invoke on the stored
 * CloseNearbyViaHandler, adapting that handler to a subscription callback.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class ConsumerDelegate implements io.reactivex.functions.Consumer {

    public final CloseNearbyViaHandler delegate;

    public ConsumerDelegate(CloseNearbyViaHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object data) {
        RootActivity.Companion companion = RootActivity.Companion;
        delegate.invoke(data);
    }
}
