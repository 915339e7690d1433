/*
 * Starter setting without fields; the int constructor ignores its value and calls super(0).
 */
package settings;

import com.sysazo.libra.setting.AbsLibraStarterSetting;

public final class DefaultStarterSetting extends AbsLibraStarterSetting {

    // 空のコンストラクタ
    public DefaultStarterSetting() {
        super();
    }

    public DefaultStarterSetting(int ignored) {
        super(0);
    }

}
