/*
 * Starter setting holding a millisecond timeout, default 300, and a limit, default -1. The copy
 * constructor copies both values.
 */
package settings;

import com.sysazo.libra.setting.AbsLibraStarterSetting;

public final class TimeoutStarterSetting extends AbsLibraStarterSetting {

    public int timeoutMs = 300;
    public int limit = -1;

    // 空のコンストラクタ
    public TimeoutStarterSetting() {
        super();
    }

    public TimeoutStarterSetting(TimeoutStarterSetting that) {
        super(0);
        this.timeoutMs = that.timeoutMs;
        this.limit = that.limit;
    }
    
}
