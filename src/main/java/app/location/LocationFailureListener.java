/*
 * Reacts to a failed fused location request by telling the position pipeline that it finished and
 * then stopping the fused provider.
 */
package app.location;

import com.google.android.gms.tasks.OnFailureListener;
import com.sysazo.components.positioning2.location.SensorDataProvider;

public final class LocationFailureListener implements OnFailureListener {
    public final FusedLocationProvider owner;

    public LocationFailureListener(FusedLocationProvider provider) {
        this.owner = provider;
    }

    @Override
    public void onFailure(Exception e) {
        FusedLocationProvider provider = this.owner;
        // When the provider is already stopped, its sink is null and the failure is ignored.
        if (provider.sink != null) {
            SensorDataProvider spp = ((PositionSource.ProviderLocationListener) provider.sink).owner.listener;
            if (spp != null) {
                spp.listener.onFinished();
            }
            this.owner.stop();
        }
    }
}
