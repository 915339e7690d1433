// Stand-in for the helmet HUD device's state model (a device, not rebuilt): battery status and send availability, built from a Builder.
package hudmodel;

import hudstatus.BatteryStatus;
import hudstatus.SendAvailability;

public final class HlHudStateModel {
    public static final class Builder {
        public BatteryStatus batteryStatus = new BatteryStatus(0);
        public SendAvailability sendAvailability = new SendAvailability(0);
    }

    public final Builder state;

    public HlHudStateModel(Builder builder) {
        this.state = builder;
    }

    public static Builder builder() {
        return new Builder();
    }

    public int getBatteryLevel() {
        return state.batteryStatus.level;
    }
}
