/*
 * Carries one boolean navigation argument, isShowMainMenu, for the user location setting screen,
 * with true wherever the value is absent. fromBundle and fromSavedStateHandle always store the
 * key, and toBundle and toSavedStateHandle always write it out. Builder copies an argument map and
 * edits it with setIsShowMainMenu. build passes that map to the private constructor, which copies
 * it again, so the builder and the built object never share a map.
 */
package com.sysazo.local.bike.presentation.userlocaiton.setting;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class UserLocationSettingFragmentArgs implements NavArgs {
    /**
     * Holds at most the key isShowMainMenu mapped to a Boolean; a missing key stands for true.
     */
    private final HashMap arguments = new HashMap();

    private UserLocationSettingFragmentArgs() {
    }

    private UserLocationSettingFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static UserLocationSettingFragmentArgs fromBundle(Bundle bundle) {
        UserLocationSettingFragmentArgs userLocationSettingFragmentArgs = new UserLocationSettingFragmentArgs();
        bundle.setClassLoader(UserLocationSettingFragmentArgs.class.getClassLoader());
        // A Bundle without the key gives the same stored value as one holding true.
        if (bundle.containsKey("isShowMainMenu")) {
            userLocationSettingFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            userLocationSettingFragmentArgs.arguments.put("isShowMainMenu", true);
        }
        return userLocationSettingFragmentArgs;
    }

    public static UserLocationSettingFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        UserLocationSettingFragmentArgs userLocationSettingFragmentArgs = new UserLocationSettingFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            userLocationSettingFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            userLocationSettingFragmentArgs.arguments.put("isShowMainMenu", true);
        }
        return userLocationSettingFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            UserLocationSettingFragmentArgs userLocationSettingFragmentArgs = (UserLocationSettingFragmentArgs) obj;
            // Key presence is compared as well as the value. An object from an empty Builder reads
            // true without holding the key, so it is not equal to one from fromBundle holding
            // true.
            if (this.arguments.containsKey("isShowMainMenu") != userLocationSettingFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != userLocationSettingFragmentArgs.getIsShowMainMenu()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean getIsShowMainMenu() {
        // Short-circuits to true when the key is absent; otherwise it unboxes the stored Boolean.
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public int hashCode() {
        // Gives 32 when the flag is true and 31 when it is false. Objects unequal only by key
        // presence still share 32, which equals allows.
        return (getIsShowMainMenu() ? 1 : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is always written, so fromBundle on this Bundle always takes its containsKey
        // branch.
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", true);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
            savedStateHandle.set("isShowMainMenu", isShowMainMenu);
        } else {
            savedStateHandle.set("isShowMainMenu", true);
        }
        return savedStateHandle;
    }

    public String toString() {
        return "UserLocationSettingFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(UserLocationSettingFragmentArgs userLocationSettingFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the source map, so setters on this builder leave the source object unchanged.
            hashMap.putAll(userLocationSettingFragmentArgs.arguments);
        }

        public UserLocationSettingFragmentArgs build() {
            // The constructor copies this map, so calling setIsShowMainMenu after build does not
            // change the built object.
            return new UserLocationSettingFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        /**
         * Starts empty; without setIsShowMainMenu, getIsShowMainMenu gives the default, true, which
         * toBundle also writes.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }
}
