/*
 * Holds the navigation arguments for MainBikeRegisterFragment, a single boolean isNew kept in a
 * HashMap. fromBundle and fromSavedStateHandle read it and default to false when it is absent.
 * toBundle and toSavedStateHandle write it back, again writing false when the key is missing.
 * Builder either copies an existing instance's map or starts empty, and build copies the builder's
 * map into a new instance.
 */
package com.sysazo.local.bike.presentation.mypage.mainbike;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MainBikeRegisterFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name. Instances from fromBundle or fromSavedStateHandle always contain
     * isNew, but one built from an empty Builder does not.
     */
    private final HashMap arguments;

    private MainBikeRegisterFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * A missing key yields false; a null bundle throws NullPointerException at containsKey.
     */
    public static MainBikeRegisterFragmentArgs fromBundle(Bundle bundle) {
        boolean isNew;
        MainBikeRegisterFragmentArgs mainBikeRegisterFragmentArgs = new MainBikeRegisterFragmentArgs();
        if (bundle.containsKey("isNew")) {
            isNew = bundle.getBoolean("isNew");
        } else {
            isNew = false;
        }
        mainBikeRegisterFragmentArgs.arguments.put("isNew", Boolean.valueOf(isNew));
        return mainBikeRegisterFragmentArgs;
    }

    public static MainBikeRegisterFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        boolean isNew;
        MainBikeRegisterFragmentArgs mainBikeRegisterFragmentArgs = new MainBikeRegisterFragmentArgs();
        // A key that is present but holds null throws NullPointerException when unboxed.
        if (savedStateHandle.contains("isNew")) {
            isNew = ((Boolean) savedStateHandle.get("isNew")).booleanValue();
        } else {
            isNew = false;
        }
        mainBikeRegisterFragmentArgs.arguments.put("isNew", Boolean.valueOf(isNew));
        return mainBikeRegisterFragmentArgs;
    }

    /**
     * Throws NullPointerException when isNew is absent, which happens only for an instance built
     * from a Builder that never called setIsNew.
     */
    public boolean getIsNew() {
        return ((Boolean) this.arguments.get("isNew")).booleanValue();
    }

    /**
     * Always writes isNew, so a round trip through fromBundle keeps the value or turns a missing
     * key into false.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isNew")) {
            bundle.putBoolean("isNew", ((Boolean) this.arguments.get("isNew")).booleanValue());
        } else {
            bundle.putBoolean("isNew", false);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isNew")) {
            savedStateHandle.set("isNew", Boolean.valueOf(((Boolean) this.arguments.get("isNew")).booleanValue()));
        } else {
            savedStateHandle.set("isNew", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            MainBikeRegisterFragmentArgs mainBikeRegisterFragmentArgs = (MainBikeRegisterFragmentArgs) obj;
            // Compares key presence first and then the values; when both instances lack isNew,
            // getIsNew throws.
            if (this.arguments.containsKey("isNew") == mainBikeRegisterFragmentArgs.arguments.containsKey("isNew") && getIsNew() == mainBikeRegisterFragmentArgs.getIsNew()) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Example: isNew true gives 32, false gives 31.
        return 31 + (getIsNew() ? 1 : 0);
    }

    @Override
    public String toString() {
        return "MainBikeRegisterFragmentArgs{isNew=" + getIsNew() + "}";
    }

    /**
     * Returns the instance's own map; Builder uses it only to copy entries out.
     */
    public static HashMap getArguments(MainBikeRegisterFragmentArgs mainBikeRegisterFragmentArgs) {
        return mainBikeRegisterFragmentArgs.arguments;
    }

    /**
     * Copies the given map, so later changes to a Builder do not affect instances it already
     * built.
     */
    private MainBikeRegisterFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * The int parameter only separates this public constructor from the private one; its value is
     * ignored.
     */
    public MainBikeRegisterFragmentArgs(HashMap hashMap, int unused) {
        this(hashMap);
    }

    /**
     * Mutable staging map. build can be called repeatedly, and each call produces an independent
     * instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(MainBikeRegisterFragmentArgs original) {
            this.arguments.putAll(MainBikeRegisterFragmentArgs.getArguments(original));
        }

        public Builder() {
        }

        public MainBikeRegisterFragmentArgs build() {
            return new MainBikeRegisterFragmentArgs(this.arguments, 0);
        }

        /**
         * Throws NullPointerException until setIsNew has been called on a builder created with no
         * arguments.
         */
        public boolean getIsNew() {
            return ((Boolean) this.arguments.get("isNew")).booleanValue();
        }

        public Builder setIsNew(boolean isNew) {
            this.arguments.put("isNew", Boolean.valueOf(isNew));
            return this;
        }
    }
}
