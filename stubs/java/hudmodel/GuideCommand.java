// Stand-in for the helmet HUD device's navigation info 1 (a device, not rebuilt): turn-by-turn, lanes, speed limit and speed.
// The defaults are the "no value" sentinels of the interval message (20-bit distances, 0xFF lanes, speed 1023).
package hudmodel;

import navinfo.DistanceMeters;
import navinfo.LaneCount;
import navinfo.LaneFlags;
import navinfo.Speed;

public final class GuideCommand {
    public static final class Builder {
        public int serialNo;
        public int direction = 1;
        public DistanceMeters remainDistance = new DistanceMeters(0xFFFFF);
        public int nextDirection = 1;
        public DistanceMeters nextRemainDistance = new DistanceMeters(0xFFFFF);
        public LaneCount laneCount = new LaneCount(0xFF);
        public LaneFlags recommendedRoute = new LaneFlags(0);
        public Speed speedLimit = new Speed(0);
        public Speed speed = new Speed(1023);
    }

    public final Builder info;

    public GuideCommand(Builder builder) {
        this.info = builder;
    }

    public static Builder builder() {
        return new Builder();
    }
}
