/*
 * Carries the single required navigation argument "mode", a TouringNoteMode, for the touring-note
 * web view fragment. Values enter through fromBundle, fromSavedStateHandle or the nested Builder
 * and are kept in a private HashMap under the key "mode". They leave through getMode, toBundle or
 * toSavedStateHandle. Every one of those entry paths rejects a missing or null mode, so an
 * instance built by them holds a non-null value. Builder copies the map when it starts from an
 * existing instance and again in build, so later setMode calls never change an instance already
 * built.
 */
package com.sysazo.local.bike.presentation.touringnote;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TouringNoteWebViewFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; only "mode" is ever stored, yet toBundle, toSavedStateHandle and
     * equals test for its presence rather than assuming it.
     */
    private final HashMap arguments;

    /**
     * Static accessor that lets Builder copy another instance's private map; it returns the field
     * itself, not a copy.
     */
    public static HashMap getArguments(TouringNoteWebViewFragmentArgs touringNoteWebViewFragmentArgs) {
        return touringNoteWebViewFragmentArgs.arguments;
    }

    /**
     * Public entry used by Builder.build; the int parameter is ignored and the private constructor
     * copies the map.
     */
    public TouringNoteWebViewFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private TouringNoteWebViewFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries so the caller's map, such as a Builder's, can change afterwards without
     * affecting this instance.
     */
    private TouringNoteWebViewFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static TouringNoteWebViewFragmentArgs fromBundle(Bundle bundle) {
        TouringNoteMode touringNoteMode;
        TouringNoteWebViewFragmentArgs touringNoteWebViewFragmentArgs = new TouringNoteWebViewFragmentArgs();
        // Sets the class loader before reading so the bundle can unmarshal the app's own
        // TouringNoteMode class.
        bundle.setClassLoader(TouringNoteWebViewFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("mode")) {
            throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
        }
        // Checks that the type can be stored in a Bundle at all; an enum passes because every Java
        // enum is Serializable.
        if (!Parcelable.class.isAssignableFrom(TouringNoteMode.class) && !Serializable.class.isAssignableFrom(TouringNoteMode.class)) {
            throw new UnsupportedOperationException(TouringNoteMode.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns null both for an absent key and for a stored null, but containsKey
        // has already ruled out absence, so null here means an explicit null value.
        touringNoteMode = (TouringNoteMode) bundle.get("mode");
        if (touringNoteMode == null) {
            throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
        }
        touringNoteWebViewFragmentArgs.arguments.put("mode", touringNoteMode);
        return touringNoteWebViewFragmentArgs;
    }

    /**
     * Same presence and non-null checks as fromBundle, but reading from a SavedStateHandle, so no
     * class loader is set and no type check is made.
     */
    public static TouringNoteWebViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TouringNoteMode touringNoteMode;
        TouringNoteWebViewFragmentArgs touringNoteWebViewFragmentArgs = new TouringNoteWebViewFragmentArgs();
        if (!savedStateHandle.contains("mode")) {
            throw new IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue");
        }
        touringNoteMode = (TouringNoteMode) savedStateHandle.get("mode");
        if (touringNoteMode == null) {
            throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
        }
        touringNoteWebViewFragmentArgs.arguments.put("mode", touringNoteMode);
        return touringNoteWebViewFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            TouringNoteWebViewFragmentArgs touringNoteWebViewFragmentArgs = (TouringNoteWebViewFragmentArgs) obj;
            // Two instances differ if only one holds the key at all, even when the other's value
            // is null and both getMode calls would return null.
            if (this.arguments.containsKey("mode") != touringNoteWebViewFragmentArgs.arguments.containsKey("mode")) {
                return false;
            }
            // Null-safe value comparison: equal when both modes are null or when getMode().equals
            // reports a match.
            if (getMode() != null ? !getMode().equals(touringNoteWebViewFragmentArgs.getMode()) : touringNoteWebViewFragmentArgs.getMode() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public TouringNoteMode getMode() {
        return (TouringNoteMode) this.arguments.get("mode");
    }

    @Override
    public int hashCode() {
        // Adds 31 to the mode's hash, or to 0 when there is none; an instance without a mode
        // hashes to 31, and equal instances hash alike because both methods use the same value.
        return (getMode() != null ? getMode().hashCode() : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("mode")) {
            TouringNoteMode touringNoteMode = (TouringNoteMode) this.arguments.get("mode");
            // Writes through putParcelable when the type is Parcelable or the value is null, and
            // otherwise through putSerializable, which is the path an enum takes.
            if (!Parcelable.class.isAssignableFrom(TouringNoteMode.class) && touringNoteMode != null) {
                if (!Serializable.class.isAssignableFrom(TouringNoteMode.class)) {
                    throw new UnsupportedOperationException(TouringNoteMode.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("mode", Serializable.class.cast(touringNoteMode));
            } else {
                bundle.putParcelable("mode", Parcelable.class.cast(touringNoteMode));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle, setting the same key on a new SavedStateHandle; when no mode is stored
        // the handle comes back empty.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("mode")) {
            TouringNoteMode touringNoteMode = (TouringNoteMode) this.arguments.get("mode");
            if (!Parcelable.class.isAssignableFrom(TouringNoteMode.class) && touringNoteMode != null) {
                if (!Serializable.class.isAssignableFrom(TouringNoteMode.class)) {
                    throw new UnsupportedOperationException(TouringNoteMode.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                savedStateHandle.set("mode", Serializable.class.cast(touringNoteMode));
            } else {
                savedStateHandle.set("mode", Parcelable.class.cast(touringNoteMode));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "TouringNoteWebViewFragmentArgs{mode=" + getMode() + "}";
    }

    /**
     * Mutable builder whose TouringNoteMode constructor and setMode apply the same non-null rule
     * as fromBundle.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(TouringNoteWebViewFragmentArgs touringNoteWebViewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Starts from a copy of another instance's entries, so editing this builder leaves
            // that instance unchanged.
            hashMap.putAll(TouringNoteWebViewFragmentArgs.getArguments(touringNoteWebViewFragmentArgs));
        }

        public Builder(TouringNoteMode touringNoteMode) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (touringNoteMode == null) {
                throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("mode", touringNoteMode);
        }

        public TouringNoteWebViewFragmentArgs build() {
            // Passes 0 as the ignored int; the constructor copies the map, so the builder can be
            // reused after build.
            return new TouringNoteWebViewFragmentArgs(this.arguments, 0);
        }

        public TouringNoteMode getMode() {
            return (TouringNoteMode) this.arguments.get("mode");
        }

        public Builder setMode(TouringNoteMode touringNoteMode) {
            if (touringNoteMode == null) {
                throw new IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mode", touringNoteMode);
            return this;
        }
    }
}
