package app.map.ui2;

import androidx.databinding.ObservableBoolean;

import androidx.databinding.ObservableField;

import app.util4.ScaleInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Every getter is non-null, so binders can observe these values without null checks.
 */
public interface MapScaleBarState {

    @NotNull
    ObservableField<String> getScaleTxt();

    @NotNull
    ObservableField<ScaleInfo> getScaleInfo();

    @NotNull
    ObservableBoolean isInEnable();

    @NotNull
    ObservableBoolean isOutEnable();

    @NotNull
    ObservableBoolean getVisible();
}
