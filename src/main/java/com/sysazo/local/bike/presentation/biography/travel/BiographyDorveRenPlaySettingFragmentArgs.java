/*
 * Reads and writes the receiving side's isApprovalIconSetting argument from a Bundle or a
 * SavedStateHandle, with true as the default wherever the key is absent. The two static readers
 * always store a value, so instances they create always hold the key. A Builder made with the
 * no-argument constructor holds it only after its setter is called. The writers toBundle and
 * toSavedStateHandle always emit the key, so a round trip through either form keeps the value.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BiographyDorveRenPlaySettingFragmentArgs implements NavArgs {
    /**
     * Read by every getter and writer; a present key holds a Boolean.
     */
    private final HashMap arguments = new HashMap();

    private BiographyDorveRenPlaySettingFragmentArgs() {
    }

    private BiographyDorveRenPlaySettingFragmentArgs(@NonNull HashMap argumentsMap) {
        // Copies the entries, so later setter calls on the Builder leave an already built instance
        // unchanged.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static BiographyDorveRenPlaySettingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        BiographyDorveRenPlaySettingFragmentArgs __result = new BiographyDorveRenPlaySettingFragmentArgs();
        // Checks whether the bundle holds the argument.
        bundle.setClassLoader(BiographyDorveRenPlaySettingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isApprovalIconSetting")) {
            // If the key holds something other than a boolean, getBoolean returns false rather
            // than the default true.
            boolean isApprovalIconSetting = bundle.getBoolean("isApprovalIconSetting");
            __result.arguments.put("isApprovalIconSetting", isApprovalIconSetting);
        } else {
            __result.arguments.put("isApprovalIconSetting", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public static BiographyDorveRenPlaySettingFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        BiographyDorveRenPlaySettingFragmentArgs __result = new BiographyDorveRenPlaySettingFragmentArgs();
        if (savedStateHandle.contains("isApprovalIconSetting")) {
            // The generic get is unboxed to boolean, so a stored null throws NullPointerException
            // and a non-Boolean value throws ClassCastException.
            boolean isApprovalIconSetting = savedStateHandle.get("isApprovalIconSetting");
            __result.arguments.put("isApprovalIconSetting", isApprovalIconSetting);
        } else {
            __result.arguments.put("isApprovalIconSetting", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsApprovalIconSetting() {
        if (!arguments.containsKey("isApprovalIconSetting")) {
            return true;
        }
        // Reached only when the key is present; the cast unboxes the stored Boolean.
        return (boolean) arguments.get("isApprovalIconSetting");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isApprovalIconSetting")) {
            boolean isApprovalIconSetting = (boolean) arguments.get("isApprovalIconSetting");
            __result.putBoolean("isApprovalIconSetting", isApprovalIconSetting);
        } else {
            __result.putBoolean("isApprovalIconSetting", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isApprovalIconSetting")) {
            boolean isApprovalIconSetting = (boolean) arguments.get("isApprovalIconSetting");
            __result.set("isApprovalIconSetting", isApprovalIconSetting);
        } else {
            __result.set("isApprovalIconSetting", true);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        BiographyDorveRenPlaySettingFragmentArgs that = (BiographyDorveRenPlaySettingFragmentArgs) object;
        // Presence is compared first, so an instance from fromBundle never equals one built from
        // an empty Builder, although both report true.
        if (arguments.containsKey("isApprovalIconSetting") != that.arguments.containsKey("isApprovalIconSetting")) {
            return false;
        }
        if (getIsApprovalIconSetting() != that.getIsApprovalIconSetting()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Depends only on the value: 32 for true, 31 for false.
        result = 31 * result + (getIsApprovalIconSetting() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BiographyDorveRenPlaySettingFragmentArgs{"
                + "isApprovalIconSetting=" + getIsApprovalIconSetting()
                + "}";
    }

    /**
     * Starts empty or as a copy of an existing instance's map; build copies again, so one Builder
     * can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull BiographyDorveRenPlaySettingFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        @NonNull
        public BiographyDorveRenPlaySettingFragmentArgs build() {
            return new BiographyDorveRenPlaySettingFragmentArgs(arguments);
        }

        @NonNull
        public Builder setIsApprovalIconSetting(boolean isApprovalIconSetting) {
            this.arguments.put("isApprovalIconSetting", isApprovalIconSetting);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsApprovalIconSetting() {
            // Same result as the outer getter in one expression: true when unset, otherwise the
            // stored value.
            return !arguments.containsKey("isApprovalIconSetting") || (boolean) arguments.get("isApprovalIconSetting");
        }
    }
}
