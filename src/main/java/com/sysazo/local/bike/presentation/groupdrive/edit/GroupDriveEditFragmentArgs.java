/*
 * Carries the single required navigation argument, a non-null GroupInfo, for the group-drive edit
 * screen. The static factories read it from a Bundle or a SavedStateHandle and reject a missing
 * key or a null value. toBundle and toSavedStateHandle write it back under the same key, so that
 * key string must stay the same on all four paths. Builder either copies an existing instance or
 * starts from a GroupInfo, and build passes its map to the private copying constructor, so later
 * Builder changes do not reach an object already built.
 */
package com.sysazo.local.bike.presentation.groupdrive.edit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.groupdrive.GroupInfo;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class GroupDriveEditFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name; every instance made by a factory or by build holds the groupInfo key
     * with a non-null value.
     */
    private final HashMap arguments;

    /**
     * Copies the entries into a new map, so the instance does not share storage with the Builder
     * that passed it in.
     */
    private GroupDriveEditFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    private GroupDriveEditFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static GroupDriveEditFragmentArgs fromBundle(Bundle bundle) {
        GroupDriveEditFragmentArgs groupDriveEditFragmentArgs = new GroupDriveEditFragmentArgs();
        // Sets the class loader before reading so the Bundle can find the app's GroupInfo class
        // when it unparcels a custom type.
        bundle.setClassLoader(GroupDriveEditFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("groupInfo")) {
            throw new IllegalArgumentException("Required argument \"groupInfo\" is missing and does not have an android:defaultValue");
        } else if (Parcelable.class.isAssignableFrom(GroupInfo.class) || Serializable.class.isAssignableFrom(GroupInfo.class)) {
            GroupInfo groupInfo = (GroupInfo) bundle.get("groupInfo");
            // A key that is present but holds null is rejected separately from a missing key; both
            // throw IllegalArgumentException, with different messages.
            if (groupInfo == null) {
                throw new IllegalArgumentException("Argument \"groupInfo\" is marked as non-null but was passed a null value.");
            }
            groupDriveEditFragmentArgs.arguments.put("groupInfo", groupInfo);
            return groupDriveEditFragmentArgs;
        } else {
            throw new UnsupportedOperationException(GroupInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
    }

    /**
     * Unlike fromBundle, this does no Parcelable or Serializable check and sets no class loader; a
     * missing key or a null value still throws IllegalArgumentException.
     */
    public static GroupDriveEditFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        GroupDriveEditFragmentArgs groupDriveEditFragmentArgs = new GroupDriveEditFragmentArgs();
        if (savedStateHandle.contains("groupInfo")) {
            GroupInfo groupInfo = (GroupInfo) savedStateHandle.get("groupInfo");
            if (groupInfo == null) {
                throw new IllegalArgumentException("Argument \"groupInfo\" is marked as non-null but was passed a null value.");
            }
            groupDriveEditFragmentArgs.arguments.put("groupInfo", groupInfo);
            return groupDriveEditFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"groupInfo\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GroupDriveEditFragmentArgs groupDriveEditFragmentArgs = (GroupDriveEditFragmentArgs) obj;
        // Equality depends on key presence first and then on GroupInfo.equals, so two instances
        // that both lack the key compare equal.
        if (this.arguments.containsKey("groupInfo") != groupDriveEditFragmentArgs.arguments.containsKey("groupInfo")) {
            return false;
        }
        if (getGroupInfo() != null) {
            if (!getGroupInfo().equals(groupDriveEditFragmentArgs.getGroupInfo())) {
                return false;
            }
        } else if (groupDriveEditFragmentArgs.getGroupInfo() != null) {
            return false;
        }
        return true;
    }

    public GroupInfo getGroupInfo() {
        return (GroupInfo) this.arguments.get("groupInfo");
    }

    @Override
    public int hashCode() {
        int groupInfoHash;
        if (getGroupInfo() != null) {
            groupInfoHash = getGroupInfo().hashCode();
        } else {
            groupInfoHash = 0;
        }
        // A null GroupInfo gives 31; otherwise the result is 31 plus that object's hash, so equal
        // args hash equally as long as GroupInfo's hashCode agrees with its equals.
        return 31 + groupInfoHash;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("groupInfo")) {
            GroupInfo groupInfo = (GroupInfo) this.arguments.get("groupInfo");
            // A null value takes the Parcelable branch, so putParcelable stores null even if
            // GroupInfo were only Serializable; Parcelable wins when both interfaces apply.
            if (Parcelable.class.isAssignableFrom(GroupInfo.class) || groupInfo == null) {
                bundle.putParcelable("groupInfo", Parcelable.class.cast(groupInfo));
            } else if (Serializable.class.isAssignableFrom(GroupInfo.class)) {
                bundle.putSerializable("groupInfo", Serializable.class.cast(groupInfo));
            } else {
                throw new UnsupportedOperationException(GroupInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("groupInfo")) {
            GroupInfo groupInfo = (GroupInfo) this.arguments.get("groupInfo");
            if (Parcelable.class.isAssignableFrom(GroupInfo.class) || groupInfo == null) {
                // Uses the same branching as toBundle, so both outputs store the same value under
                // the same key.
                savedStateHandle.set("groupInfo", Parcelable.class.cast(groupInfo));
            } else if (Serializable.class.isAssignableFrom(GroupInfo.class)) {
                savedStateHandle.set("groupInfo", Serializable.class.cast(groupInfo));
            } else {
                throw new UnsupportedOperationException(GroupInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "GroupDriveEditFragmentArgs{groupInfo=" + getGroupInfo() + "}";
    }

    /**
     * Mutable helper for building or editing args; it rejects null on every write, so any instance
     * it builds carries a GroupInfo.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Copies the source's map, so changes made through this Builder leave the source instance
         * untouched.
         */
        public Builder(GroupDriveEditFragmentArgs groupDriveEditFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(groupDriveEditFragmentArgs.arguments);
        }

        public Builder(GroupInfo groupInfo) {
            this.arguments = new HashMap();
            if (groupInfo != null) {
                this.arguments.put("groupInfo", groupInfo);
                return;
            }
            throw new IllegalArgumentException("Argument \"groupInfo\" is marked as non-null but was passed a null value.");
        }

        public GroupDriveEditFragmentArgs build() {
            return new GroupDriveEditFragmentArgs(this.arguments);
        }

        public GroupInfo getGroupInfo() {
            return (GroupInfo) this.arguments.get("groupInfo");
        }

        public Builder setGroupInfo(GroupInfo groupInfo) {
            if (groupInfo != null) {
                this.arguments.put("groupInfo", groupInfo);
                return this;
            }
            throw new IllegalArgumentException("Argument \"groupInfo\" is marked as non-null but was passed a null value.");
        }
    }
}
