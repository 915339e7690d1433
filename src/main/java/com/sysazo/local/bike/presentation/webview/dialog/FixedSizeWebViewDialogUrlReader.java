/*
 * Reads the fixed-size dialog's URL from a Bundle under a fixed key, as a Serializable typed
 * String.
 */
package com.sysazo.local.bike.presentation.webview.dialog;

import android.os.Bundle;

import java.io.Serializable;

public final class FixedSizeWebViewDialogUrlReader {
    public static Serializable getFixedSizeWebViewUrl(Bundle bundle) {
        return bundle.getSerializable("bundle_key_dialog_fixed_size_web_view_url", String.class);
    }
}
