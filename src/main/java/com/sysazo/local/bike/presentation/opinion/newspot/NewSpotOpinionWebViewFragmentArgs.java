/*
 * Carries one required string argument, lastRequestUrl, for a navigation destination. It converts
 * that argument between this object, a Bundle and a SavedStateHandle. Each factory begins from an
 * empty map and either stores a non-null value or throws IllegalArgumentException, so a parsed
 * instance always holds a usable string. Builder enforces the same non-null rule on construction
 * and in its setter. build() copies the builder's map into a new instance, so one builder can
 * produce several independent instances.
 */
package com.sysazo.local.bike.presentation.opinion.newspot;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NewSpotOpinionWebViewFragmentArgs implements NavArgs {
    /**
     * Holds argument values by name. The map is raw, so every read casts the value to String.
     */
    private final HashMap arguments;

    /**
     * Forwards to the copying constructor; the int value plays no part.
     */
    public NewSpotOpinionWebViewFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    public static NewSpotOpinionWebViewFragmentArgs fromBundle(Bundle bundle) {
        NewSpotOpinionWebViewFragmentArgs newSpotOpinionWebViewFragmentArgs = new NewSpotOpinionWebViewFragmentArgs();
        // The class loader is set first so that reading from the bundle unparcels with this
        // class's loader.
        bundle.setClassLoader(NewSpotOpinionWebViewFragmentArgs.class.getClassLoader());
        // The missing-key case and the null-value case throw with distinct messages.
        if (bundle.containsKey("lastRequestUrl")) {
            String lastRequestUrl = bundle.getString("lastRequestUrl");
            if (lastRequestUrl != null) {
                newSpotOpinionWebViewFragmentArgs.arguments.put("lastRequestUrl", lastRequestUrl);
                return newSpotOpinionWebViewFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"lastRequestUrl\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"lastRequestUrl\" is missing and does not have an android:defaultValue");
    }

    public static NewSpotOpinionWebViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        NewSpotOpinionWebViewFragmentArgs newSpotOpinionWebViewFragmentArgs = new NewSpotOpinionWebViewFragmentArgs();
        if (savedStateHandle.contains("lastRequestUrl")) {
            // The value is cast to String. A value of another type stored under this key would
            // throw ClassCastException here instead of IllegalArgumentException.
            String lastRequestUrl = (String) savedStateHandle.get("lastRequestUrl");
            if (lastRequestUrl != null) {
                newSpotOpinionWebViewFragmentArgs.arguments.put("lastRequestUrl", lastRequestUrl);
                return newSpotOpinionWebViewFragmentArgs;
            }
            throw new IllegalArgumentException("Argument \"lastRequestUrl\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"lastRequestUrl\" is missing and does not have an android:defaultValue");
    }

    private NewSpotOpinionWebViewFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies entries into a fresh map, so the caller's map and this instance stay independent.
     */
    private NewSpotOpinionWebViewFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public String getLastRequestUrl() {
        return (String) this.arguments.get("lastRequestUrl");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Skips the key when absent. The resulting Bundle would then fail fromBundle's
        // required-key check.
        if (this.arguments.containsKey("lastRequestUrl")) {
            bundle.putString("lastRequestUrl", (String) this.arguments.get("lastRequestUrl"));
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("lastRequestUrl")) {
            savedStateHandle.set("lastRequestUrl", (String) this.arguments.get("lastRequestUrl"));
        }
        return savedStateHandle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NewSpotOpinionWebViewFragmentArgs newSpotOpinionWebViewFragmentArgs = (NewSpotOpinionWebViewFragmentArgs) obj;
        // Key presence is checked first because a missing key and a null value look the same
        // through getLastRequestUrl.
        if (this.arguments.containsKey("lastRequestUrl") != newSpotOpinionWebViewFragmentArgs.arguments.containsKey("lastRequestUrl")) {
            return false;
        }
        if (getLastRequestUrl() != null) {
            // String.equals makes the comparison exact and case-sensitive, so URLs that differ
            // only in letter case are unequal.
            if (!getLastRequestUrl().equals(newSpotOpinionWebViewFragmentArgs.getLastRequestUrl())) {
                return false;
            }
        } else if (newSpotOpinionWebViewFragmentArgs.getLastRequestUrl() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the URL value, in line with equals. A null URL gives 31 + 0 = 31.
        return 31 + (getLastRequestUrl() != null ? getLastRequestUrl().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "NewSpotOpinionWebViewFragmentArgs{lastRequestUrl=" + getLastRequestUrl() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(NewSpotOpinionWebViewFragmentArgs newSpotOpinionWebViewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // argumentsOf exposes the instance's live map, and putAll copies it so this builder
            // cannot change the source instance.
            hashMap.putAll(NewSpotOpinionWebViewFragmentArgs.argumentsOf(newSpotOpinionWebViewFragmentArgs));
        }

        public Builder(String lastRequestUrl) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Null is rejected before anything is stored, so a builder never starts with a null
            // URL.
            if (lastRequestUrl == null) {
                throw new IllegalArgumentException("Argument \"lastRequestUrl\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("lastRequestUrl", lastRequestUrl);
        }

        public NewSpotOpinionWebViewFragmentArgs build() {
            // Hands over the builder's map, which the constructor copies, so calling build() again
            // after setLastRequestUrl gives a separate instance.
            return new NewSpotOpinionWebViewFragmentArgs(this.arguments, 0);
        }

        public String getLastRequestUrl() {
            return (String) this.arguments.get("lastRequestUrl");
        }

        public Builder setLastRequestUrl(String lastRequestUrl) {
            // On null the call throws without touching the map, so the previous value is kept.
            if (lastRequestUrl != null) {
                this.arguments.put("lastRequestUrl", lastRequestUrl);
                return this;
            }
            throw new IllegalArgumentException("Argument \"lastRequestUrl\" is marked as non-null but was passed a null value.");
        }
    }

    public static HashMap argumentsOf(NewSpotOpinionWebViewFragmentArgs newSpotOpinionWebViewFragmentArgs) {
        return newSpotOpinionWebViewFragmentArgs.arguments;
    }
}
