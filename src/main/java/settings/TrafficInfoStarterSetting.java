/*
 * Starter setting for traffic information: a timeout in seconds, an enabled flag, a set of traffic
 * source types, a realtime flag, an offset and a priority schedule. The copy constructor copies
 * every field.
 */
package settings;

import app.routesearch.CarPriorityListParam;
import app.routesearch.PriorityParam;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

import java.util.EnumSet;

public final class TrafficInfoStarterSetting extends AbsLibraStarterSetting {

    public int timeoutSec = 60;
    public boolean enabled = false;
    public EnumSet<TrafficInfoType> trafficSources = EnumSet.noneOf(TrafficInfoType.class);
    public boolean useRealtime = true;
    public int offset = 0;
    public PriorityParam schedule = CarPriorityListParam.of(0, 2, 1);

    // 空のコンストラクタ
    public TrafficInfoStarterSetting() {
        super();
    }

    public TrafficInfoStarterSetting(TrafficInfoStarterSetting that) {
        super(0);
        this.timeoutSec = that.timeoutSec;
        this.enabled = that.enabled;
        // The EnumSet is shared, not duplicated, so adding a source to the copy also changes the
        // original.
        this.trafficSources = that.trafficSources;
        this.useRealtime = that.useRealtime;
        this.offset = that.offset;
        // The schedule is duplicated through copy(), so it is not shared the way trafficSources
        // is.
        this.schedule = that.schedule.copy();
    }

    /** 渋滞情報種別 */
    public enum TrafficInfoType {
        /**
         * Each type owns one distinct bit, so types combine into one mask; VICS_REAL with
         * VICS_PREDICTION gives 1 | 4 = 5.
         */
        VICS_REAL(1 << 0),
        PROBE_REAL(1 << 1),
        VICS_PREDICTION(1 << 2),
        PROBE_PREDICTION(1 << 3);

        /** 設定値 */
        public final int bit;

        TrafficInfoType(int bit) {
            this.bit = bit;
        }
    }

}
