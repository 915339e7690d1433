/*
 * Starter setting with no fields; the int constructor discards its argument and calls super(0).
 */
package settings;

import com.sysazo.libra.setting.AbsLibraStarterSetting;

public final class BaseStarterSetting extends AbsLibraStarterSetting {

    // 空のコンストラクタ
    public BaseStarterSetting() {
        super();
    }

    public BaseStarterSetting(int ignored) {
        super(0);
    }
    
}
