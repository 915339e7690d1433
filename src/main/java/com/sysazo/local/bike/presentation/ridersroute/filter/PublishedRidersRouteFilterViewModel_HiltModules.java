/*
 * Holder for two Hilt module classes tied to PublishedRidersRouteFilterViewModel; it cannot be
 * instantiated.
 */
package com.sysazo.local.bike.presentation.ridersroute.filter;

import androidx.lifecycle.ViewModel;

public final class PublishedRidersRouteFilterViewModel_HiltModules {

    /**
     * Key module whose provide() always returns true; its factory class reads this value.
     */
    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }

        private KeyModule() {
        }
    }

    /**
     * Declares that a PublishedRidersRouteFilterViewModel is bound as a ViewModel.
     */
    public static abstract class BindsModule {
        public abstract ViewModel binds(PublishedRidersRouteFilterViewModel viewModel);

        private BindsModule() {
        }
    }

    private PublishedRidersRouteFilterViewModel_HiltModules() {
    }
}
