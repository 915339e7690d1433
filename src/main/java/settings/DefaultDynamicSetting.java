/*
 * Dynamic setting without fields; its copy constructor reads nothing from the source and calls
 * super(0).
 */
package settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class DefaultDynamicSetting extends AbsLibraDynamicSetting {

    // 空のコンストラクタ
    public DefaultDynamicSetting() {
        super();
    }

    public DefaultDynamicSetting(DefaultDynamicSetting that) {
        super(0);
    }

}
