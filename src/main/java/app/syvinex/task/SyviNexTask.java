/*
 * Stateless RxJava Action; since it holds no fields, one instance can be shared by any number of
 * subscriptions.
 */
package app.syvinex.task;

import com.sysazo.local.bike.syvinex.SyviNexManager;

/**
 * Each run calls SyviNexManager.onDeleteComplete.
 */
public final class SyviNexTask implements io.reactivex.functions.Action {
    @Override
    public final void run() {
        SyviNexManager.onDeleteComplete();
    }
}
