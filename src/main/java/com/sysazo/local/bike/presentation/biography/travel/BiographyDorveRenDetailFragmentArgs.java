/*
 * Carries one required navigation argument, a BiographyTimelineItem stored under the key "item".
 * An instance comes from reading a Bundle or SavedStateHandle, or from Builder, and every one of
 * these paths rejects a missing or null item with IllegalArgumentException. The value lives in a
 * private HashMap keyed by argument name. toBundle and toSavedStateHandle write it back out,
 * choosing Parcelable or Serializable storage from the item's class, and equality and hashing
 * depend only on the stored item.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.biography.BiographyTimelineItem;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BiographyDorveRenDetailFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value; every way of obtaining an instance leaves a non-null "item"
     * entry here.
     */
    private final HashMap arguments;

    public static BiographyDorveRenDetailFragmentArgs fromBundle(Bundle bundle) {
        BiographyDorveRenDetailFragmentArgs biographyDorveRenDetailFragmentArgs = new BiographyDorveRenDetailFragmentArgs();
        // Set before any read so the Bundle unmarshals the item with this class's loader, which
        // can see app classes such as BiographyTimelineItem.
        bundle.setClassLoader(BiographyDorveRenDetailFragmentArgs.class.getClassLoader());
        // Key presence is checked before the value, so a missing argument and an explicit null
        // fail with different messages.
        if (!bundle.containsKey("item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        // Depends only on the item's declared type, so for a given build it either always passes
        // or always throws.
        if (!Parcelable.class.isAssignableFrom(BiographyTimelineItem.class) && !Serializable.class.isAssignableFrom(BiographyTimelineItem.class)) {
            throw new UnsupportedOperationException(BiographyTimelineItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Bundle.get returns an untyped value; a different type under "item" fails this cast with
        // ClassCastException.
        BiographyTimelineItem biographyTimelineItem = (BiographyTimelineItem) bundle.get("item");
        if (biographyTimelineItem == null) {
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
        biographyDorveRenDetailFragmentArgs.arguments.put("item", biographyTimelineItem);
        return biographyDorveRenDetailFragmentArgs;
    }

    /**
     * Applies the same presence and null checks as fromBundle, but with no class loader step and
     * no Parcelable/Serializable type check.
     */
    public static BiographyDorveRenDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BiographyDorveRenDetailFragmentArgs biographyDorveRenDetailFragmentArgs = new BiographyDorveRenDetailFragmentArgs();
        if (!savedStateHandle.contains("item")) {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        BiographyTimelineItem biographyTimelineItem = (BiographyTimelineItem) savedStateHandle.get("item");
        if (biographyTimelineItem == null) {
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
        biographyDorveRenDetailFragmentArgs.arguments.put("item", biographyTimelineItem);
        return biographyDorveRenDetailFragmentArgs;
    }

    /**
     * Starts empty; only the two factories use it, and both put "item" before returning.
     */
    private BiographyDorveRenDetailFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map, so later changes made through a Builder do not reach an instance
     * already built.
     */
    private BiographyDorveRenDetailFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Returns null only if the key were absent, which none of the creation paths allows.
     */
    public BiographyTimelineItem getItem() {
        return (BiographyTimelineItem) this.arguments.get("item");
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("item")) {
            BiographyTimelineItem biographyTimelineItem = (BiographyTimelineItem) this.arguments.get("item");
            // A null value also goes through putParcelable, which accepts null, so the
            // Serializable branch runs only for a non-null item of a non-Parcelable type.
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
     * Mirrors toBundle, writing into a new SavedStateHandle with the same type-based choice of
     * Parcelable or Serializable.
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
        BiographyDorveRenDetailFragmentArgs biographyDorveRenDetailFragmentArgs = (BiographyDorveRenDetailFragmentArgs) obj;
        // An instance holding the key never equals one without it, even if both would report a
        // null item.
        if (this.arguments.containsKey("item") != biographyDorveRenDetailFragmentArgs.arguments.containsKey("item")) {
            return false;
        }
        // Null-safe comparison that defers to BiographyTimelineItem.equals.
        return getItem() == null ? biographyDorveRenDetailFragmentArgs.getItem() == null : getItem().equals(biographyDorveRenDetailFragmentArgs.getItem());
    }

    @Override
    public int hashCode() {
        // Agrees with equals: an item with hash 7 gives 31 + 7 = 38, and a null item gives 31.
        return 31 + (getItem() != null ? getItem().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BiographyDorveRenDetailFragmentArgs{item=" + getItem() + "}";
    }

    /**
     * Mutable builder: start from an existing instance or from an item, adjust with setItem, then
     * call build to get an independent instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source map so edits through this builder leave the source instance unchanged.
         */
        public Builder(BiographyDorveRenDetailFragmentArgs biographyDorveRenDetailFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(biographyDorveRenDetailFragmentArgs.arguments);
        }

        /**
         * A null item is rejected here at once rather than at build time.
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
         * Each call returns a new instance with its own copy of the map, so the builder can be
         * reused after building.
         */
        public BiographyDorveRenDetailFragmentArgs build() {
            return new BiographyDorveRenDetailFragmentArgs(this.arguments);
        }

        /**
         * Replaces the item and returns this builder for chaining; a null argument throws and
         * keeps the previous item.
         */
        public Builder setItem(BiographyTimelineItem biographyTimelineItem) {
            if (biographyTimelineItem == null) {
                throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("item", biographyTimelineItem);
            return this;
        }

        public BiographyTimelineItem getItem() {
            return (BiographyTimelineItem) this.arguments.get("item");
        }
    }
}
