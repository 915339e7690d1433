/*
 * Factory whose get returns the result of GaugeManager.b() on each call.
 */
package perf;

import com.google.firebase.perf.session.gauges.GaugeManager;

import factories.Factory;

public final class GaugeManagerSecondaryProvider implements Factory {

    @Override
    public final Object get() {
        return GaugeManager.b();
    }
}
