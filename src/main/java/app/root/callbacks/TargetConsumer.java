/*
 * RxJava Consumer that passes every received value, uncast, to invoke on the
 * GuidancePositionUpdater given at construction, adapting that updater to a subscription.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

public final class TargetConsumer implements io.reactivex.functions.Consumer {

    public final GuidancePositionUpdater target;

    public TargetConsumer(GuidancePositionUpdater target) {
        this.target = target;
    }

    @Override
    public void accept(Object data) {
        RootActivity.Companion companion = RootActivity.Companion;
        target.invoke(data);
    }
}
