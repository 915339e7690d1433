/*
 * Carries the one required navigation argument "item", a BiographyTimelineItem, kept in a private
 * map and moved into or out of a Bundle or SavedStateHandle. fromBundle, fromSavedStateHandle and
 * Builder.build are the ways to obtain an instance, and the factories and the Builder's setters
 * throw on a missing or null item. Maps are copied whenever args and builders exchange them, and
 * equality and hashing depend on the item alone.
 */
package com.sysazo.local.bike.presentation.biography.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.biography.BiographyTimelineItem;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class BiographyEditFragmentArgs implements NavArgs {
    /**
     * Maps argument names to values; only the "item" key is ever used.
     */
    private final HashMap arguments;

    /**
     * Mutable helper whose map is copied into each args it builds, so one builder can produce
     * several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source args' entries, leaving the source untouched by later setItem calls.
         */
        public Builder(BiographyEditFragmentArgs biographyEditFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(BiographyEditFragmentArgs.getArguments(biographyEditFragmentArgs));
        }

        /**
         * A null item fails here with IllegalArgumentException before any map entry is made.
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
         * Passes 0 only to pick the public constructor overload; the value is never read.
         */
        public BiographyEditFragmentArgs build() {
            return new BiographyEditFragmentArgs(this.arguments, 0);
        }

        public BiographyTimelineItem getItem() {
            return (BiographyTimelineItem) this.arguments.get("item");
        }

        /**
         * Returns this for chaining; on null it throws and the earlier item stays.
         */
        public Builder setItem(BiographyTimelineItem biographyTimelineItem) {
            HashMap hashMap = this.arguments;
            if (biographyTimelineItem != null) {
                hashMap.put("item", biographyTimelineItem);
                return this;
            }
            throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
        }
    }

    /**
     * Starts with no entries; the static factories add "item" only after validating it.
     */
    private BiographyEditFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Ignores the int and hands the map to the private copying constructor.
     */
    public BiographyEditFragmentArgs(HashMap hashMap, int i10) {
        this(hashMap);
    }

    /**
     * Copies the entries instead of keeping the caller's map, so the two never share changes.
     */
    private BiographyEditFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Hands out the internal map itself, not a copy, so callers that edit it change this instance.
     */
    public static HashMap getArguments(BiographyEditFragmentArgs biographyEditFragmentArgs) {
        return biographyEditFragmentArgs.arguments;
    }

    public static BiographyEditFragmentArgs fromBundle(Bundle bundle) {
        BiographyTimelineItem biographyTimelineItem;
        BiographyEditFragmentArgs biographyEditFragmentArgs = new BiographyEditFragmentArgs();
        // Lets the bundle resolve the item's class when unparceling; without it a custom
        // Parcelable class may fail to load.
        bundle.setClassLoader(BiographyEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("item")) {
            // Throws UnsupportedOperationException before the value is touched if the item type is
            // neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(BiographyTimelineItem.class) && !Serializable.class.isAssignableFrom(BiographyTimelineItem.class)) {
                throw new UnsupportedOperationException(BiographyTimelineItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            biographyTimelineItem = (BiographyTimelineItem) bundle.get("item");
            if (biographyTimelineItem == null) {
                throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
            }
        } else {
            // An absent key and a null value both give IllegalArgumentException, so an instance
            // returned here always has a non-null item.
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        biographyEditFragmentArgs.arguments.put("item", biographyTimelineItem);
        return biographyEditFragmentArgs;
    }

    public static BiographyEditFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        BiographyTimelineItem biographyTimelineItem;
        BiographyEditFragmentArgs biographyEditFragmentArgs = new BiographyEditFragmentArgs();
        // No class loader is set and no Parcelable or Serializable check is made on this path.
        if (savedStateHandle.contains("item")) {
            // A stored value of another type throws ClassCastException at this cast.
            biographyTimelineItem = (BiographyTimelineItem) savedStateHandle.get("item");
            if (biographyTimelineItem == null) {
                throw new IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue");
        }
        biographyEditFragmentArgs.arguments.put("item", biographyTimelineItem);
        return biographyEditFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BiographyEditFragmentArgs biographyEditFragmentArgs = (BiographyEditFragmentArgs) obj;
        // Key presence is checked before the values, so an instance with no "item" entry differs
        // from one that maps "item" to null.
        if (this.arguments.containsKey("item") != biographyEditFragmentArgs.arguments.containsKey("item")) {
            return false;
        }
        return getItem() == null ? biographyEditFragmentArgs.getItem() == null : getItem().equals(biographyEditFragmentArgs.getItem());
    }

    public BiographyTimelineItem getItem() {
        return (BiographyTimelineItem) this.arguments.get("item");
    }

    @Override
    public int hashCode() {
        // For an item hash of 7 this returns 38; with no item it returns 31.
        return 31 + (getItem() != null ? getItem().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Without an "item" key an empty bundle is returned instead of an exception.
        if (this.arguments.containsKey("item")) {
            BiographyTimelineItem biographyTimelineItem = (BiographyTimelineItem) this.arguments.get("item");
            // A null item is routed to putParcelable because casting null never fails; Parcelable
            // wins when the type implements both interfaces.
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
     * Follows the same branch order as toBundle, producing a handle that fromSavedStateHandle can
     * read.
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
    public String toString() {
        // Relies on the item's toString; a missing item prints as "null".
        return "BiographyEditFragmentArgs{item=" + getItem() + "}";
    }
}
