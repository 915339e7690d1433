/*
 * Runnable that, when run, shows its stored tag string as a toast using the owning
 * HudBleConnection's context.
 */
package app.ble;

import app.util6.ToastUtils;

public final class SessionStopTask  implements Runnable {

    public final HudBleConnection owner;
    public final String tag;

    public SessionStopTask(HudBleConnection owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void run() {
        ToastUtils.showToast(this.owner.context, this.tag);
    }
}
