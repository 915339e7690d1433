/*
 * Holds the biography screen's two boolean navigation arguments in a private map and converts them
 * to and from a Bundle and a SavedStateHandle. When a key is absent, fromBundle and
 * fromSavedStateHandle fill in defaults: true for isShowMainMenu and false for
 * isShowNavigationIcon. toBundle and toSavedStateHandle apply the same defaults in the other
 * direction. Builder works on its own copy of the map, so new instances can be derived without
 * touching the source, and equals, hashCode and toString all read through the getters.
 */
package com.sysazo.local.bike.presentation.biography;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BiographyFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names and values are Boolean; the two factories always fill both keys.
     */
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of the given args' map, so setters change only the builder and leave
         * the source as it was.
         */
        public Builder(BiographyFragmentArgs biographyFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(biographyFragmentArgs.arguments);
        }

        /**
         * Hands the map to the private constructor, which copies it again, so later setter calls
         * do not alter an instance already built.
         */
        public BiographyFragmentArgs build() {
            return new BiographyFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            // Unboxes the stored Boolean directly, so it throws NullPointerException if the key
            // was never set.
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public boolean getIsShowNavigationIcon() {
            return ((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public Builder setIsShowNavigationIcon(boolean isShowNavigationIcon) {
            this.arguments.put("isShowNavigationIcon", Boolean.valueOf(isShowNavigationIcon));
            return this;
        }

        /**
         * Starts with no keys, and build adds no defaults, so a key left unset makes the built
         * instance's getter throw when unboxing.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }

    /**
     * Creates an empty map; only the two factories call this, and each then fills both keys.
     */
    private BiographyFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static BiographyFragmentArgs fromBundle(Bundle bundle) {
        BiographyFragmentArgs biographyFragmentArgs = new BiographyFragmentArgs();
        bundle.setClassLoader(BiographyFragmentArgs.class.getClassLoader());
        // A present key is read with getBoolean, and a missing one falls back to true. For
        // example, a bundle holding only isShowNavigationIcon=true yields isShowMainMenu=true and
        // isShowNavigationIcon=true.
        if (bundle.containsKey("isShowMainMenu")) {
            biographyFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            biographyFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (bundle.containsKey("isShowNavigationIcon")) {
            biographyFragmentArgs.arguments.put("isShowNavigationIcon", Boolean.valueOf(bundle.getBoolean("isShowNavigationIcon")));
        } else {
            biographyFragmentArgs.arguments.put("isShowNavigationIcon", Boolean.FALSE);
        }
        return biographyFragmentArgs;
    }

    public static BiographyFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BiographyFragmentArgs biographyFragmentArgs = new BiographyFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            // A present key is cast to Boolean and unboxed, so a null stored under it throws here
            // instead of falling back to the default.
            biographyFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue()));
        } else {
            biographyFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (savedStateHandle.contains("isShowNavigationIcon")) {
            biographyFragmentArgs.arguments.put("isShowNavigationIcon", Boolean.valueOf(((Boolean) savedStateHandle.get("isShowNavigationIcon")).booleanValue()));
        } else {
            biographyFragmentArgs.arguments.put("isShowNavigationIcon", Boolean.FALSE);
        }
        return biographyFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BiographyFragmentArgs biographyFragmentArgs = (BiographyFragmentArgs) obj;
        // Requires each key to be present in both instances or absent in both, and the two boolean
        // values to match.
        return this.arguments.containsKey("isShowMainMenu") == biographyFragmentArgs.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == biographyFragmentArgs.getIsShowMainMenu() && this.arguments.containsKey("isShowNavigationIcon") == biographyFragmentArgs.arguments.containsKey("isShowNavigationIcon") && getIsShowNavigationIcon() == biographyFragmentArgs.getIsShowNavigationIcon();
    }

    public boolean getIsShowMainMenu() {
        return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public boolean getIsShowNavigationIcon() {
        return ((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Treats each flag as 0 or 1 and computes (main + 31) * 31 + nav. For main true and nav
        // false this gives (1 + 31) * 31 + 0 = 992, and the result agrees with equals for fully
        // populated args.
        return (((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getIsShowNavigationIcon() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Writes both keys every time, giving an absent key the same default fromBundle uses, so a
        // round trip through toBundle and fromBundle keeps the values.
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
        // Mirrors the defaults in toBundle, so fromSavedStateHandle reads back the same values
        // this writes.
        if (this.arguments.containsKey("isShowMainMenu")) {
            savedStateHandle.set("isShowMainMenu", Boolean.valueOf(((Boolean) this.arguments.get("isShowMainMenu")).booleanValue()));
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        if (this.arguments.containsKey("isShowNavigationIcon")) {
            savedStateHandle.set("isShowNavigationIcon", Boolean.valueOf(((Boolean) this.arguments.get("isShowNavigationIcon")).booleanValue()));
        } else {
            savedStateHandle.set("isShowNavigationIcon", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "BiographyFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", isShowNavigationIcon=" + getIsShowNavigationIcon() + "}";
    }

    /**
     * Copies the given map, so the builder's map and the new instance never share storage.
     */
    private BiographyFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
