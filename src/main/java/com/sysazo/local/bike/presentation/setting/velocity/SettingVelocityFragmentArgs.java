/*
 * Carries one boolean navigation argument for a screen, isShowMainMenu with default true, in a
 * string-keyed map, and converts it to and from a Bundle and a SavedStateHandle. The two readers
 * store the value they find or the default, so their instances always hold the key, while the two
 * writers put true when the key is absent. The Builder starts from an empty map or a copy of an
 * existing instance, and build copies that map again into a new instance.
 */
package com.sysazo.local.bike.presentation.setting.velocity;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SettingVelocityFragmentArgs implements NavArgs {
    /**
     * A key is absent only after a Builder built without calling the setter, and absence stands
     * for true.
     */
    private final HashMap arguments;

    public static SettingVelocityFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SettingVelocityFragmentArgs settingVelocityFragmentArgs = new SettingVelocityFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            // Throws NullPointerException when the handle stores null under the key, which keeps
            // nulls out of the map.
            isShowMainMenu.booleanValue();
            settingVelocityFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            settingVelocityFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        return settingVelocityFragmentArgs;
    }

    private SettingVelocityFragmentArgs() {
        this.arguments = new HashMap();
    }

    private SettingVelocityFragmentArgs(HashMap hashMap) {
        // Makes an independent copy so that a Builder changed after build does not affect this
        // instance.
        HashMap argumentsCopy = new HashMap();
        this.arguments = argumentsCopy;
        argumentsCopy.putAll(hashMap);
    }

    public static SettingVelocityFragmentArgs fromBundle(Bundle bundle) {
        SettingVelocityFragmentArgs settingVelocityFragmentArgs = new SettingVelocityFragmentArgs();
        // Sets the class loader the bundle uses when unparcelling, before the key is read.
        bundle.setClassLoader(SettingVelocityFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            settingVelocityFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            settingVelocityFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        return settingVelocityFragmentArgs;
    }

    /**
     * A bare Builder built without the setter leaves the key missing, and this returns the
     * default, true.
     */
    public boolean getIsShowMainMenu() {
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes the key even when it is absent, using true, so a reader always finds it.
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
            Boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
            isShowMainMenu.booleanValue();
            savedStateHandle.set("isShowMainMenu", isShowMainMenu);
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettingVelocityFragmentArgs settingVelocityFragmentArgs = (SettingVelocityFragmentArgs) obj;
        // Presence of the key counts too: an instance from a bare Builder and the defaulted one
        // from fromBundle differ here, although both report true.
        if (this.arguments.containsKey("isShowMainMenu") != settingVelocityFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != settingVelocityFragmentArgs.getIsShowMainMenu()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Gives 31 + 1 = 32 when true and 31 when false; it depends only on the getter, so equal
        // instances hash alike.
        return 31 + (getIsShowMainMenu() ? 1 : 0);
    }

    public String toString() {
        return "SettingVelocityFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(SettingVelocityFragmentArgs settingVelocityFragmentArgs) {
            // The copy keeps setters on this Builder from changing the source instance.
            HashMap argumentsCopy = new HashMap();
            this.arguments = argumentsCopy;
            argumentsCopy.putAll(settingVelocityFragmentArgs.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        public SettingVelocityFragmentArgs build() {
            return new SettingVelocityFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            // Reports the same default, true, as the outer getter.
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            // Overwrites any earlier value and returns this for chaining.
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }
    }
}
