/*
 * Holds the typed arguments for the folder edit screen in one HashMap keyed by "folderId" and
 * "fromType", and converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle fill a fresh map. They default an absent "folderId" to null but throw when
 * "fromType" is absent or null, and toBundle and toSavedStateHandle write the same keys back. The
 * nested Builder starts either from a required fromType or from a copy of another instance's map,
 * and lets "folderId" be set to any value, including null. build() copies the Builder's map into a
 * new instance, so later Builder changes do not reach an instance already built.
 */
package com.sysazo.local.bike.presentation.lanrazo.editfolder;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.myfolder.MyFolderEditFromType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MyFolderEditFragmentArgs implements NavArgs {
    /**
     * fromBundle, fromSavedStateHandle and the Builder always store "fromType". "folderId" is
     * absent only when a Builder never called setFolderId, and getFolderId then returns null just
     * as it does for a stored null.
     */
    private final HashMap arguments;

    public MyFolderEditFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private MyFolderEditFragmentArgs(HashMap hashMap) {
        // Copies the caller's entries into a new map, so later changes to the passed map, such as
        // a Builder's, do not affect this instance.
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    private MyFolderEditFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Returns the live map, not a copy. Builder(MyFolderEditFragmentArgs) copies it with putAll,
     * while writing to it directly would change this instance.
     */
    public static HashMap argumentsOf(MyFolderEditFragmentArgs myFolderEditFragmentArgs) {
        return myFolderEditFragmentArgs.arguments;
    }

    public static MyFolderEditFragmentArgs fromBundle(Bundle bundle) {
        MyFolderEditFragmentArgs myFolderEditFragmentArgs = new MyFolderEditFragmentArgs();
        // An absent "folderId" is stored as null rather than rejected, so the key is always
        // present in instances read from a Bundle.
        if (bundle.containsKey("folderId")) {
            myFolderEditFragmentArgs.arguments.put("folderId", bundle.getString("folderId"));
        } else {
            myFolderEditFragmentArgs.arguments.put("folderId", null);
        }
        if (!bundle.containsKey("fromType")) {
            throw new IllegalArgumentException("Required argument \"fromType\" is missing and does not have an android:defaultValue");
        }
        // Throws UnsupportedOperationException when MyFolderEditFromType is neither Parcelable nor
        // Serializable. An enum type is always Serializable and passes.
        if (!Parcelable.class.isAssignableFrom(MyFolderEditFromType.class) && !Serializable.class.isAssignableFrom(MyFolderEditFromType.class)) {
            throw new UnsupportedOperationException(MyFolderEditFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        // bundle.get returns the stored object untyped, so a value of another class makes this
        // cast throw ClassCastException.
        MyFolderEditFromType myFolderEditFromType = (MyFolderEditFromType) bundle.get("fromType");
        if (myFolderEditFromType != null) {
            myFolderEditFragmentArgs.arguments.put("fromType", myFolderEditFromType);
            return myFolderEditFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.");
    }

    public static MyFolderEditFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MyFolderEditFragmentArgs myFolderEditFragmentArgs = new MyFolderEditFragmentArgs();
        // Same rules as fromBundle without the type test: an absent "folderId" becomes null, and
        // an absent or null "fromType" throws IllegalArgumentException.
        if (savedStateHandle.contains("folderId")) {
            myFolderEditFragmentArgs.arguments.put("folderId", (String) savedStateHandle.get("folderId"));
        } else {
            myFolderEditFragmentArgs.arguments.put("folderId", null);
        }
        if (!savedStateHandle.contains("fromType")) {
            throw new IllegalArgumentException("Required argument \"fromType\" is missing and does not have an android:defaultValue");
        }
        MyFolderEditFromType myFolderEditFromType = (MyFolderEditFromType) savedStateHandle.get("fromType");
        if (myFolderEditFromType != null) {
            myFolderEditFragmentArgs.arguments.put("fromType", myFolderEditFromType);
            return myFolderEditFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            MyFolderEditFragmentArgs myFolderEditFragmentArgs = (MyFolderEditFragmentArgs) obj;
            // Two instances differ when one holds the "folderId" key and the other does not, even
            // though both getters would then return null.
            if (this.arguments.containsKey("folderId") != myFolderEditFragmentArgs.arguments.containsKey("folderId")) {
                return false;
            }
            if (getFolderId() == null ? myFolderEditFragmentArgs.getFolderId() == null : getFolderId().equals(myFolderEditFragmentArgs.getFolderId())) {
                if (this.arguments.containsKey("fromType") != myFolderEditFragmentArgs.arguments.containsKey("fromType")) {
                    return false;
                }
                return getFromType() == null ? myFolderEditFragmentArgs.getFromType() == null : getFromType().equals(myFolderEditFragmentArgs.getFromType());
            }
            return false;
        }
        return false;
    }

    public String getFolderId() {
        return (String) this.arguments.get("folderId");
    }

    public MyFolderEditFromType getFromType() {
        return (MyFolderEditFromType) this.arguments.get("fromType");
    }

    @Override
    public int hashCode() {
        // With both values null the result is (0 + 31) * 31 + 0 = 961. Key presence, which equals
        // checks, is not part of the hash, so unequal instances can share a hash.
        return (((getFolderId() != null ? getFolderId().hashCode() : 0) + 31) * 31) + (getFromType() != null ? getFromType().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // An absent "folderId" is still written as a null String, so the Bundle always carries the
        // key.
        if (this.arguments.containsKey("folderId")) {
            bundle.putString("folderId", (String) this.arguments.get("folderId"));
        } else {
            bundle.putString("folderId", null);
        }
        if (this.arguments.containsKey("fromType")) {
            MyFolderEditFromType myFolderEditFromType = (MyFolderEditFromType) this.arguments.get("fromType");
            // A null value takes the putParcelable branch, because casting null succeeds for any
            // class, and is stored as null. A non-null value goes to putSerializable when
            // MyFolderEditFromType is not Parcelable.
            if (Parcelable.class.isAssignableFrom(MyFolderEditFromType.class) || myFolderEditFromType == null) {
                bundle.putParcelable("fromType", Parcelable.class.cast(myFolderEditFromType));
            } else if (Serializable.class.isAssignableFrom(MyFolderEditFromType.class)) {
                bundle.putSerializable("fromType", Serializable.class.cast(myFolderEditFromType));
            } else {
                throw new UnsupportedOperationException(MyFolderEditFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("folderId")) {
            savedStateHandle.set("folderId", (String) this.arguments.get("folderId"));
        } else {
            savedStateHandle.set("folderId", null);
        }
        if (this.arguments.containsKey("fromType")) {
            MyFolderEditFromType myFolderEditFromType = (MyFolderEditFromType) this.arguments.get("fromType");
            if (Parcelable.class.isAssignableFrom(MyFolderEditFromType.class) || myFolderEditFromType == null) {
                savedStateHandle.set("fromType", Parcelable.class.cast(myFolderEditFromType));
            } else if (Serializable.class.isAssignableFrom(MyFolderEditFromType.class)) {
                savedStateHandle.set("fromType", Serializable.class.cast(myFolderEditFromType));
            } else {
                throw new UnsupportedOperationException(MyFolderEditFromType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "MyFolderEditFragmentArgs{folderId=" + getFolderId() + ", fromType=" + getFromType() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(MyFolderEditFragmentArgs myFolderEditFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(MyFolderEditFragmentArgs.argumentsOf(myFolderEditFragmentArgs));
        }

        /**
         * fromType is required up front and rejected when null, while "folderId" stays absent
         * until setFolderId is called.
         */
        public Builder(MyFolderEditFromType myFolderEditFromType) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (myFolderEditFromType != null) {
                hashMap.put("fromType", myFolderEditFromType);
                return;
            }
            throw new IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.");
        }

        /**
         * The constructor copies the map, so one Builder can produce several independent
         * instances.
         */
        public MyFolderEditFragmentArgs build() {
            return new MyFolderEditFragmentArgs(this.arguments);
        }

        public String getFolderId() {
            return (String) this.arguments.get("folderId");
        }

        public MyFolderEditFromType getFromType() {
            return (MyFolderEditFromType) this.arguments.get("fromType");
        }

        /**
         * Accepts null, unlike setFromType. Storing null also makes the key present, which equals
         * tells apart from an absent key.
         */
        public Builder setFolderId(String folderId) {
            this.arguments.put("folderId", folderId);
            return this;
        }

        public Builder setFromType(MyFolderEditFromType myFolderEditFromType) {
            if (myFolderEditFromType == null) {
                throw new IllegalArgumentException("Argument \"fromType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("fromType", myFolderEditFromType);
            return this;
        }
    }
}
