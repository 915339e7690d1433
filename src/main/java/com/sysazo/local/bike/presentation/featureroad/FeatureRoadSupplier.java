/*
 * Wraps one of two no-argument calls as a Kotlin Function0 keyed by lambdaId: id 0 passes target
 * as a FeatureRoadMapViewModel to logPhotoMarkerTap, any other id passes it as a
 * FixedSizeWebViewDialog to resolveUrl, returning that call's result.
 */
package com.sysazo.local.bike.presentation.featureroad;

import com.sysazo.local.bike.presentation.webview.dialog.FixedSizeWebViewDialog;

import kotlin.jvm.functions.Function0;

public final class FeatureRoadSupplier implements Function0 {
    public final int lambdaId;
    public final Object target;

    public FeatureRoadSupplier(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.lambdaId) {
            case 0:
                return FeatureRoadMapViewModel.logPhotoMarkerTap((FeatureRoadMapViewModel) this.target);
            default:
                return FixedSizeWebViewDialog.resolveUrl((FixedSizeWebViewDialog) this.target);
        }
    }
}
