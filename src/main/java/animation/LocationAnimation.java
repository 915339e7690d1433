/*
 * Moves a geographic location from one point to another and sends listener2 a newly created
 * location each frame.
 */
package animation;

import com.sysazo.components.common.location.NTGeoLocation;

public final class LocationAnimation extends Animation2 {
    public interface LocationListener2 {
        void onLocationUpdate(NTGeoLocation newLocation);
    }
    public NTGeoLocation from, to;
    public LocationListener2 listener2;

    @Override
    public final boolean apply(long elapsedTime) {
        NTGeoLocation to = this.to;
        NTGeoLocation from = this.from;

        NTGeoLocation cur = new NTGeoLocation();
        // At or past duration the result is exactly to; from and to must both be set before apply
        // runs.
        boolean finished = elapsedTime >= duration;
        if(finished) {
            cur.set(to);
        } else {
            double ratio = clock.ratio(elapsedTime, duration);
            // Latitude and longitude are blended separately and linearly in degrees, e.g. latitude
            // 35 to 36 at ratio 0.5 gives 35.5.
            double lat = from.getLatitude() + (to.getLatitude() - from.getLatitude()) * ratio;
            double lon = from.getLongitude() + (to.getLongitude() - from.getLongitude()) * ratio;
            cur.set(lat, lon);
        }

        if(listener2 != null) {
            listener2.onLocationUpdate(cur);
        }

        return finished;
    }
}
