/*
 * Callbacks a route screen gives its presenter: going back, refreshing, saved and error notices,
 * and the coroutine scope that getRouteState returns.
 */
package androidauto;

import app.auto.Invalidator;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineScope;

public interface RouteActions extends Invalidator {

    void navigateBack();

    @NotNull
    CoroutineScope getRouteState();

    void refresh();

    void showRouteSaved();

    void showRouteError();
}
