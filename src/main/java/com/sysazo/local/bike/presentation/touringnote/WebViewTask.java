/*
 * Defers one of two actions to a Runnable: loading a URL into a WebViewLayout, or opening a
 * shared-preferences file on a holder object. The constructor stores the pieces, and run casts
 * them according to action.
 */
package com.sysazo.local.bike.presentation.touringnote;

import android.content.Context;

import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

import og.v_2;

/* Runs one of two tasks, selected by action. */
public final class WebViewTask implements Runnable {
    /**
     * 0 selects the URL load; any other value falls to the default branch.
     */
    public final int action;
    public final Object target;
    public final Object argument;

    public WebViewTask(int action, Object target, Object argument) {
        this.action = action;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                TouringNoteWebViewFragment.loadUrlOnLayout((WebViewLayout) this.target, (String) this.argument);
                break;
            default:
                v_2 holder = (v_2) this.target;
                Context context = (Context) this.argument;
                // Open the shared preferences once a context is available
                if (holder.a == null && context != null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    holder.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                }
                break;
        }
    }
}
