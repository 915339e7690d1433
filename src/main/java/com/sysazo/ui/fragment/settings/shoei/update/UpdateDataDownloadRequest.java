/*
 * Builds an ApiRequest whose URL is baseUrl and urlPath joined directly, so any separating slash
 * must already be part of one of them.
 */
package com.sysazo.ui.fragment.settings.shoei.update;

import android.content.Context;

import com.sysazo.net.request.ApiRequest;

public class UpdateDataDownloadRequest extends ApiRequest {

    public UpdateDataDownloadRequest(Context context, String baseUrl, String urlPath, ResponseListener listener) {
        super(context, 0, baseUrl + urlPath, listener);
    }

}
