/*
 * Holds the single navigation argument isShowMainMenu in a map and converts it to and from a
 * Bundle and a SavedStateHandle. The two from-factories fill the map from a source and store true
 * when the key is absent there. The Builder fills the map by setter, and build copies that map
 * into a new instance. Getters treat a missing key as true, and the to-conversions write true for
 * it.
 */
package com.sysazo.local.bike.presentation.setting.application;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SettingApplicationFragmentArgs implements NavArgs {
    /**
     * A map is used so that a key never set stays distinguishable from an explicit value, and
     * equals compares that presence.
     */
    private final HashMap arguments;

    private SettingApplicationFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map, so setter calls made on a Builder afterwards leave an already built
     * instance unchanged.
     */
    private SettingApplicationFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static SettingApplicationFragmentArgs fromBundle(Bundle bundle) {
        SettingApplicationFragmentArgs settingApplicationFragmentArgs = new SettingApplicationFragmentArgs();
        // Gives the bundle this class's class loader before any key is read from it.
        bundle.setClassLoader(SettingApplicationFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = bundle.getBoolean("isShowMainMenu");
            settingApplicationFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return settingApplicationFragmentArgs;
        }
        // A bundle without the key still yields an instance that holds the key with true. Such an
        // instance equals one built with setIsShowMainMenu(true), but not one built from an empty
        // Builder.
        settingApplicationFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        return settingApplicationFragmentArgs;
    }

    public static SettingApplicationFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        Boolean isShowMainMenu;
        SettingApplicationFragmentArgs settingApplicationFragmentArgs = new SettingApplicationFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            // A non-Boolean stored value throws ClassCastException at this cast, and a stored null
            // throws NullPointerException on the next line.
            isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            isShowMainMenu.booleanValue();
        } else {
            isShowMainMenu = Boolean.TRUE;
        }
        settingApplicationFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
        return settingApplicationFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettingApplicationFragmentArgs settingApplicationFragmentArgs = (SettingApplicationFragmentArgs) obj;
        // Key presence is compared first; when both sides lack the key, the getters give the
        // default.
        return this.arguments.containsKey("isShowMainMenu") == settingApplicationFragmentArgs.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == settingApplicationFragmentArgs.getIsShowMainMenu();
    }

    /**
     * An absent key, as after build on an empty Builder, gives the default, true.
     */
    public boolean getIsShowMainMenu() {
        return !this.arguments.containsKey("isShowMainMenu") || (Boolean) this.arguments.get("isShowMainMenu");
    }

    public int hashCode() {
        // Example: true gives 1 + 31 = 32, and false gives 31. Key presence is not hashed, so
        // instances that differ only in presence share a hash while equals tells them apart.
        return (getIsShowMainMenu() ? 1 : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An instance without the key still writes true, so a round trip through toBundle and
        // fromBundle turns an absent key into an explicit true.
        if (this.arguments.containsKey("isShowMainMenu")) {
            boolean booleanValue = ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
            bundle.putBoolean("isShowMainMenu", booleanValue);
            return bundle;
        }
        bundle.putBoolean("isShowMainMenu", true);
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        // Follows toBundle: the key is always written, as true when it is unset.
        if (this.arguments.containsKey("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
            isShowMainMenu.booleanValue();
            savedStateHandle.set("isShowMainMenu", isShowMainMenu);
            return savedStateHandle;
        }
        savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        return savedStateHandle;
    }

    public String toString() {
        return "SettingApplicationFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    /**
     * Assembles arguments step by step. build copies the map, so one Builder can produce several
     * independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Starts from a copy of an existing instance's map, which keeps whether the key was
         * present.
         */
        public Builder(SettingApplicationFragmentArgs settingApplicationFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(settingApplicationFragmentArgs.arguments);
        }

        public SettingApplicationFragmentArgs build() {
            return new SettingApplicationFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || (Boolean) this.arguments.get("isShowMainMenu");
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }
    }
}
