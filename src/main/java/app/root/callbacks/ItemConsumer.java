/*
 * RxJava Consumer adapter used as a subscription callback; a non-null value of any type other than
 * Unit fails the cast with ClassCastException before the handler runs.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

/**
 * Passes each item, cast to Unit, to NavigationGuidanceUpdater.
 */
public final class ItemConsumer implements io.reactivex.functions.Consumer {

    public final NavigationGuidanceUpdater handler;

    public ItemConsumer(NavigationGuidanceUpdater handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Object item) {
        RootActivity.Companion companion = RootActivity.Companion;
        handler.invoke((kotlin.Unit) item);
    }
}
