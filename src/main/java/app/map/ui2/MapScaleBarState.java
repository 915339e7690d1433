package app.map.ui2;

import androidx.databinding.ObservableBoolean;

import observable.ObservableValue;

import app.util4.ScaleInfo;

import org.jetbrains.annotations.NotNull;

/**
 * Every getter is non-null, so binders can observe these values without null checks.
 */
public interface MapScaleBarState {

    @NotNull
    ObservableValue<String> getScaleTxt();

    @NotNull
    ObservableValue<ScaleInfo> getScaleInfo();

    @NotNull
    ObservableBoolean isInEnable();

    @NotNull
    ObservableBoolean isOutEnable();

    @NotNull
    ObservableBoolean getVisible();
}
