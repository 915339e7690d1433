/*
 * Adapts the photo dialog's composable call to Function2: photoUrl, the dismiss callback and
 * changedFlags are captured at construction, and each invoke adds the Composer and an int passed
 * in by Compose, forwarding all five to invokeFeatureRoadPhotoDialog.
 */
package com.sysazo.local.bike.presentation.featureroad.compose;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FeatureRoadPhotoDialogContent implements Function2 {
    public final Function0 onDismiss;
    public final int changedFlags;
    public final String photoUrl;

    public FeatureRoadPhotoDialogContent(int i, String str, Function0 function0) {
        this.onDismiss = function0;
        this.changedFlags = i;
        this.photoUrl = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument arrives boxed and must be an Integer.
        int intValue = ((Integer) obj2).intValue();
        Function0 function0 = this.onDismiss;
        String str = this.photoUrl;
        return FeatureRoadPhotoDialogKt.invokeFeatureRoadPhotoDialog(str, function0, this.changedFlags, composer, intValue);
    }
}
