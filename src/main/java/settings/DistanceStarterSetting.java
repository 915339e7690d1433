/*
 * Starter setting holding a single distance, 1000 by default, which the copy constructor takes
 * over from the source.
 */
package settings;

import com.sysazo.libra.setting.AbsLibraStarterSetting;

public final class DistanceStarterSetting extends AbsLibraStarterSetting {
    
    public int distance = 1000;

    // 空のコンストラクタ
    public DistanceStarterSetting() {
        super();
    }

    public DistanceStarterSetting(DistanceStarterSetting that) {
        super(0);
        this.distance = that.distance;
    }

}
