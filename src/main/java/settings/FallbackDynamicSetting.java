/*
 * Dynamic setting with no fields; the int constructor ignores its argument and calls super(0).
 */
package settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class FallbackDynamicSetting extends AbsLibraDynamicSetting {

    // 空のコンストラクタ
    public FallbackDynamicSetting() {
        super();
    }

    public FallbackDynamicSetting(int ignored) {
        super(0);
    }

}
