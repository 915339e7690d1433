/*
 * Carries the single required navigation argument "touringRoadItem", a TouringRoadItem, for the
 * touring road detail fragment. The value is kept in a private HashMap under that key and arrives
 * through fromBundle, fromSavedStateHandle or the nested Builder. It is read back with
 * getTouringRoadItem or written out with toBundle and toSavedStateHandle. Each of those entry
 * paths throws IllegalArgumentException on a missing or null item. The Builder constructor that
 * takes an instance and build both copy the map, so an instance and a builder never share one map.
 */
package com.sysazo.local.bike.presentation.touringroad.detail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.touringroad.TouringRoadItem;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TouringRoadDetailFragmentArgs implements NavArgs {
    /**
     * Maps argument name to value; "touringRoadItem" is the only key ever put, yet the writers and
     * equals still check whether it is present.
     */
    private final HashMap arguments;

    /**
     * Exposes the private map itself, without copying, so that Builder can copy it.
     */
    public static HashMap getArguments(TouringRoadDetailFragmentArgs touringRoadDetailFragmentArgs) {
        return touringRoadDetailFragmentArgs.arguments;
    }

    /**
     * Called by Builder.build; the int is unused and the private constructor copies the map.
     */
    public TouringRoadDetailFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private TouringRoadDetailFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * A copy of the entries, so changes made to the passed map after construction do not reach
     * this instance.
     */
    private TouringRoadDetailFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    public static TouringRoadDetailFragmentArgs fromBundle(Bundle bundle) {
        TouringRoadItem touringRoadItem;
        TouringRoadDetailFragmentArgs touringRoadDetailFragmentArgs = new TouringRoadDetailFragmentArgs();
        // Needed before reading so the bundle resolves TouringRoadItem with the app's class loader
        // when unparcelling.
        bundle.setClassLoader(TouringRoadDetailFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("touringRoadItem")) {
            throw new IllegalArgumentException("Required argument \"touringRoadItem\" is missing and does not have an android:defaultValue");
        }
        // Fails when the type can be stored neither as Parcelable nor as Serializable; this checks
        // the class before the value is read.
        if (!Parcelable.class.isAssignableFrom(TouringRoadItem.class) && !Serializable.class.isAssignableFrom(TouringRoadItem.class)) {
            throw new UnsupportedOperationException(TouringRoadItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Because containsKey passed, a null result can only be an explicitly stored null, which
        // is rejected next.
        touringRoadItem = (TouringRoadItem) bundle.get("touringRoadItem");
        if (touringRoadItem == null) {
            throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
        }
        touringRoadDetailFragmentArgs.arguments.put("touringRoadItem", touringRoadItem);
        return touringRoadDetailFragmentArgs;
    }

    /**
     * Reads the same key from a SavedStateHandle; only presence and non-null are checked here.
     */
    public static TouringRoadDetailFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        TouringRoadItem touringRoadItem;
        TouringRoadDetailFragmentArgs touringRoadDetailFragmentArgs = new TouringRoadDetailFragmentArgs();
        if (!savedStateHandle.contains("touringRoadItem")) {
            throw new IllegalArgumentException("Required argument \"touringRoadItem\" is missing and does not have an android:defaultValue");
        }
        touringRoadItem = (TouringRoadItem) savedStateHandle.get("touringRoadItem");
        if (touringRoadItem == null) {
            throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
        }
        touringRoadDetailFragmentArgs.arguments.put("touringRoadItem", touringRoadItem);
        return touringRoadDetailFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            TouringRoadDetailFragmentArgs touringRoadDetailFragmentArgs = (TouringRoadDetailFragmentArgs) obj;
            // Presence of the key is compared first, so an instance holding an explicit null
            // differs from one holding nothing.
            if (this.arguments.containsKey("touringRoadItem") != touringRoadDetailFragmentArgs.arguments.containsKey("touringRoadItem")) {
                return false;
            }
            // Delegates to TouringRoadItem.equals and treats two nulls as equal.
            if (getTouringRoadItem() != null ? !getTouringRoadItem().equals(touringRoadDetailFragmentArgs.getTouringRoadItem()) : touringRoadDetailFragmentArgs.getTouringRoadItem() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public TouringRoadItem getTouringRoadItem() {
        return (TouringRoadItem) this.arguments.get("touringRoadItem");
    }

    @Override
    public int hashCode() {
        // For example, an item whose hash is 7 gives 38, and an absent item gives 31.
        return (getTouringRoadItem() != null ? getTouringRoadItem().hashCode() : 0) + 31;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("touringRoadItem")) {
            TouringRoadItem touringRoadItem = (TouringRoadItem) this.arguments.get("touringRoadItem");
            // The Serializable path is taken only when the type is not Parcelable and the value is
            // non-null; a null value goes through putParcelable as null.
            if (!Parcelable.class.isAssignableFrom(TouringRoadItem.class) && touringRoadItem != null) {
                if (!Serializable.class.isAssignableFrom(TouringRoadItem.class)) {
                    throw new UnsupportedOperationException(TouringRoadItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("touringRoadItem", Serializable.class.cast(touringRoadItem));
            } else {
                bundle.putParcelable("touringRoadItem", Parcelable.class.cast(touringRoadItem));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        // Makes the same choice as toBundle but stores into a new SavedStateHandle; with no item
        // stored the result is empty.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("touringRoadItem")) {
            TouringRoadItem touringRoadItem = (TouringRoadItem) this.arguments.get("touringRoadItem");
            if (!Parcelable.class.isAssignableFrom(TouringRoadItem.class) && touringRoadItem != null) {
                if (!Serializable.class.isAssignableFrom(TouringRoadItem.class)) {
                    throw new UnsupportedOperationException(TouringRoadItem.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                savedStateHandle.set("touringRoadItem", Serializable.class.cast(touringRoadItem));
            } else {
                savedStateHandle.set("touringRoadItem", Parcelable.class.cast(touringRoadItem));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "TouringRoadDetailFragmentArgs{touringRoadItem=" + getTouringRoadItem() + "}";
    }

    /**
     * Builds instances with the same non-null rule for the item as fromBundle.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(TouringRoadDetailFragmentArgs touringRoadDetailFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies another instance's entries so edits here leave that instance untouched.
            hashMap.putAll(TouringRoadDetailFragmentArgs.getArguments(touringRoadDetailFragmentArgs));
        }

        public Builder(TouringRoadItem touringRoadItem) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (touringRoadItem == null) {
                throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("touringRoadItem", touringRoadItem);
        }

        public TouringRoadDetailFragmentArgs build() {
            // The constructor copies the map again, so setting a new item afterwards does not
            // alter the built instance.
            return new TouringRoadDetailFragmentArgs(this.arguments, 0);
        }

        public TouringRoadItem getTouringRoadItem() {
            return (TouringRoadItem) this.arguments.get("touringRoadItem");
        }

        /**
         * Returns this so calls can be chained.
         */
        public Builder setTouringRoadItem(TouringRoadItem touringRoadItem) {
            if (touringRoadItem == null) {
                throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("touringRoadItem", touringRoadItem);
            return this;
        }
    }
}
