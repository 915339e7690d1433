package app.mirifen;

import org.jetbrains.annotations.NotNull;

import app.auto.Invalidator;

import zx.f0_2;

public interface StateProvider extends Invalidator {
    @NotNull
    f0_2 getState();
}
