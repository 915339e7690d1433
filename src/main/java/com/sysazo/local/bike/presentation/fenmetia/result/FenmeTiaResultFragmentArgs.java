/*
 * Holds the result fragment's navigation arguments, of which there is one, the boolean
 * isShowMainMenu, kept in a HashMap under that key. fromBundle and fromSavedStateHandle read it
 * in, and toBundle and toSavedStateHandle write it out, each falling back to true when the key is
 * absent, so a missing argument means the main menu is shown. Builder copies an existing
 * instance's map, setIsShowMainMenu changes the value, and build copies the map again, so no two
 * instances share one map.
 */
package com.sysazo.local.bike.presentation.fenmetia.result;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FenmeTiaResultFragmentArgs implements NavArgs {
    private final HashMap arguments;

    private FenmeTiaResultFragmentArgs() {
        this.arguments = new HashMap();
    }

    private FenmeTiaResultFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static FenmeTiaResultFragmentArgs fromBundle(Bundle bundle) {
        FenmeTiaResultFragmentArgs fenmeTiaResultFragmentArgs = new FenmeTiaResultFragmentArgs();
        // Sets this class's loader on the Bundle before any key is read, so values are unparcelled
        // with the app's loader.
        bundle.setClassLoader(FenmeTiaResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            fenmeTiaResultFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            fenmeTiaResultFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        return fenmeTiaResultFragmentArgs;
    }

    public static FenmeTiaResultFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FenmeTiaResultFragmentArgs fenmeTiaResultFragmentArgs = new FenmeTiaResultFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            // A stored null throws NullPointerException on the next line, which unboxes it; a
            // non-Boolean value fails the cast first.
            Boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            isShowMainMenu.booleanValue();
            fenmeTiaResultFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            fenmeTiaResultFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        return fenmeTiaResultFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            FenmeTiaResultFragmentArgs fenmeTiaResultFragmentArgs = (FenmeTiaResultFragmentArgs) obj;
            // Equal when both hold the key and the same value.
            return this.arguments.containsKey("isShowMainMenu") == fenmeTiaResultFragmentArgs.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == fenmeTiaResultFragmentArgs.getIsShowMainMenu();
        }
        return true;
    }

    public boolean getIsShowMainMenu() {
        // Requires the key to be present: on an empty map, as a no-argument Builder leaves it,
        // unboxing null throws NullPointerException.
        return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Hashes only the flag: 32 when true, 31 when false.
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
            // Unboxing first makes a null value throw here instead of being written into the
            // handle.
            isShowMainMenu.booleanValue();
            savedStateHandle.set("isShowMainMenu", isShowMainMenu);
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "FenmeTiaResultFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the given args' map, so setters leave that instance unchanged.
         */
        public Builder(FenmeTiaResultFragmentArgs fenmeTiaResultFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(fenmeTiaResultFragmentArgs.arguments);
        }

        public FenmeTiaResultFragmentArgs build() {
            return new FenmeTiaResultFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        /**
         * Starts empty; without setIsShowMainMenu before build, only toBundle and
         * toSavedStateHandle still yield a value, true by their fallback.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }
}
