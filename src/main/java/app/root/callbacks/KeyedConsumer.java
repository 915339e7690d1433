/*
 * RxJava Consumer that passes each received value, uncast, to invoke on the stored
 * MyDataErrorHandler, so that handler can be used as a subscription callback.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class KeyedConsumer implements io.reactivex.functions.Consumer {

    public final MyDataErrorHandler delegate;

    public KeyedConsumer(MyDataErrorHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object error) {
        RootActivity.Companion companion = RootActivity.Companion;
        delegate.invoke(error);
    }
}
