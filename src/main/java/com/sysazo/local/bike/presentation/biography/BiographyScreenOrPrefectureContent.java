/*
 * Kotlin Function2 that casts its two arguments to a Composer and an Integer $changed value and
 * picks a preview by variant: 0 calls BiographyScreenKt.showScreenPreview, and any other value
 * calls TouringRoadPrefectureScreenKt.previewTouringRoadPrefectureScreen, both with resId.
 */
package com.sysazo.local.bike.presentation.biography;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.presentation.touringroad.prefecture.compose.TouringRoadPrefectureScreenKt;

import kotlin.jvm.functions.Function2;

public final class BiographyScreenOrPrefectureContent implements Function2 {
    public final int variant;
    public final int resId;


    /**
     * Takes resId before variant, the reverse of the field order, so positional callers must pass
     * resId first.
     */
    public BiographyScreenOrPrefectureContent(
            int resId,
            int variant
            ) {
        this.variant = variant;
        this.resId = resId;
    }


    @Override
    public final Object invoke(final Object $composer, final Object $changed) {
        int variant = this.variant;
        Composer composer = (Composer) $composer;
        int changed = (Integer) $changed;

        // 모드 기준 분기 실행
        switch (variant) {
            case 0:
                return BiographyScreenKt.showScreenPreview(this.resId, composer, changed);
            default:
                return TouringRoadPrefectureScreenKt.previewTouringRoadPrefectureScreen(this.resId, composer, changed);
        }
    }
}
