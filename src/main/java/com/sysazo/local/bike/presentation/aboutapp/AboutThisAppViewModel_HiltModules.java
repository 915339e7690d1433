/*
 * Groups two holders with private constructors. BindsModule declares AboutThisAppViewModel as
 * bound to ViewModel. KeyModule.provide always returns true.
 */
package com.sysazo.local.bike.presentation.aboutapp;

import androidx.lifecycle.ViewModel;

public final class AboutThisAppViewModel_HiltModules {
    private AboutThisAppViewModel_HiltModules() {
    }

    public abstract static class BindsModule {
        private BindsModule() {
        }

        public abstract ViewModel binds(AboutThisAppViewModel shared);
    }

    public static final class KeyModule {
        private KeyModule() {
        }

        public static boolean provide() {
            return true;
        }
    }
}
