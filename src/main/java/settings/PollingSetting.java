/*
 * Dynamic setting holding a polling interval in milliseconds, 300, and a count, 1, both copied by
 * the copy constructor.
 */
package settings;

import com.sysazo.libra.setting.AbsLibraDynamicSetting;

public final class PollingSetting extends AbsLibraDynamicSetting {

    public int intervalMs = 300;
    public int count = 1;

    public PollingSetting() {
        super();
    }

    public PollingSetting(PollingSetting that) {
        super(0);
        this.intervalMs = that.intervalMs;
        this.count = that.count;
    }

}
