/*
 * Stores the spot edit screen's LanraZo in a HashMap under "lanraZo", and converts it to and from
 * a Bundle or a SavedStateHandle. The readers validate the value before storing it, while the
 * writers store whatever the map holds and send a null through the Parcelable path. The nested
 * Builder starts from a LanraZo or from a copy of another instance's map, and each build() gives
 * the new instance its own copy of the map.
 */
package com.sysazo.local.bike.presentation.lanrazo.editspot;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.my.LanraZo;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

/**
 * Typed arguments for the spot edit screen, holding one required, non-null "lanraZo" value.
 */
public class LanraZoEditFragmentArgs implements NavArgs {
    private final HashMap arguments;

    public LanraZoEditFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    /**
     * Copies entries into a fresh map, so the Builder that passed them can keep changing its own
     * map without touching this instance.
     */
    private LanraZoEditFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    private LanraZoEditFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Hands out the live map; Builder(LanraZoEditFragmentArgs) copies its entries itself.
     */
    public static HashMap argumentsOf(LanraZoEditFragmentArgs lanraZoEditFragmentArgs) {
        return lanraZoEditFragmentArgs.arguments;
    }

    /**
     * Unlike "folderId" in the folder arguments, this key has no fallback. A missing or null
     * "lanraZo" throws IllegalArgumentException.
     */
    public static LanraZoEditFragmentArgs fromBundle(Bundle bundle) {
        LanraZoEditFragmentArgs lanraZoEditFragmentArgs = new LanraZoEditFragmentArgs();
        if (!bundle.containsKey("lanraZo")) {
            throw new IllegalArgumentException("Required argument \"lanraZo\" is missing and does not have an android:defaultValue");
        }
        // Fails only when LanraZo is neither Parcelable nor Serializable. That is a property of
        // the type, so the outcome is the same on every call.
        if (!Parcelable.class.isAssignableFrom(LanraZo.class) && !Serializable.class.isAssignableFrom(LanraZo.class)) {
            throw new UnsupportedOperationException(LanraZo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // A stored value of another class makes this cast throw ClassCastException rather than
        // IllegalArgumentException.
        LanraZo lanraZo = (LanraZo) bundle.get("lanraZo");
        if (lanraZo != null) {
            lanraZoEditFragmentArgs.arguments.put("lanraZo", lanraZo);
            return lanraZoEditFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"lanraZo\" is marked as non-null but was passed a null value.");
    }

    /**
     * Same checks as fromBundle, except that the Parcelable/Serializable type test is skipped.
     */
    public static LanraZoEditFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LanraZoEditFragmentArgs lanraZoEditFragmentArgs = new LanraZoEditFragmentArgs();
        if (!savedStateHandle.contains("lanraZo")) {
            throw new IllegalArgumentException("Required argument \"lanraZo\" is missing and does not have an android:defaultValue");
        }
        LanraZo lanraZo = (LanraZo) savedStateHandle.get("lanraZo");
        if (lanraZo != null) {
            lanraZoEditFragmentArgs.arguments.put("lanraZo", lanraZo);
            return lanraZoEditFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"lanraZo\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            LanraZoEditFragmentArgs lanraZoEditFragmentArgs = (LanraZoEditFragmentArgs) obj;
            // Key presence is compared first. When both hold the key, the values are compared with
            // LanraZo.equals, and null on both sides counts as equal.
            if (this.arguments.containsKey("lanraZo") != lanraZoEditFragmentArgs.arguments.containsKey("lanraZo")) {
                return false;
            }
            return getLanraZo() == null ? lanraZoEditFragmentArgs.getLanraZo() == null : getLanraZo().equals(lanraZoEditFragmentArgs.getLanraZo());
        }
        return false;
    }

    public LanraZo getLanraZo() {
        return (LanraZo) this.arguments.get("lanraZo");
    }

    @Override
    public int hashCode() {
        // With no value the hash is 31 + 0 = 31. Otherwise it is 31 plus the LanraZo's own hash,
        // and the sum wraps on overflow like any int addition.
        return 31 + (getLanraZo() != null ? getLanraZo().hashCode() : 0);
    }

    /**
     * Writes "lanraZo" only if its key exists. Every creation path stores it, so in practice it is
     * always written.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("lanraZo")) {
            LanraZo lanraZo = (LanraZo) this.arguments.get("lanraZo");
            // A Parcelable type always takes putParcelable. A Serializable-only type takes
            // putSerializable unless the value is null, which goes through putParcelable as a null
            // entry.
            if (Parcelable.class.isAssignableFrom(LanraZo.class) || lanraZo == null) {
                bundle.putParcelable("lanraZo", Parcelable.class.cast(lanraZo));
            } else if (Serializable.class.isAssignableFrom(LanraZo.class)) {
                bundle.putSerializable("lanraZo", Serializable.class.cast(lanraZo));
            } else {
                throw new UnsupportedOperationException(LanraZo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    /**
     * Mirrors toBundle with the same branches, but stores through SavedStateHandle.set.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("lanraZo")) {
            LanraZo lanraZo = (LanraZo) this.arguments.get("lanraZo");
            if (Parcelable.class.isAssignableFrom(LanraZo.class) || lanraZo == null) {
                savedStateHandle.set("lanraZo", Parcelable.class.cast(lanraZo));
            } else if (Serializable.class.isAssignableFrom(LanraZo.class)) {
                savedStateHandle.set("lanraZo", Serializable.class.cast(lanraZo));
            } else {
                throw new UnsupportedOperationException(LanraZo.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "LanraZoEditFragmentArgs{lanraZo=" + getLanraZo() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(LanraZoEditFragmentArgs lanraZoEditFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(LanraZoEditFragmentArgs.argumentsOf(lanraZoEditFragmentArgs));
        }

        /**
         * The value is checked here, so a Builder made this way always holds "lanraZo", and
         * setLanraZo keeps that true by also rejecting null.
         */
        public Builder(LanraZo lanraZo) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (lanraZo != null) {
                hashMap.put("lanraZo", lanraZo);
                return;
            }
            throw new IllegalArgumentException("Argument \"lanraZo\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call copies the current map, so an instance built before a later setLanraZo keeps
         * the old value.
         */
        public LanraZoEditFragmentArgs build() {
            return new LanraZoEditFragmentArgs(this.arguments);
        }

        public LanraZo getLanraZo() {
            return (LanraZo) this.arguments.get("lanraZo");
        }

        public Builder setLanraZo(LanraZo lanraZo) {
            if (lanraZo != null) {
                this.arguments.put("lanraZo", lanraZo);
                return this;
            }
            throw new IllegalArgumentException("Argument \"lanraZo\" is marked as non-null but was passed a null value.");
        }
    }
}
