/*
 * Carries the multi-select screen's navigation arguments in one map keyed by "selectType" and
 * "folderId". The static readers fill it from a Bundle or a SavedStateHandle, or the Builder fills
 * it, and toBundle and toSavedStateHandle write it back out. Every entry path that checks
 * selectType requires it present and non-null, while folderId may be absent or null. The getters
 * cast straight from the map, and equals looks at whether each key is present as well as at the
 * values.
 */
package com.sysazo.local.bike.presentation.lanrazo.multiselect;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sysazo.local.bike.presentation.lanrazo.select.data.LanraZoSelectType;

import java.io.Serializable;
import java.util.HashMap;

public class LanraZoMultiSelectFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its value. For equals and for the writers, a key mapped to null
     * is not the same as a missing key.
     */
    private final HashMap arguments;

    private LanraZoMultiSelectFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map, so later Builder changes never reach an instance that is already
     * built.
     */
    private LanraZoMultiSelectFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }

    /**
     * Returns the live map, not a copy. Builder's copy constructor copies from it before it
     * changes anything.
     */
    public static HashMap getArguments(LanraZoMultiSelectFragmentArgs lanraZoMultiSelectFragmentArgs) {
        return lanraZoMultiSelectFragmentArgs.arguments;
    }

    /**
     * Throws IllegalArgumentException when selectType is missing or null, and otherwise returns an
     * instance holding both keys.
     */
    public static LanraZoMultiSelectFragmentArgs fromBundle(Bundle bundle) {
        LanraZoMultiSelectFragmentArgs lanraZoMultiSelectFragmentArgs = new LanraZoMultiSelectFragmentArgs();
        if (!bundle.containsKey("selectType")) {
            throw new IllegalArgumentException("Required argument \"selectType\" is missing and does not have an android:defaultValue");
        }
        // LanraZoSelectType must be Parcelable or Serializable (an enum is Serializable) to be read
        // from or written to a Bundle.
        if (!Parcelable.class.isAssignableFrom(LanraZoSelectType.class) && !Serializable.class.isAssignableFrom(LanraZoSelectType.class)) {
            throw new UnsupportedOperationException(LanraZoSelectType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        // Key presence was checked above, so null here means a null was stored under the key.
        LanraZoSelectType lanraZoSelectType = (LanraZoSelectType) bundle.get("selectType");
        if (lanraZoSelectType == null) {
            throw new IllegalArgumentException("Argument \"selectType\" is marked as non-null but was passed a null value.");
        }
        lanraZoMultiSelectFragmentArgs.arguments.put("selectType", lanraZoSelectType);
        if (bundle.containsKey("folderId")) {
            String folderId = bundle.getString("folderId");
            lanraZoMultiSelectFragmentArgs.arguments.put("folderId", folderId);
            return lanraZoMultiSelectFragmentArgs;
        }
        // Storing null instead of leaving the key out affects equals. A Builder-made instance
        // without setFolderId has no folderId key, so it is not equal to one read from a Bundle
        // that lacks folderId, even though both return null from getFolderId().
        lanraZoMultiSelectFragmentArgs.arguments.put("folderId", null);
        return lanraZoMultiSelectFragmentArgs;
    }

    /**
     * Runs the same presence and null checks as fromBundle and also stores an explicit null for a
     * missing folderId, but it skips the Parcelable/Serializable type check.
     */
    public static LanraZoMultiSelectFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        LanraZoMultiSelectFragmentArgs lanraZoMultiSelectFragmentArgs = new LanraZoMultiSelectFragmentArgs();
        if (!savedStateHandle.contains("selectType")) {
            throw new IllegalArgumentException("Required argument \"selectType\" is missing and does not have an android:defaultValue");
        }
        LanraZoSelectType lanraZoSelectType = (LanraZoSelectType) savedStateHandle.get("selectType");
        if (lanraZoSelectType == null) {
            throw new IllegalArgumentException("Argument \"selectType\" is marked as non-null but was passed a null value.");
        }
        lanraZoMultiSelectFragmentArgs.arguments.put("selectType", lanraZoSelectType);
        if (savedStateHandle.contains("folderId")) {
            String folderId = (String) savedStateHandle.get("folderId");
            lanraZoMultiSelectFragmentArgs.arguments.put("folderId", folderId);
            return lanraZoMultiSelectFragmentArgs;
        }
        lanraZoMultiSelectFragmentArgs.arguments.put("folderId", null);
        return lanraZoMultiSelectFragmentArgs;
    }

    /**
     * Returns null both when folderId is absent and when it is stored as null.
     */
    public String getFolderId() {
        return (String) this.arguments.get("folderId");
    }

    public LanraZoSelectType getSelectType() {
        return (LanraZoSelectType) this.arguments.get("selectType");
    }

    /**
     * Builds a new Bundle on each call. folderId is always written, as null when the key is
     * absent, so a round trip through fromBundle turns an absent folderId into a stored null.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("selectType")) {
            LanraZoSelectType lanraZoSelectType = (LanraZoSelectType) this.arguments.get("selectType");
            // Picks the writer from the declared type. A non-null value of a non-Parcelable type
            // goes through putSerializable, while a Parcelable type, or a null value, goes through
            // putParcelable, since casting null succeeds.
            if (!Parcelable.class.isAssignableFrom(LanraZoSelectType.class) && lanraZoSelectType != null) {
                if (!Serializable.class.isAssignableFrom(LanraZoSelectType.class)) {
                    throw new UnsupportedOperationException(LanraZoSelectType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("selectType", Serializable.class.cast(lanraZoSelectType));
            } else {
                bundle.putParcelable("selectType", Parcelable.class.cast(lanraZoSelectType));
            }
        }
        if (this.arguments.containsKey("folderId")) {
            bundle.putString("folderId", (String) this.arguments.get("folderId"));
        } else {
            bundle.putString("folderId", null);
        }
        return bundle;
    }

    /**
     * Follows the same rules as toBundle but writes into a new SavedStateHandle.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("selectType")) {
            LanraZoSelectType lanraZoSelectType = (LanraZoSelectType) this.arguments.get("selectType");
            if (!Parcelable.class.isAssignableFrom(LanraZoSelectType.class) && lanraZoSelectType != null) {
                if (!Serializable.class.isAssignableFrom(LanraZoSelectType.class)) {
                    throw new UnsupportedOperationException(LanraZoSelectType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                savedStateHandle.set("selectType", Serializable.class.cast(lanraZoSelectType));
            } else {
                savedStateHandle.set("selectType", Parcelable.class.cast(lanraZoSelectType));
            }
        }
        if (this.arguments.containsKey("folderId")) {
            savedStateHandle.set("folderId", (String) this.arguments.get("folderId"));
        } else {
            savedStateHandle.set("folderId", null);
        }
        return savedStateHandle;
    }

    /**
     * Starts either from a required selectType or from a copy of an existing instance's map.
     * Because build copies the map again, one Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(LanraZoSelectType lanraZoSelectType) {
            this.arguments = new HashMap();
            if (lanraZoSelectType == null) {
                throw new IllegalArgumentException("Argument \"selectType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectType", lanraZoSelectType);
        }

        public Builder(LanraZoMultiSelectFragmentArgs lanraZoMultiSelectFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(LanraZoMultiSelectFragmentArgs.getArguments(lanraZoMultiSelectFragmentArgs));
        }

        public LanraZoMultiSelectFragmentArgs build() {
            return new LanraZoMultiSelectFragmentArgs(this.arguments);
        }

        public String getFolderId() {
            return (String) this.arguments.get("folderId");
        }

        public LanraZoSelectType getSelectType() {
            return (LanraZoSelectType) this.arguments.get("selectType");
        }

        /**
         * Accepts null and still stores the key, so the built instance then holds folderId even
         * when its value is null.
         */
        public Builder setFolderId(String folderId) {
            this.arguments.put("folderId", folderId);
            return this;
        }

        /**
         * Rejects null the same way the constructor does, so selectType stays non-null in
         * instances made through the Builder.
         */
        public Builder setSelectType(LanraZoSelectType lanraZoSelectType) {
            if (lanraZoSelectType == null) {
                throw new IllegalArgumentException("Argument \"selectType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectType", lanraZoSelectType);
            return this;
        }
    }

    /**
     * Two instances are equal only when each key is present in both or in neither and the values
     * match, with two nulls counting as a match.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LanraZoMultiSelectFragmentArgs lanraZoMultiSelectFragmentArgs = (LanraZoMultiSelectFragmentArgs) obj;
        if (this.arguments.containsKey("selectType") != lanraZoMultiSelectFragmentArgs.arguments.containsKey("selectType")) {
            return false;
        }
        if (getSelectType() != null ? !getSelectType().equals(lanraZoMultiSelectFragmentArgs.getSelectType()) : lanraZoMultiSelectFragmentArgs.getSelectType() != null) {
            return false;
        }
        if (this.arguments.containsKey("folderId") != lanraZoMultiSelectFragmentArgs.arguments.containsKey("folderId")) {
            return false;
        }
        return getFolderId() != null ? getFolderId().equals(lanraZoMultiSelectFragmentArgs.getFolderId()) : lanraZoMultiSelectFragmentArgs.getFolderId() == null;
    }

    /**
     * Computes (selectHash + 31) * 31 + folderHash, using 0 for null, so both null gives 31 * 31 =
     * 961. Key presence is ignored, so instances that differ only by a missing versus a null
     * folderId share a hash, which equals allows.
     */
    public int hashCode() {
        return (((getSelectType() != null ? getSelectType().hashCode() : 0) + 31) * 31) + (getFolderId() != null ? getFolderId().hashCode() : 0);
    }

    public String toString() {
        return "LanraZoMultiSelectFragmentArgs{selectType=" + getSelectType() + ", folderId=" + getFolderId() + "}";
    }
}
