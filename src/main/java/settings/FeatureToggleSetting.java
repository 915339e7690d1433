/*
 * Dynamic setting carrying one enabled flag, true by default, which the copy constructor takes
 * from the source.
 */
package settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class FeatureToggleSetting extends AbsLibraDynamicSetting {

    public boolean enabled = true;

    // 空のコンストラクタ
    public FeatureToggleSetting() {
        super();
    }

    public FeatureToggleSetting(FeatureToggleSetting that) {
        super(0);
        this.enabled = that.enabled;
    }

}
