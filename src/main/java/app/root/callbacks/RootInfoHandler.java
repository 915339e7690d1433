/*
 * Runs on each DayNightMode value: it refreshes the activity's palette from settings, then asks
 * the lazily obtained EventFlowHub to replay its last event; the mode value itself is never read.
 */
package app.root.callbacks;

import com.sysazo.local.bike.activity.root.RootActivity;

import app.events.EventFlowHub;
import map.traffic.DayNightMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RootInfoHandler implements Function1<DayNightMode, Unit> {

    public final RootActivity rootActivity;

    public RootInfoHandler(RootActivity rootActivity) {
        this.rootActivity = rootActivity;
    }

    @Override
    public Unit invoke(DayNightMode mode) {
        RootActivity.Companion companion = RootActivity.Companion;
        RootActivity act = rootActivity;
        act.updatePaletteFromSettings();
        ((EventFlowHub) act.sensorRefresherLazy.getValue()).replayLast();
        return Unit.INSTANCE;
    }
}
