/*
 * A class with no members other than one shared instance, created when the class loads.
 */
package app.util7;

import org.jetbrains.annotations.NotNull;

public final class DefaultInstance {
    @NotNull
    public static final DefaultInstance instance = new DefaultInstance();
}
