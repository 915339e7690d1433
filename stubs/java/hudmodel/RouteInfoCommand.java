// Stand-in for the helmet HUD device's navigation info 2 (a device, not rebuilt): via and destination distance and arrival, traffic.
// The defaults are the "no value" sentinels of the counter message (24-bit distances, 63:63 times, traffic distance 16383).
package hudmodel;

import navinfo.DistanceMeters;
import navinfo.TimeOfDay;
import navinfo.TrafficInfo;

public final class RouteInfoCommand {
    public static final class Builder {
        public int serialNo;
        public DistanceMeters routeRemainDistance = new DistanceMeters(0xFFFFFF);
        public TimeOfDay arrivalTime = new TimeOfDay();
        public DistanceMeters destDistance = new DistanceMeters(0xFFFFFF);
        public TimeOfDay destArrival = new TimeOfDay();
        public int trafficFlag;
        public TrafficInfo trafficInfo = new TrafficInfo(0);
        public DistanceMeters trafficRemainDistance = new DistanceMeters(16383);
    }

    public final Builder info;

    public RouteInfoCommand(Builder builder) {
        this.info = builder;
    }

    public static Builder builder() {
        return new Builder();
    }
}
