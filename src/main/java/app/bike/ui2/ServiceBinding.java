package app.bike.ui2;

import androidx.car.app.n0_2;

import service.NavigationController;

/**
 * Pairs the navigation service with the controller. Both references are stored exactly as passed.
 */
public final class ServiceBinding implements n0_2 {
    public final NavigationController service;
    public final AutoNavigationController session;

    public ServiceBinding(NavigationController navigationController, AutoNavigationController autoNavigationController) {
        this.service = navigationController;
        this.session = autoNavigationController;
    }
}
