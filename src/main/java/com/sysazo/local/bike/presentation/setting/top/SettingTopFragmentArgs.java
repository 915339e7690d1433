/*
 * Carries two boolean navigation arguments for a screen in a string-keyed map: isShowMainMenu,
 * which defaults to true, and isShowNavigationIcon, which defaults to false. fromBundle and
 * fromSavedStateHandle read each key or store its default, so the instances they make always hold
 * both keys. toBundle and toSavedStateHandle write both keys back, using the default for any key
 * that is missing. The Builder starts empty or from a copy of an existing instance, and build
 * hands its map to a private constructor that copies it again. A missing key stands for the
 * default, and the getters, the writers and equals each handle that case on their own.
 */
package com.sysazo.local.bike.presentation.setting.top;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class SettingTopFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to a Boolean; a key is absent only in instances built by a Builder
     * whose setter was not called, and absence means the default.
     */
    private final HashMap arguments;

    public static SettingTopFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SettingTopFragmentArgs settingTopFragmentArgs = new SettingTopFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            // Unboxing throws NullPointerException when the handle holds null under this key, so a
            // null never reaches the map; a non-Boolean value already fails at the cast.
            isShowMainMenu.booleanValue();
            settingTopFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            settingTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (savedStateHandle.contains("isShowNavigationIcon")) {
            Boolean isShowNavigationIcon = (Boolean) savedStateHandle.get("isShowNavigationIcon");
            isShowNavigationIcon.booleanValue();
            settingTopFragmentArgs.arguments.put("isShowNavigationIcon", isShowNavigationIcon);
        } else {
            settingTopFragmentArgs.arguments.put("isShowNavigationIcon", Boolean.FALSE);
        }
        return settingTopFragmentArgs;
    }

    private SettingTopFragmentArgs() {
        this.arguments = new HashMap();
    }

    private SettingTopFragmentArgs(HashMap hashMap) {
        // Keeps its own copy rather than the given map.
        HashMap argumentsCopy = new HashMap();
        this.arguments = argumentsCopy;
        argumentsCopy.putAll(hashMap);
    }

    public static SettingTopFragmentArgs fromBundle(Bundle bundle) {
        SettingTopFragmentArgs settingTopFragmentArgs = new SettingTopFragmentArgs();
        // Sets the class loader the bundle uses to unparcel its contents before any key is read.
        bundle.setClassLoader(SettingTopFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            settingTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            settingTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (bundle.containsKey("isShowNavigationIcon")) {
            settingTopFragmentArgs.arguments.put("isShowNavigationIcon", Boolean.valueOf(bundle.getBoolean("isShowNavigationIcon")));
        } else {
            settingTopFragmentArgs.arguments.put("isShowNavigationIcon", Boolean.FALSE);
        }
        return settingTopFragmentArgs;
    }

    /**
     * An instance from a Builder whose setter was never called gets the default, true, here.
     */
    public boolean getIsShowMainMenu() {
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public boolean getIsShowNavigationIcon() {
        // An absent key returns the default false, the same value fromBundle stores when the key
        // is missing.
        if (!this.arguments.containsKey("isShowNavigationIcon")) {
            return false;
        }
        return ((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Both keys are always written, so a reader using fromBundle gets explicit values even
        // from an instance built without setters.
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", true);
        }
        if (this.arguments.containsKey("isShowNavigationIcon")) {
            bundle.putBoolean("isShowNavigationIcon", ((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue());
        } else {
            bundle.putBoolean("isShowNavigationIcon", false);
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
        if (this.arguments.containsKey("isShowNavigationIcon")) {
            Boolean isShowNavigationIcon = (Boolean) this.arguments.get("isShowNavigationIcon");
            isShowNavigationIcon.booleanValue();
            savedStateHandle.set("isShowNavigationIcon", isShowNavigationIcon);
        } else {
            savedStateHandle.set("isShowNavigationIcon", Boolean.FALSE);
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
        SettingTopFragmentArgs settingTopFragmentArgs = (SettingTopFragmentArgs) obj;
        // Key presence is compared as well as the value, so an instance from a bare Builder and
        // one from fromBundle with the same defaulted values are not equal, although their getters
        // agree.
        if (this.arguments.containsKey("isShowMainMenu") != settingTopFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != settingTopFragmentArgs.getIsShowMainMenu() || this.arguments.containsKey("isShowNavigationIcon") != settingTopFragmentArgs.arguments.containsKey("isShowNavigationIcon") || getIsShowNavigationIcon() != settingTopFragmentArgs.getIsShowNavigationIcon()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses only the getter values, which equal instances share; true and false give (1 + 31) *
        // 31 + 0 = 992, and false and true give 31 * 31 + 1 = 962.
        return (((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getIsShowNavigationIcon() ? 1 : 0);
    }

    public String toString() {
        return "SettingTopFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", isShowNavigationIcon=" + getIsShowNavigationIcon() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(SettingTopFragmentArgs settingTopFragmentArgs) {
            // Copies the source map so setters on this Builder leave the source instance
            // unchanged; the stored Boolean values are immutable.
            HashMap argumentsCopy = new HashMap();
            this.arguments = argumentsCopy;
            argumentsCopy.putAll(settingTopFragmentArgs.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        public SettingTopFragmentArgs build() {
            // The private constructor copies the map, so this Builder can keep changing after
            // build without altering the instance it returned.
            return new SettingTopFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            // Uses the same defaults as the outer getters, so the Builder reports what a built
            // instance would return.
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public boolean getIsShowNavigationIcon() {
            if (!this.arguments.containsKey("isShowNavigationIcon")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            // Each call replaces any earlier value for the key, and returning this lets calls be
            // chained.
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public Builder setIsShowNavigationIcon(boolean isShowNavigationIcon) {
            this.arguments.put("isShowNavigationIcon", Boolean.valueOf(isShowNavigationIcon));
            return this;
        }
    }
}
