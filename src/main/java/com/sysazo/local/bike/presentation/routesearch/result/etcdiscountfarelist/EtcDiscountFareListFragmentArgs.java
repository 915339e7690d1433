/*
 * Holds the navigation arguments of a fragment whose single, required entry is a non-null
 * RoadChargeInfoList stored under the key "roadChargeInfoList". The receiving side gets instances
 * from fromBundle or fromSavedStateHandle, and the sending side gets them from Builder. toBundle
 * and toSavedStateHandle turn an instance back into transport form. All reads go through the
 * private arguments map, and the same key string links every from-method, getter and to-method, so
 * renaming it in one place breaks the others. Equality and hashing depend only on the road charge
 * list.
 */
package com.sysazo.local.bike.presentation.routesearch.result.etcdiscountfarelist;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class EtcDiscountFareListFragmentArgs implements NavArgs {
    /**
     * Store read by the getter and the to-methods. Each construction path fills a map of its own,
     * so later changes to a Builder do not reach an instance it already built.
     */
    private final HashMap arguments;

    /**
     * Entry used by Builder.build. The int only selects this overload and is ignored, and the
     * private constructor copies the map.
     */
    public EtcDiscountFareListFragmentArgs(HashMap hashMap, int unused) {
        this(hashMap);
    }

    /**
     * Starts empty and is used only by the from-methods, which put the key before returning.
     */
    private EtcDiscountFareListFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Returns the live map, not a copy. Builder(EtcDiscountFareListFragmentArgs) copies it with
     * putAll, so the source instance stays unchanged.
     */
    public static HashMap argumentsOf(EtcDiscountFareListFragmentArgs etcDiscountFareListFragmentArgs) {
        return etcDiscountFareListFragmentArgs.arguments;
    }

    public static EtcDiscountFareListFragmentArgs fromBundle(Bundle bundle) {
        EtcDiscountFareListFragmentArgs etcDiscountFareListFragmentArgs = new EtcDiscountFareListFragmentArgs();
        // The class loader is set before reading so that the stored RoadChargeInfoList can be
        // rebuilt from the bundle.
        bundle.setClassLoader(EtcDiscountFareListFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("roadChargeInfoList")) {
            // The argument type must be Parcelable or Serializable to travel in a bundle.
            // Otherwise reading fails with UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(RoadChargeInfoList.class) && !Serializable.class.isAssignableFrom(RoadChargeInfoList.class)) {
                throw new UnsupportedOperationException(RoadChargeInfoList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            RoadChargeInfoList roadChargeInfoList = (RoadChargeInfoList) bundle.get("roadChargeInfoList");
            // A present key holding null is rejected, just as a missing key is rejected below,
            // because this argument has no default.
            if (roadChargeInfoList == null) {
                throw new IllegalArgumentException("Argument \"roadChargeInfoList\" is marked as non-null but was passed a null value.");
            }
            etcDiscountFareListFragmentArgs.arguments.put("roadChargeInfoList", roadChargeInfoList);
            return etcDiscountFareListFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"roadChargeInfoList\" is missing and does not have an android:defaultValue");
    }

    public static EtcDiscountFareListFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        EtcDiscountFareListFragmentArgs etcDiscountFareListFragmentArgs = new EtcDiscountFareListFragmentArgs();
        // Follows fromBundle with the same key and the same null rule, but skips the type guard
        // and the class loader step.
        if (savedStateHandle.contains("roadChargeInfoList")) {
            RoadChargeInfoList roadChargeInfoList = (RoadChargeInfoList) savedStateHandle.get("roadChargeInfoList");
            if (roadChargeInfoList == null) {
                throw new IllegalArgumentException("Argument \"roadChargeInfoList\" is marked as non-null but was passed a null value.");
            }
            etcDiscountFareListFragmentArgs.arguments.put("roadChargeInfoList", roadChargeInfoList);
            return etcDiscountFareListFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"roadChargeInfoList\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EtcDiscountFareListFragmentArgs etcDiscountFareListFragmentArgs = (EtcDiscountFareListFragmentArgs) obj;
        // Key presence is compared first, so an instance lacking the key never equals one holding
        // it. The values are then compared with equals, where null matches only null.
        if (this.arguments.containsKey("roadChargeInfoList") != etcDiscountFareListFragmentArgs.arguments.containsKey("roadChargeInfoList")) {
            return false;
        }
        return getRoadChargeInfoList() == null ? etcDiscountFareListFragmentArgs.getRoadChargeInfoList() == null : getRoadChargeInfoList().equals(etcDiscountFareListFragmentArgs.getRoadChargeInfoList());
    }

    public RoadChargeInfoList getRoadChargeInfoList() {
        return (RoadChargeInfoList) this.arguments.get("roadChargeInfoList");
    }

    @Override
    public int hashCode() {
        // Example: with no list stored the hash is 31 + 0 = 31. Otherwise it is 31 plus the list's
        // own hash, which keeps it consistent with equals.
        return 31 + (getRoadChargeInfoList() != null ? getRoadChargeInfoList().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("roadChargeInfoList")) {
            RoadChargeInfoList roadChargeInfoList = (RoadChargeInfoList) this.arguments.get("roadChargeInfoList");
            // A null value also takes the Parcelable branch, so a stored null is written as a null
            // parcelable. If the key is absent nothing is written, and fromBundle on that bundle
            // would throw.
            if (Parcelable.class.isAssignableFrom(RoadChargeInfoList.class) || roadChargeInfoList == null) {
                bundle.putParcelable("roadChargeInfoList", Parcelable.class.cast(roadChargeInfoList));
            } else if (Serializable.class.isAssignableFrom(RoadChargeInfoList.class)) {
                bundle.putSerializable("roadChargeInfoList", Serializable.class.cast(roadChargeInfoList));
            } else {
                throw new UnsupportedOperationException(RoadChargeInfoList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("roadChargeInfoList")) {
            RoadChargeInfoList roadChargeInfoList = (RoadChargeInfoList) this.arguments.get("roadChargeInfoList");
            // Uses the same type dispatch as toBundle but writes into a new SavedStateHandle.
            if (Parcelable.class.isAssignableFrom(RoadChargeInfoList.class) || roadChargeInfoList == null) {
                savedStateHandle.set("roadChargeInfoList", Parcelable.class.cast(roadChargeInfoList));
            } else if (Serializable.class.isAssignableFrom(RoadChargeInfoList.class)) {
                savedStateHandle.set("roadChargeInfoList", Serializable.class.cast(roadChargeInfoList));
            } else {
                throw new UnsupportedOperationException(RoadChargeInfoList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "EtcDiscountFareListFragmentArgs{roadChargeInfoList=" + getRoadChargeInfoList() + "}";
    }

    /**
     * Collects the argument before an instance is built. Both constructors leave the key set: one
     * from a non-null list, the other by copying an existing instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(EtcDiscountFareListFragmentArgs etcDiscountFareListFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(EtcDiscountFareListFragmentArgs.argumentsOf(etcDiscountFareListFragmentArgs));
        }

        public Builder(RoadChargeInfoList roadChargeInfoList) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (roadChargeInfoList == null) {
                throw new IllegalArgumentException("Argument \"roadChargeInfoList\" is marked as non-null but was passed a null value.");
            }
            hashMap.put("roadChargeInfoList", roadChargeInfoList);
        }

        public EtcDiscountFareListFragmentArgs build() {
            // Copies the builder's map, so the builder can still be changed and reused after this
            // call.
            return new EtcDiscountFareListFragmentArgs(this.arguments, 0);
        }

        public RoadChargeInfoList getRoadChargeInfoList() {
            return (RoadChargeInfoList) this.arguments.get("roadChargeInfoList");
        }

        /**
         * Rejects null in the same way as the constructor, keeping the non-null rule that
         * fromBundle enforces on the receiving side. Returns this for chaining.
         */
        public Builder setRoadChargeInfoList(RoadChargeInfoList roadChargeInfoList) {
            if (roadChargeInfoList == null) {
                throw new IllegalArgumentException("Argument \"roadChargeInfoList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("roadChargeInfoList", roadChargeInfoList);
            return this;
        }
    }

    /**
     * Copies the given map so the new instance shares no storage with the caller.
     */
    private EtcDiscountFareListFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
