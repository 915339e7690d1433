/*
 * Holds the two module shapes for the list view model: KeyModule.provide always returns true, and
 * BindsModule declares binding the concrete view model as a ViewModel; private constructors stop
 * either from being instantiated.
 */
package com.sysazo.local.bike.presentation.ridersroute.list;

import androidx.lifecycle.ViewModel;

public final class PublishedRidersRouteListViewModel_HiltModules {

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    public static abstract class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(PublishedRidersRouteListViewModel publishedRidersRouteListViewModel);
    }

    private PublishedRidersRouteListViewModel_HiltModules() {
    }
}
