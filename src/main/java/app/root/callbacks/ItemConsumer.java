package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

/**
 * Passes each item unchanged to NavigationGuidanceUpdater; the item is not cast here.
 */
public final class ItemConsumer implements io.reactivex.functions.Consumer {

    public final NavigationGuidanceUpdater handler;

    public ItemConsumer(NavigationGuidanceUpdater handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Object item) {
        RootActivity.Companion companion = RootActivity.Companion;
        handler.invoke(item);
    }
}
