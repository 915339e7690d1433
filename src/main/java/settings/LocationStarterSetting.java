/*
 * Starter setting for location feedback: vibration, sound, voice guide and auto-route flags, a
 * default location and a distance in metres. The copy constructor copies every field.
 */
package settings;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.libra.setting.AbsLibraStarterSetting;

public final class LocationStarterSetting extends AbsLibraStarterSetting {

    public boolean vibrate = true;
    public boolean sound = true;
    public boolean voiceGuide = true;
    public boolean autoRoute = false;
    /**
     * Final, so the copy constructor overwrites its coordinates with set instead of replacing the
     * object, and every instance keeps its own location.
     */
    public final NTGeoLocation defaultLocation = new NTGeoLocation(35.677795555556, 139.770115);
    public int distanceM = 1000;

    // 空のコンストラクタ
    public LocationStarterSetting() {
        super();
    }

    public LocationStarterSetting(LocationStarterSetting that) {
        super(0);
        this.vibrate = that.vibrate;
        this.sound = that.sound;
        this.voiceGuide = that.voiceGuide;
        this.autoRoute = that.autoRoute;
        this.defaultLocation.set(that.defaultLocation);
        this.distanceM = that.distanceM;
    }

}
