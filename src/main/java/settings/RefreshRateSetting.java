/*
 * Dynamic setting holding a minimum and maximum range, 50 and 100 by default, copied by the copy
 * constructor.
 */
package settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class RefreshRateSetting extends AbsLibraDynamicSetting {

    public int minRange = 50;
    public int maxRange = 100;

    public RefreshRateSetting() {
        super();
    }

    public RefreshRateSetting(RefreshRateSetting that) {
        super(0);
        this.minRange = that.minRange;
        this.maxRange = that.maxRange;
    }
    
}
