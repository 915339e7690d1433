/*
 * RxJava Consumer that forwards every received value, uncast and unchanged, to invoke on the
 * ViaPointSkipHandler given at construction.
 */
package app.root.callbacks;

import app.di2.ViaPointSkipHandler;

public final class ForwardingConsumer implements io.reactivex.functions.Consumer {

    public final ViaPointSkipHandler forwarder;

    public ForwardingConsumer(ViaPointSkipHandler forwarder) {
        this.forwarder = forwarder;
    }

    @Override
    public void accept(Object data) {
        forwarder.invoke(data);
    }
}
