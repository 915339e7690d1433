/*
 * Provides one shared, stateless instance through a static field.
 */
package ui.menu;

import org.jetbrains.annotations.NotNull;

public final class MenuDefaults {

    @NotNull
    public static final MenuDefaults Instance = new MenuDefaults();
}
