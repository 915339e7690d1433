/*
 * Holds one shared composable lambda whose body is PlaceholderContent.INSTANCE, created when the
 * class loads.
 */
package app.bike.ui;

import org.jetbrains.annotations.NotNull;

import lambdas.ComposableLambda;

public final class DefaultContentHolder {
    @NotNull
    public static final ComposableLambda defaultContent = new ComposableLambda(-164180595, false, PlaceholderContent.INSTANCE);
}
