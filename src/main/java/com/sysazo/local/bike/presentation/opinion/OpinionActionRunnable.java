/*
 * Runnable that loads a URL set at construction into a target chosen by kind. Kind 0 sends it to a
 * WebViewLayout through OpinionWebViewFragment.loadUrlInLayout. Any other kind sends it to a
 * RouteSearchTopFragment through loadUrlOnFragment.
 */
package com.sysazo.local.bike.presentation.opinion;

import com.sysazo.local.bike.presentation.routesearch.top.RouteSearchTopFragment;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

public final class OpinionActionRunnable implements Runnable {
    /**
     * It decides how target is cast in run. A target of the wrong type throws ClassCastException
     * only when run executes.
     */
    public final int kind;
    public final Object target;
    public final String url;

    public OpinionActionRunnable(Object obj, int kind, String str) {
        this.kind = kind;
        this.target = obj;
        this.url = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                OpinionWebViewFragment.loadUrlInLayout((WebViewLayout)this.target, this.url);
                return;
            default:
                RouteSearchTopFragment.loadUrlOnFragment((RouteSearchTopFragment)this.target, this.url);
                return;
        }
    }
}
