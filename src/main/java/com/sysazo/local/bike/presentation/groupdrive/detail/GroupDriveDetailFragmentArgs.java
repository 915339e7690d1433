/*
 * Holds two navigation arguments, isFirstShow and groupCode, in a map keyed by argument name.
 * Instances are read from a Bundle or a SavedStateHandle, filling a missing isFirstShow with false
 * and a missing groupCode with null. They can be written back to either form the same way. The
 * Builder copies an existing instance's map, or starts empty, and hands its map to the private
 * map-copying constructor.
 */
package com.sysazo.local.bike.presentation.groupdrive.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class GroupDriveDetailFragmentArgs implements NavArgs {
    /**
     * Both static factories put both keys, but an instance built from a new Builder may lack
     * either key; equals treats that absence as a difference.
     */
    private final HashMap arguments = new HashMap();

    private GroupDriveDetailFragmentArgs() {
    }

    @NonNull
    public static GroupDriveDetailFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GroupDriveDetailFragmentArgs groupDriveDetailFragmentArgs = new GroupDriveDetailFragmentArgs();
        // The class loader is set before any read so that values in the bundle are unmarshalled
        // with this app's classes.
        bundle.setClassLoader(GroupDriveDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isFirstShow")) {
            // getBoolean reads false if the stored value is not a boolean; both branches leave the
            // key present.
            groupDriveDetailFragmentArgs.arguments.put("isFirstShow", Boolean.valueOf(bundle.getBoolean("isFirstShow")));
        } else {
            groupDriveDetailFragmentArgs.arguments.put("isFirstShow", false);
        }
        if (bundle.containsKey("groupCode")) {
            groupDriveDetailFragmentArgs.arguments.put("groupCode", bundle.getString("groupCode"));
        } else {
            groupDriveDetailFragmentArgs.arguments.put("groupCode", null);
        }
        return groupDriveDetailFragmentArgs;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static GroupDriveDetailFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        GroupDriveDetailFragmentArgs groupDriveDetailFragmentArgs = new GroupDriveDetailFragmentArgs();
        if (savedStateHandle.contains("isFirstShow")) {
            // The stored value is cast and unboxed, so a null under this key throws
            // NullPointerException and a non-Boolean throws ClassCastException.
            groupDriveDetailFragmentArgs.arguments.put("isFirstShow", Boolean.valueOf(((Boolean) savedStateHandle.get("isFirstShow")).booleanValue()));
        } else {
            groupDriveDetailFragmentArgs.arguments.put("isFirstShow", false);
        }
        if (savedStateHandle.contains("groupCode")) {
            groupDriveDetailFragmentArgs.arguments.put("groupCode", (String) savedStateHandle.get("groupCode"));
        } else {
            groupDriveDetailFragmentArgs.arguments.put("groupCode", null);
        }
        return groupDriveDetailFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GroupDriveDetailFragmentArgs groupDriveDetailFragmentArgs = (GroupDriveDetailFragmentArgs) obj;
        // Key presence is compared as well as the values. For example, a Builder-made instance
        // with no keys and fromBundle of an empty bundle both report false and null, but they are
        // not equal.
        if (this.arguments.containsKey("isFirstShow") != groupDriveDetailFragmentArgs.arguments.containsKey("isFirstShow") || getIsFirstShow() != groupDriveDetailFragmentArgs.getIsFirstShow() || this.arguments.containsKey("groupCode") != groupDriveDetailFragmentArgs.arguments.containsKey("groupCode")) {
            return false;
        }
        if (getGroupCode() == null ? groupDriveDetailFragmentArgs.getGroupCode() == null : getGroupCode().equals(groupDriveDetailFragmentArgs.getGroupCode())) {
            return true;
        }
        return false;
    }

    @Nullable
    public String getGroupCode() {
        return (String) this.arguments.get("groupCode");
    }

    public boolean getIsFirstShow() {
        // Absence reads as false here, which keeps the getter usable on Builder-made instances
        // where the key was never set.
        if (!this.arguments.containsKey("isFirstShow")) {
            return false;
        }
        return ((Boolean) this.arguments.get("isFirstShow")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Only the getter values are hashed, so objects that are equal always share a hash. For
        // example, isFirstShow true with a null groupCode gives (31 + 1) * 31 + 0 = 992.
        return (((1 * 31) + (getIsFirstShow() ? 1 : 0)) * 31) + (getGroupCode() != null ? getGroupCode().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Both keys are always written, so reading the bundle back with fromBundle gives an
        // instance where both keys are present.
        if (this.arguments.containsKey("isFirstShow")) {
            bundle.putBoolean("isFirstShow", ((Boolean) this.arguments.get("isFirstShow")).booleanValue());
        } else {
            bundle.putBoolean("isFirstShow", false);
        }
        if (this.arguments.containsKey("groupCode")) {
            bundle.putString("groupCode", (String) this.arguments.get("groupCode"));
        } else {
            bundle.putString("groupCode", null);
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isFirstShow")) {
            savedStateHandle.set("isFirstShow", Boolean.valueOf(((Boolean) this.arguments.get("isFirstShow")).booleanValue()));
        } else {
            savedStateHandle.set("isFirstShow", false);
        }
        if (this.arguments.containsKey("groupCode")) {
            savedStateHandle.set("groupCode", (String) this.arguments.get("groupCode"));
        } else {
            savedStateHandle.set("groupCode", null);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "GroupDriveDetailFragmentArgs{isFirstShow=" + getIsFirstShow() + ", groupCode=" + getGroupCode() + "}";
    }

    public static final class Builder {
        private final HashMap arguments;

        public Builder(@NonNull GroupDriveDetailFragmentArgs groupDriveDetailFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // The map is copied, so setters on this Builder never change the source instance.
            hashMap.putAll(groupDriveDetailFragmentArgs.arguments);
        }

        @NonNull
        public GroupDriveDetailFragmentArgs build() {
            return new GroupDriveDetailFragmentArgs(this.arguments);
        }

        @Nullable
        public String getGroupCode() {
            return (String) this.arguments.get("groupCode");
        }

        public boolean getIsFirstShow() {
            // Unlike the outer getter, this unboxes directly, so it throws NullPointerException
            // before setIsFirstShow is called on a Builder made with the empty constructor.
            return ((Boolean) this.arguments.get("isFirstShow")).booleanValue();
        }

        @NonNull
        public Builder setGroupCode(@Nullable String groupCode) {
            this.arguments.put("groupCode", groupCode);
            return this;
        }

        @NonNull
        public Builder setIsFirstShow(boolean isFirstShow) {
            this.arguments.put("isFirstShow", Boolean.valueOf(isFirstShow));
            return this;
        }

        /**
         * Starts with no keys; without setIsFirstShow, getIsFirstShow on the result gives false.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }

    /**
     * The map is copied, so changing the Builder after build leaves the built instance unchanged.
     */
    private GroupDriveDetailFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }
}
