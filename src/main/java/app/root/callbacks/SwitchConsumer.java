/*
 * RxJava Consumer that serves two kinds of subscription with one class, choosing its behaviour
 * from the kind given at construction; the target must match that kind, or the cast throws
 * ClassCastException.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

import map.traffic.DayNightMode;
import mapping.ValueMapper;
import model.SourceData;
import state.LatestValueHolder;

public final class SwitchConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public final Object target;

    /**
     * The constructor takes the target first and the kind second; with kind 0 the target must be a
     * RootInfoHandler, and with any other kind it must be a LatestValueHolder.
     */
    public SwitchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object data) {
        // Kind 0 forwards to a RootInfoHandler; every other kind stores the mapped value in a holder.
        switch (kind) {
            case 0: {
                RootInfoHandler handler = (RootInfoHandler) target;
                RootActivity.Companion companion = RootActivity.Companion;
                handler.invoke((DayNightMode) data);
                return;
            }
            default: {
                LatestValueHolder holder = (LatestValueHolder) target;
                // Each value overwrites the holder's previous one, so the holder keeps only the
                // latest mapped result.
                holder.value = ValueMapper.map((SourceData) data);
                return;
            }
        }
    }
}
