/*
 * Wraps one of two deferred tasks in a Runnable, chosen by kind, with target and argument whose
 * expected types depend on that kind.
 */
package com.sysazo.local.bike.presentation.userlocaiton.store;

import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

import executor.ReportingExecutor;

public final class StoreTaskRunner implements Runnable {
    public final Object argument;
    public final int kind;
    public final Object target;

    public StoreTaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // kind 0 loads a URL into the layout; any other kind runs the task and reports failures to the worker's owner
        switch (this.kind) {
            case 0:
                UserLocationStoreFragment.loadLayoutUrl((WebViewLayout) this.target, (String) this.argument);
                break;
            default:
                // For any kind other than 0, argument must be a ReportingExecutor.Worker and
                // target a Runnable, or these casts throw ClassCastException.
                ReportingExecutor.Worker worker = (ReportingExecutor.Worker) this.argument;
                Runnable runnable = (Runnable) this.target;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    worker.owner.reportFailure(e);
                    // Rethrowing after the report lets the exception still reach whatever runs
                    // this Runnable.
                    throw e;
                }
        }
    }
}
