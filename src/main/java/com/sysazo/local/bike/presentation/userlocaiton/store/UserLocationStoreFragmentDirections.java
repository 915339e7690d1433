/*
 * Describes the navigation action from the user location store screen back to the setting screen.
 * toUserLocationSetting returns a new ToUserLocationSetting, and setIsShowMainMenu can change its
 * flag before getActionId and getArguments supply the action id and its Bundle. If the flag was
 * never set, it reads as true.
 */
package com.sysazo.local.bike.presentation.userlocaiton.store;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class UserLocationStoreFragmentDirections {

    public static class ToUserLocationSetting implements NavDirections {
        private final HashMap arguments;

        /**
         * No flag is stored at first; until setIsShowMainMenu is called, getIsShowMainMenu, equals,
         * hashCode and toString see the default, true.
         */
        private ToUserLocationSetting() {
            this.arguments = new HashMap();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null && getClass() == obj.getClass()) {
                ToUserLocationSetting toUserLocationSetting = (ToUserLocationSetting) obj;
                // Requires the same key presence, flag value and action id. A default object and
                // one explicitly set to true are not equal.
                if (this.arguments.containsKey("isShowMainMenu") != toUserLocationSetting.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != toUserLocationSetting.getIsShowMainMenu() || getActionId() != toUserLocationSetting.getActionId()) {
                    return false;
                }
                return true;
            }
            return false;
        }

        public int getActionId() {
            return R.id.toUserLocationSetting;
        }

        /**
         * Returns a new Bundle each time, always holding the key, with true when nothing was set.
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
            // Computes ((flag + 31) * 31) + id: 992 plus the id when the flag is true, 961 plus
            // the id when it is false.
            return (((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + getActionId();
        }

        public ToUserLocationSetting setIsShowMainMenu(boolean isShowMainMenu) {
            // Changes this object in place and returns it, so calls can be chained onto
            // toUserLocationSetting().
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public String toString() {
            return "ToUserLocationSetting(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + "}";
        }
    }

    private UserLocationStoreFragmentDirections() {
    }

    public static ToUserLocationSetting toUserLocationSetting() {
        // Returns a fresh object on every call, so flags set on one never affect another.
        return new ToUserLocationSetting();
    }
}
