/*
 * Builds a JsonApiRequest whose URL comes from UrlBuilder for fWUpdateInfoGet with null as the
 * second argument, delivering the result to the listener.
 */
package com.sysazo.ui.fragment.settings.shoei.update;

import android.content.Context;

import com.sysazo.net.request.JsonApiRequest;
import com.sysazo.net.request.UrlBuilder;

/**
 * ファームウェアバージョン取得のリクエストファイル
 */
public class UpdateDataVersionGetRequest extends JsonApiRequest {
    public UpdateDataVersionGetRequest(Context context, ResponseListener listener) {
        super(context, 0, UrlBuilder.buildUrl("fWUpdateInfoGet", null), listener);
    }
}
