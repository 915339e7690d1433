/*
 * Serves either as a MaterialDialog single-choice list callback or as an RxJava SingleOnSubscribe.
 * As a list callback it forwards to SettingMapFragment.Q0 when the target is a SettingMapFragment,
 * and as a SingleOnSubscribe it passes the emitter to TravelInfoRepository.d when the target is a
 * TravelInfoRepository. Calling the method that does not match the target's type throws
 * ClassCastException.
 */
package com.sysazo.local.bike.infra;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sysazo.local.bike.presentation.setting.map.SettingMapFragment;

// Shared callback: each interface method casts the held target to the type it expects.
public final class TravelInfoDialogHandler
implements io.reactivex.SingleOnSubscribe,
MaterialDialog.ListCallbackSingleChoice {
    public final Object target;

    public TravelInfoDialogHandler(Object object) {
        this.target = object;
    }

    @Override
    public boolean onSelection(MaterialDialog materialDialog, View view, int n, CharSequence charSequence) {
        return SettingMapFragment.Q0((SettingMapFragment)this.target, materialDialog, view, n, charSequence);
    }

    @Override
    public void subscribe(io.reactivex.SingleEmitter emitterSink) {
        TravelInfoRepository.d((TravelInfoRepository)this.target, emitterSink);
    }
}
