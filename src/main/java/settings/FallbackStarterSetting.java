/*
 * Starter setting with no fields of its own; the int constructor throws its argument away and
 * calls super(0).
 */
package settings;

import com.sysazo.libra.setting.AbsLibraStarterSetting;

public final class FallbackStarterSetting extends AbsLibraStarterSetting {

    // 空のコンストラクタ
    public FallbackStarterSetting() {
        super();
    }

    public FallbackStarterSetting(int ignored) {
        super(0);
    }

}
