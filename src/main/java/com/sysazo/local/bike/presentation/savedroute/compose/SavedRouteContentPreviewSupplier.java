/*
 * A no-argument callback whose invoke forwards to
 * SavedRouteScreenKt$SavedRouteContentPreview$1.onPreviewBackClick and returns its result.
 */
package com.sysazo.local.bike.presentation.savedroute.compose;

import kotlin.jvm.functions.Function0;

public final class SavedRouteContentPreviewSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return SavedRouteScreenKt$SavedRouteContentPreview$1.onPreviewBackClick();
    }
}
