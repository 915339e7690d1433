/*
 * Holds the one required navigation argument, categoryCode, for the route spot result screen in a
 * private map. It reads the argument from a Bundle or SavedStateHandle and writes it back to
 * either. Both readers and the Builder reject a missing or null code, so an instance built through
 * them always carries a non-null categoryCode.
 */
package com.sysazo.local.bike.presentation.routespotresult;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class RouteSpotResultFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name, and the only key this class puts is categoryCode; the typed getter
     * reads it back by casting.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException when the key is absent or maps to null, and this class
     * supplies no default.
     */
    public static RouteSpotResultFragmentArgs fromBundle(Bundle bundle) {
        RouteSpotResultFragmentArgs routeSpotResultFragmentArgs = new RouteSpotResultFragmentArgs();
        // Sets the bundle's class loader to this class's loader before any value is read out of
        // it.
        bundle.setClassLoader(RouteSpotResultFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("categoryCode")) {
            String categoryCode = bundle.getString("categoryCode");
            if (categoryCode != null) {
                routeSpotResultFragmentArgs.arguments.put("categoryCode", categoryCode);
                return routeSpotResultFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"categoryCode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"categoryCode\" is missing and does not have an android:defaultValue");
    }

    /**
     * Applies the same presence and non-null checks as fromBundle, reading from the saved state
     * handle instead.
     */
    public static RouteSpotResultFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        RouteSpotResultFragmentArgs routeSpotResultFragmentArgs = new RouteSpotResultFragmentArgs();
        if (savedStateHandle.contains("categoryCode")) {
            String categoryCode = (String) savedStateHandle.get("categoryCode");
            if (categoryCode != null) {
                routeSpotResultFragmentArgs.arguments.put("categoryCode", categoryCode);
                return routeSpotResultFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"categoryCode\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"categoryCode\" is missing and does not have an android:defaultValue");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            RouteSpotResultFragmentArgs routeSpotResultFragmentArgs = (RouteSpotResultFragmentArgs) obj;
            // Two args are equal only when both hold or both lack the key and the codes match,
            // with null equal to null.
            return this.arguments.containsKey("categoryCode") == routeSpotResultFragmentArgs.arguments.containsKey("categoryCode") && (getCategoryCode() == null ? routeSpotResultFragmentArgs.getCategoryCode() == null : getCategoryCode().equals(routeSpotResultFragmentArgs.getCategoryCode()));
        }
        return false;
    }

    public String getCategoryCode() {
        return (String) this.arguments.get("categoryCode");
    }

    public int hashCode() {
        // With no code the hash is 31; with code "a", whose String hash is 97, it is 31 + 97 =
        // 128.
        return 31 + (getCategoryCode() != null ? getCategoryCode().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // The key is copied only when present, so an empty instance yields an empty Bundle rather
        // than a null entry.
        if (this.arguments.containsKey("categoryCode")) {
            bundle.putString("categoryCode", (String) this.arguments.get("categoryCode"));
        }
        return bundle;
    }

    /**
     * Mirrors toBundle but fills a new SavedStateHandle, so the result can be read back with
     * fromSavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("categoryCode")) {
            savedStateHandle.set("categoryCode", (String) this.arguments.get("categoryCode"));
        }
        return savedStateHandle;
    }

    public String toString() {
        return "RouteSpotResultFragmentArgs{categoryCode=" + getCategoryCode() + "}";
    }

    /**
     * Mutable builder over its own map, so later edits do not change args already built from it.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies every entry of an existing args object so that one value can be changed without
         * touching the original.
         */
        public Builder(RouteSpotResultFragmentArgs routeSpotResultFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(routeSpotResultFragmentArgs.arguments);
        }

        public Builder(String categoryCode) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (categoryCode != null) {
                hashMap.put("categoryCode", categoryCode);
                return;
            }
            throw new IllegalArgumentException("Argument \"categoryCode\" is marked as non-null but was passed a null value.");
        }

        /**
         * The private constructor copies this map again, so the built args do not share storage
         * with the builder.
         */
        public RouteSpotResultFragmentArgs build() {
            return new RouteSpotResultFragmentArgs(this.arguments);
        }

        public String getCategoryCode() {
            return (String) this.arguments.get("categoryCode");
        }

        /**
         * Replaces the stored code and returns this for chaining; a null code is rejected the same
         * way as in the constructor.
         */
        public Builder setCategoryCode(String categoryCode) {
            if (categoryCode != null) {
                this.arguments.put("categoryCode", categoryCode);
                return this;
            }
            throw new IllegalArgumentException("Argument \"categoryCode\" is marked as non-null but was passed a null value.");
        }
    }

    private RouteSpotResultFragmentArgs() {
    }

    /**
     * Used only by Builder.build to take a copy of the builder's entries.
     */
    private RouteSpotResultFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
