package com.sysazo.local.bike.presentation.fenmetia.result.page.spot;

import com.sysazo.local.bike.usecase.MapSettingUseCase;

import io.reactivex.internal.operators.completable.CompletableCreate;

import io.reactivex.CompletableOnSubscribe;

/**
 * スポットフィルタークリックリスナー
 */
public final class SpotFilterClickListener implements FenmeTiaAreaFilterViewModel.FilterClickListener, CompletableOnSubscribe {
    /**
     * Holds either a MapSettingUseCase or a FenmeTiaResultSpotViewModel. Each callback casts to
     * only one type, so calling the other throws ClassCastException.
     */
    public final Object target;

    public SpotFilterClickListener(Object obj) {
        this.target = obj;
    }

    @Override // io.reactivex.CompletableOnSubscribe
    public void subscribe(io.reactivex.CompletableEmitter emitter) {
        MapSettingUseCase.runClearSettingsEmitter2((MapSettingUseCase) this.target, emitter);
    }

    @Override // FenmeTiaAreaFilterViewModel.FilterClickListener
    public void onClick() {
        FenmeTiaResultSpotViewModel.onAreaFilterClicked((FenmeTiaResultSpotViewModel) this.target);
    }
}
