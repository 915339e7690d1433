/*
 * Holds the one boolean navigation argument "isShowMainMenu" for the Android Auto settings screen
 * and converts it to and from a Bundle or a SavedStateHandle. Each factory and converter falls
 * back to true when the key is absent, so a screen opened without the argument acts as if true
 * were passed. The Builder copies an existing instance's map, lets the flag be changed, and builds
 * a new instance from its own copy, so the source instance is left unchanged.
 */
package com.sysazo.local.bike.presentation.setting.auto;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SettingAndroidAutoFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; it holds at most the "isShowMainMenu" entry, stored as a Boolean.
     */
    private final HashMap arguments;

    private SettingAndroidAutoFragmentArgs() {
        this.arguments = new HashMap();
    }

    private SettingAndroidAutoFragmentArgs(HashMap hashMap) {
        // Copies the given map so that later Builder edits cannot reach into this instance.
        HashMap argumentsCopy = new HashMap();
        this.arguments = argumentsCopy;
        argumentsCopy.putAll(hashMap);
    }

    public static SettingAndroidAutoFragmentArgs fromBundle(Bundle bundle) {
        SettingAndroidAutoFragmentArgs childAndroidAutoFragmentArgs = new SettingAndroidAutoFragmentArgs();
        // The class loader is set before any read so the Bundle can unmarshal its contents with
        // this app's classes.
        bundle.setClassLoader(SettingAndroidAutoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            childAndroidAutoFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
            return childAndroidAutoFragmentArgs;
        }
        // An absent key yields the default true, so an empty Bundle gives getIsShowMainMenu() ==
        // true.
        childAndroidAutoFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        return childAndroidAutoFragmentArgs;
    }

    public static SettingAndroidAutoFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        SettingAndroidAutoFragmentArgs childAndroidAutoFragmentArgs = new SettingAndroidAutoFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            // The stored value is unboxed, so a handle that holds the key with a null value throws
            // NullPointerException here.
            childAndroidAutoFragmentArgs.arguments.put("isShowMainMenu", ((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue());
            return childAndroidAutoFragmentArgs;
        }
        childAndroidAutoFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        return childAndroidAutoFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SettingAndroidAutoFragmentArgs childAndroidAutoFragmentArgs = (SettingAndroidAutoFragmentArgs) obj;
        // Key presence is compared as well as the value, so an instance with no entry and one
        // holding true are not equal, though both report true.
        return this.arguments.containsKey("isShowMainMenu") == childAndroidAutoFragmentArgs.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == childAndroidAutoFragmentArgs.getIsShowMainMenu();
    }

    public boolean getIsShowMainMenu() {
        // A missing key reads as true; otherwise the stored Boolean is unboxed.
        return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Gives 32 for true and 31 for false; equal instances always share the same value, so this
        // stays consistent with equals.
        return 31 + (getIsShowMainMenu() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            return bundle;
        }
        // The default is written explicitly, so the produced Bundle always carries the key.
        bundle.putBoolean("isShowMainMenu", true);
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            savedStateHandle.set("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            return savedStateHandle;
        }
        savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "SettingAndroidAutoFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(SettingAndroidAutoFragmentArgs childAndroidAutoFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(childAndroidAutoFragmentArgs.arguments);
        }

        public SettingAndroidAutoFragmentArgs build() {
            return new SettingAndroidAutoFragmentArgs(this.arguments);
        }

        /**
         * Uses the same defaulting rule as the outer getter, so both report true when the flag was
         * never set.
         */
        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        public Builder() {
            this.arguments = new HashMap();
        }
    }
}
