/*
 * Holds the two arguments of the group drive top screen, isShowMainMenu and inviteCode, in a
 * private map, and converts them to and from a Bundle and a SavedStateHandle. fromBundle and
 * fromSavedStateHandle always store both keys, filling in true and null when one is missing, while
 * the Builder stores only what its setters were given. The outgoing conversions write both keys
 * with the same defaults. equals compares key presence as well as values, so instances from the
 * two sources can be unequal yet produce identical bundles.
 */
package com.sysazo.local.bike.presentation.groupdrive.top;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class GroupDriveTopFragmentArgs implements NavArgs {
    /**
     * Maps argument names to boxed values; a key can be present with a null value, and equals
     * treats that differently from an absent key.
     */
    private final HashMap arguments;

    /**
     * Adds no defaults, unlike fromBundle, so only keys whose setter ran are present in the map.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Performs no checks; an unset key stays absent in the built instance, whose getters and
         * toBundle then fall back to their defaults.
         */
        public GroupDriveTopFragmentArgs build() {
            return new GroupDriveTopFragmentArgs(this.arguments);
        }

        public String getInviteCode() {
            return (String) this.arguments.get("inviteCode");
        }

        public boolean getIsShowMainMenu() {
            // Unboxes with no default, so it throws NullPointerException when isShowMainMenu was
            // never set on this builder or on the instance it copied.
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public Builder setInviteCode(String value) {
            this.arguments.put("inviteCode", value);
            return this;
        }

        public Builder setIsShowMainMenu(boolean value) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(value));
            return this;
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Copies the entries, so later setters change only the builder and never the original
         * instance.
         */
        public Builder(GroupDriveTopFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }
    }

    /**
     * Takes a copy of the builder's map, so further builder calls do not change the built
     * instance.
     */
    private GroupDriveTopFragmentArgs(HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    private GroupDriveTopFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static GroupDriveTopFragmentArgs fromBundle(Bundle bundle) {
        GroupDriveTopFragmentArgs __result = new GroupDriveTopFragmentArgs();
        bundle.setClassLoader(GroupDriveTopFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            __result.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            // A missing flag defaults to true, the same default that getIsShowMainMenu and
            // toBundle use.
            __result.arguments.put("isShowMainMenu", Boolean.valueOf(true));
        }
        if (bundle.containsKey("inviteCode")) {
            String inviteCode = bundle.getString("inviteCode");
            __result.arguments.put("inviteCode", inviteCode);
        } else {
            // Stores null rather than leaving the key out, so every instance from fromBundle holds
            // both keys.
            __result.arguments.put("inviteCode", null);
        }
        return __result;
    }

    public static GroupDriveTopFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        GroupDriveTopFragmentArgs __result = new GroupDriveTopFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            // Requires a non-null Boolean under the key; a stored null throws NullPointerException
            // when it is unboxed.
            boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
        } else {
            __result.arguments.put("isShowMainMenu", Boolean.valueOf(true));
        }
        if (savedStateHandle.contains("inviteCode")) {
            String inviteCode = (String) savedStateHandle.get("inviteCode");
            __result.arguments.put("inviteCode", inviteCode);
        } else {
            __result.arguments.put("inviteCode", null);
        }
        return __result;
    }

    public String getInviteCode() {
        return (String) this.arguments.get("inviteCode");
    }

    public boolean getIsShowMainMenu() {
        // The key is absent only for instances built by a Builder whose setIsShowMainMenu was
        // never called.
        if (!this.arguments.containsKey("isShowMainMenu")) {
            return true;
        }
        return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            __result.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            __result.putBoolean("isShowMainMenu", true);
        }
        if (this.arguments.containsKey("inviteCode")) {
            __result.putString("inviteCode", (String) this.arguments.get("inviteCode"));
        } else {
            __result.putString("inviteCode", null);
        }
        return __result;
    }

    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle, writing both keys with the same defaults, so reading the result back
        // through fromSavedStateHandle gives the same values.
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            __result.set("isShowMainMenu", Boolean.valueOf(((Boolean) this.arguments.get("isShowMainMenu")).booleanValue()));
        } else {
            __result.set("isShowMainMenu", Boolean.valueOf(true));
        }
        if (this.arguments.containsKey("inviteCode")) {
            __result.set("inviteCode", (String) this.arguments.get("inviteCode"));
        } else {
            __result.set("inviteCode", null);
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
        GroupDriveTopFragmentArgs that = (GroupDriveTopFragmentArgs) object;
        if (this.arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
            return false;
        }
        if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
            return false;
        }
        // Example: an instance from fromBundle always has inviteCode, so it is unequal to a built
        // instance whose inviteCode was never set, even though both return null from
        // getInviteCode.
        if (this.arguments.containsKey("inviteCode") != that.arguments.containsKey("inviteCode")) {
            return false;
        }
        // Two nulls count as equal, while a null and a non-null string do not.
        if (getInviteCode() != null) {
            return getInviteCode().equals(that.getInviteCode());
        }
        if (that.getInviteCode() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int inviteCodeHash = 0;
        // Example: isShowMainMenu true and inviteCode null give (31 + 1) * 31 = 992. Key presence
        // is not hashed, which still agrees with equals, because equal instances also have equal
        // values.
        int result = ((1 * 31) + (getIsShowMainMenu() ? 1 : 0)) * 31;
        if (getInviteCode() != null) {
            inviteCodeHash = getInviteCode().hashCode();
        }
        return result + inviteCodeHash;
    }

    @Override
    public String toString() {
        return "GroupDriveTopFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", inviteCode=" + getInviteCode() + "}";
    }
}
