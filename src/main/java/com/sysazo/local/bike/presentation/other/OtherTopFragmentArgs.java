/*
 * Holds the navigation arguments for the other-top screen: a single boolean isShowMainMenu that
 * defaults to true. fromBundle and fromSavedStateHandle read the flag in, and toBundle and
 * toSavedStateHandle write it out. Each of them fills in true when the key is absent, so a round
 * trip always leaves the key present. Builder collects values in its own map, and build copies
 * that map into a new instance that nothing changes afterwards.
 */
package com.sysazo.local.bike.presentation.other;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

public class OtherTopFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keyed by argument name. Only this class and its Builder write to it, and "isShowMainMenu" is
     * the only key used.
     */
    private final HashMap arguments;

    private OtherTopFragmentArgs() {
        this.arguments = new HashMap();
    }

    private OtherTopFragmentArgs(HashMap medicationArgumentsHashMap) {
        this.arguments = new HashMap();
        // Copying here means later Builder calls do not alter an instance that build has already
        // returned.
        this.arguments.putAll(medicationArgumentsHashMap);
    }

    public static OtherTopFragmentArgs fromBundle(Bundle bundle) {
        OtherTopFragmentArgs __result = new OtherTopFragmentArgs();
        // Set before any read so that values unparceled from the bundle resolve against this
        // class's loader.
        bundle.setClassLoader(OtherTopFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu;
            isShowMainMenu = bundle.getBoolean("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            // A missing key is stored as an explicit true, so instances from fromBundle always
            // hold the key, unlike Builder().build().
            __result.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static OtherTopFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        OtherTopFragmentArgs __result = new OtherTopFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            boolean isShowMainMenu;
            isShowMainMenu = (boolean) savedStateHandle.get("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            __result.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        return __result;
    }

    /**
     * Returns the default, true, when setIsShowMainMenu was never called.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
        return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
            __result.putBoolean("isShowMainMenu", isShowMainMenu);
        } else {
            __result.putBoolean("isShowMainMenu", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
            __result.set("isShowMainMenu", isShowMainMenu);
        } else {
            __result.set("isShowMainMenu", Boolean.TRUE);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        OtherTopFragmentArgs that = (OtherTopFragmentArgs) object;
        // Key presence is compared as well as the value, so Builder().build() and fromBundle on an
        // empty bundle are unequal even though both report true.
        if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
            return false;
        }
        if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the value is hashed, giving 32 for true and 31 for false. This stays consistent
        // with equals because equal instances always share a value.
        result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "OtherTopFragmentArgs{"
                + "isShowMainMenu=" + getIsShowMainMenu()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's map so that edits to this Builder leave the original untouched.
         */
        public Builder(OtherTopFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        public OtherTopFragmentArgs build() {
            return new OtherTopFragmentArgs(arguments);
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
        }
    }
}
