/*
 * Carries the one navigation argument of the settings guidance screen, a boolean that defaults to
 * true, and converts it between a Bundle, a SavedStateHandle and a key map. The factories
 * fromBundle and fromSavedStateHandle always store the key, writing true when the source lacks it,
 * and toBundle and toSavedStateHandle always emit it, so a round trip keeps an explicit value. The
 * nested Builder copies a map, edits it, and hands it to the private constructor to make a new
 * instance.
 */
package com.sysazo.local.bike.presentation.setting.guidance;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingGuidanceFragmentArgs implements NavArgs {

    /**
     * Holds at most the single key "isShowMainMenu" mapped to a Boolean; an absent key reads as
     * the default true.
     */
    private final HashMap arguments = new HashMap();

    private SettingGuidanceFragmentArgs() {
    }

    /**
     * Copies the entries, so a Builder that keeps editing its own map after build does not change
     * the instance it built.
     */
    private SettingGuidanceFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    public static SettingGuidanceFragmentArgs fromBundle(Bundle bundle) {
        SettingGuidanceFragmentArgs settingGuidanceFragmentArgs = new SettingGuidanceFragmentArgs();
        bundle.setClassLoader(SettingGuidanceFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = bundle.getBoolean("isShowMainMenu");
            settingGuidanceFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
        } else {
            // A bundle without the key gets the default stored explicitly, so the resulting
            // instance always has the key present.
            settingGuidanceFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        return settingGuidanceFragmentArgs;
    }

    public static SettingGuidanceFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SettingGuidanceFragmentArgs settingGuidanceFragmentArgs = new SettingGuidanceFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            // Unboxing throws NullPointerException when the handle holds null under the key, so a
            // null never reaches the map.
            isShowMainMenu.booleanValue();
            settingGuidanceFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            settingGuidanceFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        return settingGuidanceFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettingGuidanceFragmentArgs settingGuidanceFragmentArgs = (SettingGuidanceFragmentArgs) obj;
        // Presence of the key is compared before the value, so an instance with the key absent
        // differs from one holding true, although both read true.
        if (this.arguments.containsKey("isShowMainMenu") != settingGuidanceFragmentArgs.arguments.containsKey("isShowMainMenu")) {
            return false;
        }
        return getIsShowMainMenu() == settingGuidanceFragmentArgs.getIsShowMainMenu();
    }

    /**
     * Returns the default, true, when the key is absent. fromBundle and fromSavedStateHandle
     * always set it, but a Builder made with no argument does not until setIsShowMainMenu is
     * called.
     */
    public boolean getIsShowMainMenu() {
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public int hashCode() {
        // Only the read value is hashed, giving 32 for true and 31 for false; unequal instances
        // that read alike share a hash, which the equals contract allows.
        return (getIsShowMainMenu() ? 1 : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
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
            // The same unboxing as in fromSavedStateHandle: a null stored value throws here
            // instead of being written to the handle.
            isShowMainMenu.booleanValue();
            savedStateHandle.set("isShowMainMenu", isShowMainMenu);
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        return savedStateHandle;
    }

    public String toString() {
        return "SettingGuidanceFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a shallow copy of the given instance's map, so setting a value here leaves
         * that instance unchanged.
         */
        public Builder(SettingGuidanceFragmentArgs settingGuidanceFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(settingGuidanceFragmentArgs.arguments);
        }

        public SettingGuidanceFragmentArgs build() {
            return new SettingGuidanceFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        /**
         * Returns this so calls chain, for example new Builder().setIsShowMainMenu(false).build().
         */
        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        /**
         * Starts empty, so build yields an instance whose key is absent; it still reads as true
         * and is written as true by toBundle.
         */
        public Builder() {
            this.arguments = new HashMap();
        }

    }

}
