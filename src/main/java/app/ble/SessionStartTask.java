/*
 * Runnable that, when run, shows its stored tag string as a toast using the owning BleSession's
 * context.
 */
package app.ble;

import app.util6.ToastUtils;

public final class SessionStartTask implements Runnable {
    public final BleSession owner;
    public final String tag;

    public SessionStartTask(BleSession owner, String tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public final void run() {
        ToastUtils.showToast(this.owner.context, this.tag);
    }
}
