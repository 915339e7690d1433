package app.drive.theme;

import dy.MapCenterLocation;
import dy.MutableStateValueFactory;
import dy.ReadOnlyFlow;

import org.jetbrains.annotations.NotNull;

public final class ThemeDefaults {

    /**
     * This state starts as true, and visibleFlow below is built from it.
     */
    @NotNull
    public static final MapCenterLocation visibleState = MutableStateValueFactory.create(Boolean.TRUE);
    @NotNull
    public static final ReadOnlyFlow visibleFlow = dy.h_2.b(ThemeDefaults.visibleState);

}
