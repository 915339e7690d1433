/*
 * Holds the navigation arguments nickname (a String that may be null) and isRegistered (a boolean)
 * in a private HashMap, and moves them to and from a Bundle or a SavedStateHandle. The fromBundle
 * and fromSavedStateHandle factories always store both keys, using null and false for an absent
 * key. toBundle and toSavedStateHandle always write both keys with the same defaults. Builder
 * either copies an existing instance's map or starts empty, and build hands a fresh copy to a new
 * instance, so later builder edits do not reach instances already built.
 */
package com.sysazo.local.bike.presentation.mypage.nicknameedit;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class NicknameEditFragmentArgs implements NavArgs {
    /**
     * A key present with a null value differs from an absent key for the containsKey checks in
     * equals and the to-methods.
     */
    private final HashMap arguments;

    public static final class Builder {
        private final HashMap arguments;

        /**
         * The source map is copied, so setters on this builder never change args.
         */
        public Builder(NicknameEditFragmentArgs args) {
            HashMap map = new HashMap();
            this.arguments = map;
            map.putAll(args.arguments);
        }

        public NicknameEditFragmentArgs build() {
            return new NicknameEditFragmentArgs(this.arguments);
        }

        public boolean getIsRegistered() {
            // This unboxes, so it throws NullPointerException while isRegistered has not been set
            // on an empty builder.
            return ((Boolean) this.arguments.get("isRegistered")).booleanValue();
        }

        public String getNickname() {
            return (String) this.arguments.get("nickname");
        }

        public Builder setIsRegistered(boolean isRegistered) {
            this.arguments.put("isRegistered", Boolean.valueOf(isRegistered));
            return this;
        }

        public Builder setNickname(String nickname) {
            this.arguments.put("nickname", nickname);
            return this;
        }

        /**
         * An empty builder has neither key, so calling build before both setters yields an
         * instance whose getIsRegistered throws.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }

    private NicknameEditFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static NicknameEditFragmentArgs fromBundle(Bundle bundle) {
        String nickname;
        NicknameEditFragmentArgs nicknameEditFragmentArgs = new NicknameEditFragmentArgs();
        // The containsKey check only picks the default. A present key with a null value also gives
        // null here.
        if (bundle.containsKey("nickname")) {
            nickname = bundle.getString("nickname");
        } else {
            nickname = null;
        }
        nicknameEditFragmentArgs.arguments.put("nickname", nickname);
        if (bundle.containsKey("isRegistered")) {
            nicknameEditFragmentArgs.arguments.put("isRegistered", Boolean.valueOf(bundle.getBoolean("isRegistered")));
        } else {
            nicknameEditFragmentArgs.arguments.put("isRegistered", Boolean.FALSE);
        }
        return nicknameEditFragmentArgs;
    }

    public static NicknameEditFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        String nickname;
        boolean isRegistered;
        NicknameEditFragmentArgs nicknameEditFragmentArgs = new NicknameEditFragmentArgs();
        if (savedStateHandle.contains("nickname")) {
            nickname = (String) savedStateHandle.get("nickname");
        } else {
            nickname = null;
        }
        nicknameEditFragmentArgs.arguments.put("nickname", nickname);
        if (savedStateHandle.contains("isRegistered")) {
            // A stored null under isRegistered would throw here on unboxing.
            isRegistered = ((Boolean) savedStateHandle.get("isRegistered")).booleanValue();
        } else {
            isRegistered = false;
        }
        nicknameEditFragmentArgs.arguments.put("isRegistered", Boolean.valueOf(isRegistered));
        return nicknameEditFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            NicknameEditFragmentArgs nicknameEditFragmentArgs = (NicknameEditFragmentArgs) obj;
            // Key presence is compared first. An instance with nickname absent therefore differs
            // from one with nickname mapped to null, even though getNickname returns null for
            // both.
            if (this.arguments.containsKey("nickname") != nicknameEditFragmentArgs.arguments.containsKey("nickname")) {
                return false;
            }
            if (getNickname() != null) {
                if (!getNickname().equals(nicknameEditFragmentArgs.getNickname())) {
                    return false;
                }
            } else if (nicknameEditFragmentArgs.getNickname() != null) {
                return false;
            }
            if (this.arguments.containsKey("isRegistered") != nicknameEditFragmentArgs.arguments.containsKey("isRegistered")) {
                return false;
            }
            if (getIsRegistered() == nicknameEditFragmentArgs.getIsRegistered()) {
                return true;
            }
            return false;
        }
        return false;
    }

    public boolean getIsRegistered() {
        // This unboxes the stored value, so it throws NullPointerException if isRegistered is
        // absent or null.
        return ((Boolean) this.arguments.get("isRegistered")).booleanValue();
    }

    public String getNickname() {
        return (String) this.arguments.get("nickname");
    }

    @Override
    public int hashCode() {
        int nicknameHash;
        int registeredHash;
        if (getNickname() != null) {
            nicknameHash = getNickname().hashCode();
        } else {
            nicknameHash = 0;
        }
        // Example: nickname null and isRegistered true give (0 + 31) * 31 + 1 = 962. Equal
        // instances hash alike because both values feed in.
        int result = (nicknameHash + 31) * 31;
        if (getIsRegistered()) {
            registeredHash = 1;
        } else {
            registeredHash = 0;
        }
        return result + registeredHash;
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("nickname")) {
            bundle.putString("nickname", (String) this.arguments.get("nickname"));
        } else {
            // An absent nickname is written as an explicit null entry, so the Bundle always
            // contains both keys.
            bundle.putString("nickname", null);
        }
        if (this.arguments.containsKey("isRegistered")) {
            bundle.putBoolean("isRegistered", ((Boolean) this.arguments.get("isRegistered")).booleanValue());
        } else {
            bundle.putBoolean("isRegistered", false);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        String nickname;
        boolean isRegistered;
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("nickname")) {
            nickname = (String) this.arguments.get("nickname");
        } else {
            nickname = null;
        }
        savedStateHandle.set("nickname", nickname);
        if (this.arguments.containsKey("isRegistered")) {
            isRegistered = ((Boolean) this.arguments.get("isRegistered")).booleanValue();
        } else {
            isRegistered = false;
        }
        savedStateHandle.set("isRegistered", Boolean.valueOf(isRegistered));
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "NicknameEditFragmentArgs{nickname=" + getNickname() + ", isRegistered=" + getIsRegistered() + "}";
    }

    /**
     * Used by Builder.build. The map is copied so the builder and the new instance do not share
     * it.
     */
    private NicknameEditFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
