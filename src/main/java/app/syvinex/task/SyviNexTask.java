package app.syvinex.task;

import com.sysazo.local.bike.syvinex.SyviNexManager;

/**
 * Each run calls SyviNexManager.onDeleteComplete.
 */
public final class SyviNexTask implements dx.a_2 {
    @Override
    public final void run() {
        SyviNexManager.onDeleteComplete();
    }
}
