/*
 * Builds the navigation action R.id.toDebugMenu, which carries two boolean arguments,
 * isShowMainMenu and isShowFab, that both default to true. Callers get an empty ToDebugMenu from
 * toDebugMenu, because the private constructors allow no other way in. They may set either flag
 * through the chained setters, and then hand the action to navigation. Navigation then reads
 * getActionId and getArguments. getArguments turns the stored flags into a Bundle and fills in
 * true for any flag that was never set.
 */
package com.sysazo.local.bike.presentation.aboutapp;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class AboutThisAppFragmentDirections {
    private AboutThisAppFragmentDirections() {
    }

    @NonNull
    public static ToDebugMenu toDebugMenu() {
        return new ToDebugMenu();
    }

    public static class ToDebugMenu implements NavDirections {
        /**
         * Holds only the flags set explicitly through the setters. An absent key means the default
         * true, which getArguments and both getters apply.
         */
        private final HashMap arguments = new HashMap();

        private ToDebugMenu() {
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // A flag that was never set is still written to the Bundle as true, so the destination
            // always receives both keys.
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("isShowFab")) {
                boolean isShowFab = (boolean) arguments.get("isShowFab");
                __result.putBoolean("isShowFab", isShowFab);
            } else {
                __result.putBoolean("isShowFab", true);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Every instance returns this same id, so the action-id checks in equals and hashCode
            // never tell two instances apart.
            return R.id.toDebugMenu;
        }

        @NonNull
        public ToDebugMenu setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @NonNull
        public ToDebugMenu setIsShowFab(boolean isShowFab) {
            this.arguments.put("isShowFab", isShowFab);
            return this;
        }

        public boolean getIsShowMainMenu() {
            // Short-circuits to true when the key is absent, so the cast and unboxing only run on
            // a value that a setter stored.
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        public boolean getIsShowFab() {
            return !arguments.containsKey("isShowFab") || (boolean) arguments.get("isShowFab");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToDebugMenu that = (ToDebugMenu) object;
            // Compares whether each flag is present as well as its value. An instance with
            // isShowMainMenu set explicitly to true therefore differs from a fresh one, although
            // both getters report true.
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("isShowFab") != that.arguments.containsKey("isShowFab")) {
                return false;
            }
            if (getIsShowFab() != that.getIsShowFab()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes only the effective values and ignores whether a key is present. For example,
            // a fresh instance and one with both flags set to true hash alike even though equals
            // says they differ, which the hashCode contract permits.
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getIsShowFab() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToDebugMenu(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", isShowFab=" + getIsShowFab()
                    + "}";
        }
    }
}
