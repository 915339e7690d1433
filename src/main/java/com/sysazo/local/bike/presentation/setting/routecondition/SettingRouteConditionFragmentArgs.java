/*
 * Carries one boolean navigation argument, isShowMainMenu, for the route-condition settings screen
 * and converts it between a Bundle or SavedStateHandle and a private map. Both static readers
 * always store the key, using true when the source lacks it, and both writers always emit the key,
 * also using true when the map lacks it. The Builder either copies an existing instance's map or
 * starts empty, and build copies that map into a new instance, so later builder calls do not
 * change objects already built. equals and hashCode are based on the stored value, and equals also
 * checks whether the key is present.
 */
package com.sysazo.local.bike.presentation.setting.routecondition;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SettingRouteConditionFragmentArgs implements NavArgs {
    /**
     * Holds at most the single key "isShowMainMenu" mapped to a Boolean. It is filled only by the
     * static readers or the Builder.
     */
    private final HashMap arguments = new HashMap();

    private SettingRouteConditionFragmentArgs() {
    }

    private SettingRouteConditionFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static SettingRouteConditionFragmentArgs fromBundle(Bundle bundle) {
        SettingRouteConditionFragmentArgs settingRouteConditionFragmentArgs = new SettingRouteConditionFragmentArgs();
        // Sets the class loader the bundle uses to unparcel its contents before any key is read.
        bundle.setClassLoader(SettingRouteConditionFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = bundle.getBoolean("isShowMainMenu");
            settingRouteConditionFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu ? Boolean.TRUE : Boolean.FALSE);
        } else {
            // An absent key becomes an explicit TRUE, so instances from this reader always contain
            // the key.
            settingRouteConditionFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        return settingRouteConditionFragmentArgs;
    }

    public static SettingRouteConditionFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SettingRouteConditionFragmentArgs settingRouteConditionFragmentArgs = new SettingRouteConditionFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            // Unboxes the stored object directly. A null stored under the key throws
            // NullPointerException, and a non-Boolean throws ClassCastException.
            boolean isShowMainMenu = ((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue();
            settingRouteConditionFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu ? Boolean.TRUE : Boolean.FALSE);
        } else {
            settingRouteConditionFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        return settingRouteConditionFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettingRouteConditionFragmentArgs settingRouteConditionFragmentArgs = (SettingRouteConditionFragmentArgs) obj;
        // Key presence matters as well as the value. Builder().build() has no key and
        // fromBundle(new Bundle()) stores TRUE, so they are not equal even though both read true.
        return this.arguments.containsKey("isShowMainMenu") == settingRouteConditionFragmentArgs.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == settingRouteConditionFragmentArgs.getIsShowMainMenu();
    }

    public boolean getIsShowMainMenu() {
        // Returns the default, true, when the key was never stored. That only happens after
        // Builder() with no setIsShowMainMenu call before build.
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Gives 32 when the flag is true and 31 when it is false. The two unequal instances
        // described in equals still share a hash.
        return 31 + (getIsShowMainMenu() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            // Writes the default true when the key is absent, so the bundle always carries the
            // flag.
            bundle.putBoolean("isShowMainMenu", true);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
            savedStateHandle.set("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "SettingRouteConditionFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's map into a fresh one, so setters on this builder never write into
         * the source instance.
         */
        public Builder(SettingRouteConditionFragmentArgs settingRouteConditionFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(settingRouteConditionFragmentArgs.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        public SettingRouteConditionFragmentArgs build() {
            // The constructor copies the map with putAll, so the built args and this builder do
            // not share storage.
            return new SettingRouteConditionFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }
    }
}
