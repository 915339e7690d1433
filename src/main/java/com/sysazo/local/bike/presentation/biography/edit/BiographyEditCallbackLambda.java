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

    public BiographyEditCallbackLambda(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((BiographyEditFragment) this.owner).getItem$bike();
            default:
                // Hide the free word box tutorial once and remember that it was shown, then forward
                // the click (the box's view model does both; its listener may be null).
                ((FollowHighwayNaviComponents) this.owner).getFenmeTiaBox().onClickFenmeTiaBox();
                return Unit.INSTANCE;
        }
    }
}
