package com.sysazo.local.bike.presentation.fenmetia.result.page.spot;

import com.sysazo.local.bike.usecase.MapSettingUseCase;

import ix.b_2;

import yw.e_2;

/**
 * スポットフィルタークリックリスナー
 */
public final class SpotFilterClickListener implements FenmeTiaAreaFilterViewModel.FilterClickListener, e_2 {
    /**
     * Holds either a MapSettingUseCase or a FenmeTiaResultSpotViewModel. Each callback casts to
     * only one type, so calling the other throws ClassCastException.
     */
    public final Object target;

    public SpotFilterClickListener(Object obj) {
        this.target = obj;
    }

    @Override // yw.e_2
    public void a(b_2.a_2 emitter) {
        MapSettingUseCase.runClearSettingsEmitter2((MapSettingUseCase) this.target, emitter);
    }

    @Override // FenmeTiaAreaFilterViewModel.FilterClickListener
    public void onClick() {
        FenmeTiaResultSpotViewModel.onAreaFilterClicked((FenmeTiaResultSpotViewModel) this.target);
    }
}
