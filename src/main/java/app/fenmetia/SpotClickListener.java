/*
 * Car-app click handler that passes its Spot to j() on the owner view model's mutableResults and
 * then logs a select-content analytics event tagged "AndroidAuto".
 */
package app.fenmetia;

import androidx.car.app.model.OnClickListener;

import com.sysazo.local.bike.data.Spot;

import app.analytics.AnalyticsLogger;

public final class SpotClickListener implements OnClickListener {
    public final FenmeTiaResultViewModel2 owner;
    public final Spot spot;

    public SpotClickListener(FenmeTiaResultViewModel2 owner, Spot spot) {
        this.owner = owner;
        this.spot = spot;
    }

    @Override
    public final void onClick() {
        Spot selected = spot;
        owner.mutableResults.j(selected);
        AnalyticsLogger.logSelectContent("AndroidAuto", "FW\u7d50\u679c\u9078\u629e");
    }
}
