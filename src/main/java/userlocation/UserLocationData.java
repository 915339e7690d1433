package userlocation;

import com.sysazo.components.common.location.NTGeoLocation;

/**
 * One position of the rider's own-location icon on the car map: where it is, which way it
 * points and how accurate the fix is. An unset accuracy stays {@link #NO_ACCURACY}, so a
 * "not known" value never reaches the map as a radius.
 */
public final class UserLocationData {

    public static final float NO_ACCURACY = -1f;

    private final NTGeoLocation location;
    private final float bearing;
    private final float accuracy;

    private UserLocationData(Builder builder) {
        this.location = builder.location;
        this.bearing = builder.bearing;
        this.accuracy = builder.accuracy;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Null until a location is set; a data built with no location places nothing.
     */
    public NTGeoLocation getLocation() {
        return location;
    }

    public float getBearing() {
        return bearing;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public static final class Builder {
        private NTGeoLocation location;
        private float bearing;
        private float accuracy = NO_ACCURACY;

        public Builder setLocation(NTGeoLocation location) {
            // Copied, so later changes to the caller's location do not move the icon.
            this.location = location == null ? null : new NTGeoLocation(location);
            return this;
        }

        public Builder setBearing(float bearing) {
            this.bearing = bearing;
            return this;
        }

        public Builder setAccuracy(float accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public UserLocationData build() {
            return new UserLocationData(this);
        }
    }
}
