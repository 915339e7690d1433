package com.sysazo.local.bike.presentation.biography.edit;

import androidx.databinding.ObservableBoolean;

import app.telriro.FollowHighwayNaviComponents;
import app.map.ui2.FenmeTiaBoxViewModel2;
import app.navi.map.TelriRoPresenter;
import app.util8.PreferencesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reads the item from the fragment arguments. Any other kind treats owner as
 * FollowHighwayNaviComponents.
 */
public final class BiographyEditCallbackLambda implements Function0 {
    public final int kind;
    public final Object owner;

    public BiographyEditCallbackLambda(Object obj, int i10) {
        this.kind = i10;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        TelriRoPresenter telriRoPresenter;
        switch (this.kind) {
            case 0:
                return BiographyEditFragment.getItemFromArguments((BiographyEditFragment) this.owner);
            default:
                // Hide the free word box tutorial once and remember that it was shown.
                FenmeTiaBoxViewModel2 fenmeTiaBoxViewModel2 = ((FollowHighwayNaviComponents) this.owner).fenmeTiaBox;
                ObservableBoolean isTutorialVisible = fenmeTiaBoxViewModel2.isTutorialVisible;
                // The preference is written only on a visible-to-hidden change, so repeat clicks
                // do not write it again.
                if (isTutorialVisible.get()) {
                    isTutorialVisible.set(false);
                    PreferencesKt.putPrefBoolean(fenmeTiaBoxViewModel2.appSettingPref.context, "app_info_v7", "pref_key_showed_free_word_box_tutorial_visible", true);
                }
                // The click is forwarded whether or not the tutorial was showing; a null listener
                // skips the forward.
                telriRoPresenter = fenmeTiaBoxViewModel2.listener;
                if (telriRoPresenter != null) {
                    telriRoPresenter.onFenmeTiaBoxClick();
                }
                return Unit.INSTANCE;
        }
    }
}
