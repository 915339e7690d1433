/*
 * Carries the boolean navigation argument isShowMainMenu for the user location store screen,
 * reading as true whenever the key is missing. The two from factories always put the key into a
 * new map, and the two to methods always emit it, using true when it is absent. Builder edits a
 * copy of an argument map, and build copies that map once more into the new object.
 */
package com.sysazo.local.bike.presentation.userlocaiton.store;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class UserLocationStoreFragmentArgs implements NavArgs {
    /**
     * Maps only the key isShowMainMenu to a Boolean, or is empty, which stands for true.
     */
    private final HashMap arguments = new HashMap();

    private UserLocationStoreFragmentArgs() {
    }

    private UserLocationStoreFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static UserLocationStoreFragmentArgs fromBundle(Bundle bundle) {
        UserLocationStoreFragmentArgs userLocationStoreFragmentArgs = new UserLocationStoreFragmentArgs();
        bundle.setClassLoader(UserLocationStoreFragmentArgs.class.getClassLoader());
        // A missing key stores true, so an empty Bundle gives the same value as one holding true.
        if (bundle.containsKey("isShowMainMenu")) {
            userLocationStoreFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            userLocationStoreFragmentArgs.arguments.put("isShowMainMenu", true);
        }
        return userLocationStoreFragmentArgs;
    }

    public static UserLocationStoreFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        UserLocationStoreFragmentArgs userLocationStoreFragmentArgs = new UserLocationStoreFragmentArgs();
        // Follows the same rule as fromBundle: a handle without the key yields a stored true.
        if (savedStateHandle.contains("isShowMainMenu")) {
            boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            userLocationStoreFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            userLocationStoreFragmentArgs.arguments.put("isShowMainMenu", true);
        }
        return userLocationStoreFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            UserLocationStoreFragmentArgs userLocationStoreFragmentArgs = (UserLocationStoreFragmentArgs) obj;
            // Objects differ if only one holds the key, even when both read true, as with an empty
            // Builder result against fromBundle output.
            if (this.arguments.containsKey("isShowMainMenu") != userLocationStoreFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != userLocationStoreFragmentArgs.getIsShowMainMenu()) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean getIsShowMainMenu() {
        // Returns true straight away when the key is absent, and otherwise unboxes the stored
        // Boolean.
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public int hashCode() {
        // Yields 32 for true and 31 for false; equal objects always read the same flag, so they
        // share a hash.
        return (getIsShowMainMenu() ? 1 : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is always written, true when this object holds none.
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
        return "UserLocationStoreFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(UserLocationStoreFragmentArgs userLocationStoreFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Takes a copy of the source map, so changes here never reach the source object.
            hashMap.putAll(userLocationStoreFragmentArgs.arguments);
        }

        public UserLocationStoreFragmentArgs build() {
            // The constructor copies this map, so later setter calls on the builder leave the
            // result unchanged.
            return new UserLocationStoreFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        /**
         * An empty map has no flag yet, and getIsShowMainMenu then gives the default, true.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }
}
