/*
 * Holds the single boolean navigation argument isShowMainMenu in a HashMap and converts it from
 * and to an Android Bundle or a SavedStateHandle. Both readers and both writers fall back to true
 * when the key is absent. The Builder copies an existing instance's map or starts empty, and build
 * copies the map again, so editing a Builder later never changes an instance already built.
 */
package com.sysazo.local.bike.presentation.map.showmap;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class ShowMapFragmentArgs implements NavArgs {

    /**
     * Maps the argument name to a Boolean. It stays empty only for an instance built from a
     * Builder that never set the flag.
     */
    private final HashMap arguments;

    private ShowMapFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map so the instance shares no state with the Builder that produced it.
     */
    private ShowMapFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static ShowMapFragmentArgs fromBundle(Bundle bundle) {
        ShowMapFragmentArgs showMapFragmentArgs = new ShowMapFragmentArgs();
        bundle.setClassLoader(ShowMapFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = bundle.getBoolean("isShowMainMenu");
            showMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return showMapFragmentArgs;
        }
        // Absent key defaults to true, so for example an empty Bundle yields getIsShowMainMenu()
        // == true.
        showMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        return showMapFragmentArgs;
    }

    public static ShowMapFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ShowMapFragmentArgs showMapFragmentArgs = new ShowMapFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            // Unboxing a null stored value throws NullPointerException here, so the key must map
            // to a non-null Boolean.
            isShowMainMenu.booleanValue();
            showMapFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
            return showMapFragmentArgs;
        }
        showMapFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        return showMapFragmentArgs;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ShowMapFragmentArgs showMapFragmentArgs = (ShowMapFragmentArgs) obj;
        // Requires the same presence of the key in both instances and, through getIsShowMainMenu,
        // the same flag value.
        return this.arguments.containsKey("isShowMainMenu") == showMapFragmentArgs.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == showMapFragmentArgs.getIsShowMainMenu();
    }

    public boolean getIsShowMainMenu() {
        // Throws NullPointerException when the map has no entry.
        return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public int hashCode() {
        // Gives 32 for true and 31 for false, which agrees with equals comparing the flag.
        return 31 + (getIsShowMainMenu() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            // Mirrors the default used by the readers, so an unset argument still reads back as
            // true.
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

    public String toString() {
        return "ShowMapFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(ShowMapFragmentArgs showMapFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the map so the source instance stays unchanged while this Builder is edited.
            hashMap.putAll(showMapFragmentArgs.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        public ShowMapFragmentArgs build() {
            return new ShowMapFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            // Throws NullPointerException on a Builder made with the no-argument constructor until
            // setIsShowMainMenu has been called.
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }
    }
}
