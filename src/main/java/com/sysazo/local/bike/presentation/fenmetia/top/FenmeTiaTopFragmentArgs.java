/*
 * Holds two navigation flags, isShowMainMenu and isVoiceInput, in a string-keyed map and converts
 * them to and from a Bundle or a SavedStateHandle. The from- factories fill any missing key with
 * its default, true for isShowMainMenu and false for isVoiceInput, so instances made that way hold
 * both keys. The to- methods write the same defaults for an absent key. Builder either copies an
 * existing instance's map or starts empty, and build() copies the map again, so setter calls made
 * after build don't reach the built instance.
 */
package com.sysazo.local.bike.presentation.fenmetia.top;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

/**
 * フリーワードトップフラグメントの引数
 */
@SuppressWarnings("all")
public class FenmeTiaTopFragmentArgs implements androidx.navigation.NavArgs {
    /**
     * Keys are the literal names "isShowMainMenu" and "isVoiceInput", mapped to Boolean values;
     * the getters unbox with no presence check, so an absent key or a null value makes them throw
     * NullPointerException.
     */
    private final HashMap arguments;

    private FenmeTiaTopFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static FenmeTiaTopFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        FenmeTiaTopFragmentArgs fenmeTiaTopFragmentArgs = new FenmeTiaTopFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            // The cast and the booleanValue call make a stored value of the wrong type fail with
            // ClassCastException, and a null value fail with NullPointerException, before anything
            // is put into the map.
            Boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            isShowMainMenu.booleanValue();
            fenmeTiaTopFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            fenmeTiaTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (savedStateHandle.contains("isVoiceInput")) {
            // Same checks as for isShowMainMenu, but a missing key falls back to false rather than
            // true.
            Boolean voiceInput = (Boolean) savedStateHandle.get("isVoiceInput");
            voiceInput.booleanValue();
            fenmeTiaTopFragmentArgs.arguments.put("isVoiceInput", voiceInput);
        } else {
            fenmeTiaTopFragmentArgs.arguments.put("isVoiceInput", Boolean.FALSE);
        }
        return fenmeTiaTopFragmentArgs;
    }

    public static FenmeTiaTopFragmentArgs fromBundle(Bundle bundle) {
        FenmeTiaTopFragmentArgs fenmeTiaTopFragmentArgs = new FenmeTiaTopFragmentArgs();
        bundle.setClassLoader(FenmeTiaTopFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            // Bundle.getBoolean reads a primitive, so a present key holding a non-boolean value
            // yields false here instead of failing.
            fenmeTiaTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            fenmeTiaTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (bundle.containsKey("isVoiceInput")) {
            fenmeTiaTopFragmentArgs.arguments.put("isVoiceInput", Boolean.valueOf(bundle.getBoolean("isVoiceInput")));
        } else {
            fenmeTiaTopFragmentArgs.arguments.put("isVoiceInput", Boolean.FALSE);
        }
        return fenmeTiaTopFragmentArgs;
    }

    public boolean getIsShowMainMenu() {
        return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public boolean getIsVoiceInput() {
        return ((Boolean) this.arguments.get("isVoiceInput")).booleanValue();
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Missing keys get the same defaults the factories use. For example, a Builder() instance
        // given only isVoiceInput=true produces a bundle with isShowMainMenu=true and
        // isVoiceInput=true.
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", true);
        }
        if (this.arguments.containsKey("isVoiceInput")) {
            bundle.putBoolean("isVoiceInput", ((Boolean) this.arguments.get("isVoiceInput")).booleanValue());
        } else {
            bundle.putBoolean("isVoiceInput", false);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
            isShowMainMenu.booleanValue();
            savedStateHandle.set("isShowMainMenu", isShowMainMenu);
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        if (this.arguments.containsKey("isVoiceInput")) {
            Boolean voiceInput = (Boolean) this.arguments.get("isVoiceInput");
            voiceInput.booleanValue();
            savedStateHandle.set("isVoiceInput", voiceInput);
        } else {
            savedStateHandle.set("isVoiceInput", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        FenmeTiaTopFragmentArgs fenmeTiaTopFragmentArgs = (FenmeTiaTopFragmentArgs) obj;
        // Equal only when each flag is either present in both instances or absent in both, and the
        // unboxed values of the two flags match.
        if (this.arguments.containsKey("isShowMainMenu") != fenmeTiaTopFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != fenmeTiaTopFragmentArgs.getIsShowMainMenu() || this.arguments.containsKey("isVoiceInput") != fenmeTiaTopFragmentArgs.arguments.containsKey("isVoiceInput") || getIsVoiceInput() != fenmeTiaTopFragmentArgs.getIsVoiceInput()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Worked values: (true, false) gives (1+31)*31+0 = 992, (true, true) gives 993, and
        // (false, false) gives 31*31 = 961.
        return ((getIsShowMainMenu() ? 1 : 0) + 31) * 31 + (getIsVoiceInput() ? 1 : 0);
    }

    public String toString() {
        return "FenmeTiaTopFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", isVoiceInput=" + getIsVoiceInput() + "}";
    }

    /**
     * フリーワードトップフラグメントの引数ビルダー
     */

    public static final class Builder {
        /**
         * Starts as a copy of another instance's map, or empty; setters overwrite keys in place,
         * and the getters throw NullPointerException for any key not yet set or copied.
         */
        private final HashMap arguments;

        public Builder(FenmeTiaTopFragmentArgs fenmeTiaTopFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(fenmeTiaTopFragmentArgs.arguments);
        }

        public FenmeTiaTopFragmentArgs build() {
            // The map goes to a constructor that copies it, so later setter calls on this Builder
            // leave the built instance unchanged.
            return new FenmeTiaTopFragmentArgs(this.arguments, 0);
        }

        public boolean getIsShowMainMenu() {
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public boolean getIsVoiceInput() {
            return ((Boolean) this.arguments.get("isVoiceInput")).booleanValue();
        }

        public Builder setIsShowMainMenu(boolean value) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(value));
            return this;
        }

        public Builder setIsVoiceInput(boolean value) {
            this.arguments.put("isVoiceInput", Boolean.valueOf(value));
            return this;
        }

        /**
         * An empty Builder holds no keys until a setter runs; build then gives an instance whose
         * to- methods supply the defaults but whose getters fail for the unset keys.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }

    private FenmeTiaTopFragmentArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(hashMap);
    }

    /**
     * The int argument is never read; this constructor only delegates to the private copying one.
     */
    public FenmeTiaTopFragmentArgs(HashMap hashMap, int marker) {
        this(hashMap);
    }
}
