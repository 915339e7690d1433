/*
 * Dynamic setting for map options: four flags, all false by default, and two radii, 300 and 200.
 * The copy constructor copies all six fields from the source.
 */
package settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class MapOptionsSetting extends AbsLibraDynamicSetting {

    public boolean useCache = false;
    public boolean useGps = false;
    public boolean useCompass = false;
    public boolean useTraffic = false;
    public int nearRadius = 300;
    public int farRadius = 200;

    // 空のコンストラクタ
    public MapOptionsSetting() {
        super();
    }

    public MapOptionsSetting(MapOptionsSetting that) {
        super(0);
        this.useCache = that.useCache;
        this.useGps = that.useGps;
        this.useCompass = that.useCompass;
        this.useTraffic = that.useTraffic;
        this.nearRadius = that.nearRadius;
        this.farRadius = that.farRadius;
    }

}
