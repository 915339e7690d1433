package app.navi;

import androidx.databinding.ObservableBoolean;

import app.map.ui2.FenmeTiaBoxViewModel;

import app.util8.PreferencesKt;

import app.navi.map.TelriRoPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissTutorialAction implements Function0 {
    public final RideModeComponents owner;

    public DismissTutorialAction(RideModeComponents owner) {
        this.owner = owner;
    }

    /**
     * The preference is written only when the tutorial was visible, so repeated calls do not
     * rewrite it.
     */
    public final Object invoke() {
        FenmeTiaBoxViewModel fenmeTiaBox = this.owner.fenmeTiaBox;
        ObservableBoolean tutorialVisible = fenmeTiaBox.tutorialVisible;
        // Hide the tutorial and remember that it has been shown.
        if (tutorialVisible.get()) {
            tutorialVisible.set(false);
            PreferencesKt.putBoolean(fenmeTiaBox.contextProvider.context, "app_info_v7", "pref_key_showed_free_word_box_tutorial_visible", true);
        }
        // Runs whether or not the tutorial was shown; skipped only when the presenter is null.
        TelriRoPresenter presenter = fenmeTiaBox.presenter;
        if (presenter != null) {
            presenter.onFenmeTiaBoxAction();
        }
        return Unit.INSTANCE;
    }
}
