/*
 * Describes the navigation action from the user location setting screen to the store screen.
 * toUserLocationStore returns a new ToUserLocationStore, whose flag can be set with
 * setIsShowMainMenu. getActionId and getArguments then supply the action id and its Bundle, with
 * the flag true if it was never set.
 */
package com.sysazo.local.bike.presentation.userlocaiton.setting;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class UserLocationSettingFragmentDirections {

    public static class ToUserLocationStore implements NavDirections {
        private final HashMap arguments;

        /**
         * The map starts empty; until setIsShowMainMenu is called, getIsShowMainMenu, equals,
         * hashCode and toString see the default, true.
         */
        private ToUserLocationStore() {
            this.arguments = new HashMap();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToUserLocationStore toUserLocationStore = (ToUserLocationStore) obj;
                // Equal only when key presence, flag value and action id all match. An object left
                // at the default and one set explicitly to true are therefore not equal.
                if (this.arguments.containsKey("isShowMainMenu") != toUserLocationStore.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != toUserLocationStore.getIsShowMainMenu() || getActionId() != toUserLocationStore.getActionId()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        public int getActionId() {
            return R.id.toUserLocationStore;
        }

        /**
         * Builds a new Bundle on each call and always writes the key, putting true when nothing
         * was set.
         */
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                bundle.putBoolean("isShowMainMenu", true);
            }
            return bundle;
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public int hashCode() {
            // Computes ((flag + 31) * 31) + id. With the flag true this is 32 * 31 = 992 plus the
            // id; with it false, 961 plus the id.
            return (((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + getActionId();
        }

        public ToUserLocationStore setIsShowMainMenu(boolean isShowMainMenu) {
            // Changes this object and returns it, so calls can be chained onto
            // toUserLocationStore().
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public String toString() {
            return "ToUserLocationStore(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + "}";
        }
    }

    private UserLocationSettingFragmentDirections() {
    }

    public static ToUserLocationStore toUserLocationStore() {
        // Each call returns a separate object, so setting the flag on one leaves others untouched.
        return new ToUserLocationStore();
    }
}
