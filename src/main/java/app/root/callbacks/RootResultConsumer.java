/*
 * RxJava Consumer that casts each item to kotlin.Unit and hands it to RootEventHandler.invoke; any
 * other item type throws ClassCastException.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class RootResultConsumer implements io.reactivex.functions.Consumer {
    public final RootEventHandler handler;

    public RootResultConsumer(RootEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object obj) {
        RootActivity.Companion unused = RootActivity.Companion;
        handler.invoke((kotlin.Unit) obj);
    }
}
