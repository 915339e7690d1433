/*
 * Holds the one required navigation argument, a BiographyTimelineItem keyed "item", for a
 * fragment's arguments. Instances are read from a Bundle or a SavedStateHandle, or made through
 * Builder, and every route throws IllegalArgumentException if the item is missing or null. The
 * value sits in a private HashMap by argument name. toBundle and toSavedStateHandle serialise it
 * back, picking Parcelable or Serializable storage by the item's class, and equals and hashCode
 * look only at the item.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.biography.BiographyTimelineItem;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BiographyDorveRenPlayFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value; once an instance is returned, this map always contains a
     * non-null "item".
     */
    private final HashMap arguments;

    /**
     * Reads the required item from a Bundle, failing with IllegalArgumentException when the key is
     * absent or its value is null.
     */
    public static BiographyDorveRenPlayFragmentArgs fromBundle(Bundle bundle) {
        BiographyDorveRenPlayFragmentArgs biographyDorveRenPlayFragmentArgs = new BiographyDorveRenPlayFragmentArgs();
        // Must precede the read so the item is unmarshalled with this class's loader, which can
        // resolve BiographyTimelineItem.
        bundle.setClassLoader(BiographyDorveRenPlayFragmentArgs.class.getClassLoader());
        // Checking presence first keeps a missing key apart from a key holding null.
        if (!bundle.containsKey("item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        // Fails only if BiographyTimelineItem is neither Parcelable nor Serializable, a property
        // fixed by the type rather than the data.
        if (!Parcelable.class.isAssignableFrom(BiographyTimelineItem.class) && !Serializable.class.isAssignableFrom(BiographyTimelineItem.class)) {
            throw new UnsupportedOperationException(BiographyTimelineItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Another type stored under "item" fails this cast with ClassCastException.
        BiographyTimelineItem biographyTimelineItem = (BiographyTimelineItem) bundle.get("item");
        if (biographyTimelineItem == null) {
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
        biographyDorveRenPlayFragmentArgs.arguments.put("item", biographyTimelineItem);
        return biographyDorveRenPlayFragmentArgs;
    }

    /**
     * Same presence and null checks as fromBundle, without the class loader or type checks.
     */
    public static BiographyDorveRenPlayFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BiographyDorveRenPlayFragmentArgs biographyDorveRenPlayFragmentArgs = new BiographyDorveRenPlayFragmentArgs();
        if (!savedStateHandle.contains("item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        BiographyTimelineItem biographyTimelineItem = (BiographyTimelineItem) savedStateHandle.get("item");
        if (biographyTimelineItem == null) {
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
        biographyDorveRenPlayFragmentArgs.arguments.put("item", biographyTimelineItem);
        return biographyDorveRenPlayFragmentArgs;
    }

    /**
     * Empty map used only by the two factories, which add "item" before handing the instance out.
     */
    private BiographyDorveRenPlayFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Takes a copy, so the Builder that passed this map can keep changing its own without touching
     * the result.
     */
    private BiographyDorveRenPlayFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Null would mean the key is absent, which no creation path permits.
     */
    public BiographyTimelineItem getItem() {
        return (BiographyTimelineItem) this.arguments.get("item");
    }

    /**
     * Rebuilds a Bundle from the stored item, new on each call.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("item")) {
            BiographyTimelineItem biographyTimelineItem = (BiographyTimelineItem) this.arguments.get("item");
            // A null value also takes the Parcelable branch because putParcelable accepts null,
            // leaving Serializable only for a non-null item of a non-Parcelable type.
            if (Parcelable.class.isAssignableFrom(BiographyTimelineItem.class) || biographyTimelineItem == null) {
                bundle.putParcelable("item", Parcelable.class.cast(biographyTimelineItem));
            } else if (Serializable.class.isAssignableFrom(BiographyTimelineItem.class)) {
                bundle.putSerializable("item", Serializable.class.cast(biographyTimelineItem));
            } else {
                throw new UnsupportedOperationException(BiographyTimelineItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    /**
     * Same conversion as toBundle, but into a new SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("item")) {
            BiographyTimelineItem biographyTimelineItem = (BiographyTimelineItem) this.arguments.get("item");
            if (Parcelable.class.isAssignableFrom(BiographyTimelineItem.class) || biographyTimelineItem == null) {
                savedStateHandle.set("item", Parcelable.class.cast(biographyTimelineItem));
            } else if (Serializable.class.isAssignableFrom(BiographyTimelineItem.class)) {
                savedStateHandle.set("item", Serializable.class.cast(biographyTimelineItem));
            } else {
                throw new UnsupportedOperationException(BiographyTimelineItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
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
        BiographyDorveRenPlayFragmentArgs biographyDorveRenPlayFragmentArgs = (BiographyDorveRenPlayFragmentArgs) obj;
        // Differing key presence makes two instances unequal regardless of item values.
        if (this.arguments.containsKey("item") != biographyDorveRenPlayFragmentArgs.arguments.containsKey("item")) {
            return false;
        }
        // Compares items null-safely through BiographyTimelineItem.equals.
        return getItem() == null ? biographyDorveRenPlayFragmentArgs.getItem() == null : getItem().equals(biographyDorveRenPlayFragmentArgs.getItem());
    }

    @Override
    public int hashCode() {
        // Matches equals: item hash 12 gives 31 + 12 = 43, and a null item gives 31.
        return 31 + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BiographyDorveRenPlayFragmentArgs{item=" + getItem() + "}";
    }

    /**
     * Mutable builder seeded from an existing instance or an item; build returns an instance with
     * its own map.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's map so this builder's edits leave the source unchanged.
         */
        public Builder(BiographyDorveRenPlayFragmentArgs biographyDorveRenPlayFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(biographyDorveRenPlayFragmentArgs.arguments);
        }

        /**
         * Rejects a null item immediately instead of deferring to build.
         */
        public Builder(BiographyTimelineItem biographyTimelineItem) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (biographyTimelineItem != null) {
                hashMap.put("item", biographyTimelineItem);
                return;
            }
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }

        /**
         * Each call yields a fresh, independent instance, so the builder stays usable afterwards.
         */
        public BiographyDorveRenPlayFragmentArgs build() {
            return new BiographyDorveRenPlayFragmentArgs(this.arguments);
        }

        /**
         * Replaces the held item and returns this builder; on null it throws and keeps the earlier
         * item.
         */
        public Builder setItem(BiographyTimelineItem biographyTimelineItem) {
            if (biographyTimelineItem == null) {
                throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("item", biographyTimelineItem);
            return this;
        }

        /**
         * Returns the item currently held by this builder.
         */
        public BiographyTimelineItem getItem() {
            return (BiographyTimelineItem) this.arguments.get("item");
        }
    }
}
