/*
 * Calls one of two functions on a stored target, chosen by classId. For 0, the target is cast to
 * BikeEditViewModel and passed to BikeEditScreenKt.handleWebViewAction. For any other value, the
 * target is cast to WebViewLayout and passed to WebViewLayout.findCurrentUrl.
 */
package com.sysazo.local.bike.presentation.mypage.bikeedit.compose;

import com.sysazo.local.bike.presentation.mypage.bikeedit.BikeEditViewModel;
import com.sysazo.local.bike.presentation.webview.layout.WebViewLayout;

import kotlin.jvm.functions.Function0;

public final class BikeEditWebViewAction implements Function0 {

    public final int classId;
    public final Object target;

    /**
     * The target comes first and classId second; its type must match the branch classId selects.
     */
    public BikeEditWebViewAction(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return BikeEditScreenKt.handleWebViewAction((BikeEditViewModel) this.target);
            default:
                return WebViewLayout.findCurrentUrl((WebViewLayout) this.target);
        }
    }
}
