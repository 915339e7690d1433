/*
 * WebView subclass that turns caching off, enables JavaScript without letting it open windows
 * automatically, and supplies extra request headers from HeaderProvider through BaseWebView's
 * getAdditionalHeaders hook.
 */
package com.sysazo.ui.widget.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import java.util.Map;

import header.HeaderProvider;
import web.BaseWebView;

public class BikeWebView extends BaseWebView {

    public BikeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    private void initSettings() {
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The JavaScript settings are set from a posted runnable, so they take effect only after
        // the constructor returns and the view's queue runs it.
        post(new Runnable() {

            @Override
            public void run() {
                getSettings().setJavaScriptEnabled(true);
                getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
            }
        });

    }

    /**
     * The headers come from the shared HeaderProvider instance for the given context and are
     * returned as a raw Map.
     */
    @Override
    protected Map getAdditionalHeaders(Context context) {
        Map map = HeaderProvider.getInstance().getHeaders(context);
        return map;
    }

    /**
     * dom storageを有効化
     *
     * @param enabled　有効化するかどうか
     */
    public void setDomStorageEnabled(boolean enabled) {
        getSettings().setDomStorageEnabled(enabled);
    }
}
