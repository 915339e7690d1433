/*
 * Holds three navigation arguments, isShowMainMenu, word and folderId, in one HashMap keyed by
 * those names. fromBundle and fromSavedStateHandle fill every key, with true for a missing
 * isShowMainMenu and null for a missing word or folderId. toBundle and toSavedStateHandle write
 * the same keys back with the same defaults, so values survive a round trip. Builder edits its own
 * copy of the map, and build copies it again, so a built instance is not changed by later setter
 * calls.
 */
package com.sysazo.local.bike.presentation.lanrazo.search;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LanraZoSearchFragmentArgs implements NavArgs {
    /**
     * For equals, a key that is present with a null value differs from an absent key, although the
     * getters return null in both cases.
     */
    private final HashMap arguments;

    /**
     * The int is never read; the call goes on to the private constructor, which copies the map.
     */
    public LanraZoSearchFragmentArgs(HashMap map, int marker) {
        this(map);
    }

    public static LanraZoSearchFragmentArgs fromBundle(Bundle bundle) {
        String word;
        LanraZoSearchFragmentArgs lanraZoSearchFragmentArgs = new LanraZoSearchFragmentArgs();
        // A missing isShowMainMenu defaults to true, as in toBundle, so every instance from this
        // factory holds all three keys.
        if (bundle.containsKey("isShowMainMenu")) {
            lanraZoSearchFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            lanraZoSearchFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (bundle.containsKey("word")) {
            word = bundle.getString("word");
            lanraZoSearchFragmentArgs.arguments.put("word", word);
        } else {
            lanraZoSearchFragmentArgs.arguments.put("word", null);
        }
        if (bundle.containsKey("folderId")) {
            String folderId = bundle.getString("folderId");
            lanraZoSearchFragmentArgs.arguments.put("folderId", folderId);
        } else {
            lanraZoSearchFragmentArgs.arguments.put("folderId", null);
        }
        return lanraZoSearchFragmentArgs;
    }

    public static LanraZoSearchFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        String word;
        LanraZoSearchFragmentArgs lanraZoSearchFragmentArgs = new LanraZoSearchFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            // Unlike fromBundle, the stored value is cast and unboxed directly, so a present
            // isShowMainMenu must hold a non-null Boolean.
            lanraZoSearchFragmentArgs.arguments.put("isShowMainMenu", ((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue());
        } else {
            lanraZoSearchFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (savedStateHandle.contains("word")) {
            word = (String) savedStateHandle.get("word");
            lanraZoSearchFragmentArgs.arguments.put("word", word);
        } else {
            lanraZoSearchFragmentArgs.arguments.put("word", null);
        }
        if (savedStateHandle.contains("folderId")) {
            String folderId = (String) savedStateHandle.get("folderId");
            lanraZoSearchFragmentArgs.arguments.put("folderId", folderId);
        } else {
            lanraZoSearchFragmentArgs.arguments.put("folderId", null);
        }
        return lanraZoSearchFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LanraZoSearchFragmentArgs lanraZoSearchFragmentArgs = (LanraZoSearchFragmentArgs) obj;
        // Key presence is compared before values, so one instance that lacks word differs from one
        // that maps word to null.
        if (this.arguments.containsKey("isShowMainMenu") != lanraZoSearchFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != lanraZoSearchFragmentArgs.getIsShowMainMenu() || this.arguments.containsKey("word") != lanraZoSearchFragmentArgs.arguments.containsKey("word")) {
            return false;
        }
        // word and then folderId are compared in a null-safe way, and folderId's key presence is
        // checked before its value.
        if (getWord() == null ? lanraZoSearchFragmentArgs.getWord() == null : getWord().equals(lanraZoSearchFragmentArgs.getWord())) {
            return this.arguments.containsKey("folderId") == lanraZoSearchFragmentArgs.arguments.containsKey("folderId") && (getFolderId() == null ? lanraZoSearchFragmentArgs.getFolderId() == null : getFolderId().equals(lanraZoSearchFragmentArgs.getFolderId()));
        }
        return false;
    }

    public String getFolderId() {
        return (String) this.arguments.get("folderId");
    }

    /**
     * Unboxes the stored value, so isShowMainMenu must be present with a Boolean value.
     */
    public boolean getIsShowMainMenu() {
        return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public String getWord() {
        return (String) this.arguments.get("word");
    }

    @Override
    public int hashCode() {
        // Combines the three values with multiplier 31 and ignores key presence, which keeps it
        // consistent with equals. For example, true with null word and folderId gives ((1 + 31) *
        // 31 + 0) * 31 + 0 = 30752, and false gives 31 * 31 * 31 = 29791.
        return ((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getWord() != null ? getWord().hashCode() : 0)) * 31 + (getFolderId() != null ? getFolderId().hashCode() : 0);
    }

    /**
     * Writes all three keys even when the map lacks some, using true and null as defaults, so
     * fromBundle reads back the same values.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", true);
        }
        if (this.arguments.containsKey("word")) {
            bundle.putString("word", (String) this.arguments.get("word"));
        } else {
            bundle.putString("word", null);
        }
        if (this.arguments.containsKey("folderId")) {
            bundle.putString("folderId", (String) this.arguments.get("folderId"));
        } else {
            bundle.putString("folderId", null);
        }
        return bundle;
    }

    /**
     * Uses the same keys and defaults as toBundle, stored in a new SavedStateHandle that
     * fromSavedStateHandle can read back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            savedStateHandle.set("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        if (this.arguments.containsKey("word")) {
            savedStateHandle.set("word", (String) this.arguments.get("word"));
        } else {
            savedStateHandle.set("word", null);
        }
        if (this.arguments.containsKey("folderId")) {
            savedStateHandle.set("folderId", (String) this.arguments.get("folderId"));
        } else {
            savedStateHandle.set("folderId", null);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "LanraZoSearchFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", word=" + getWord() + ", folderId=" + getFolderId() + "}";
    }

    /**
     * Starts either empty or from a copy of an existing instance's map; each setter overwrites one
     * key and returns this for chaining.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(LanraZoSearchFragmentArgs lanraZoSearchFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Because the map is copied, setter calls on this Builder do not change the instance
            // it was created from.
            hashMap.putAll(lanraZoSearchFragmentArgs.arguments);
        }

        public LanraZoSearchFragmentArgs build() {
            // The private constructor copies the map again, so setters called after build do not
            // reach the returned instance.
            return new LanraZoSearchFragmentArgs(this.arguments, 0);
        }

        public String getFolderId() {
            return (String) this.arguments.get("folderId");
        }

        public boolean getIsShowMainMenu() {
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public String getWord() {
            return (String) this.arguments.get("word");
        }

        public Builder setFolderId(String folderId) {
            this.arguments.put("folderId", folderId);
            return this;
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public Builder setWord(String word) {
            this.arguments.put("word", word);
            return this;
        }

        /**
         * An empty Builder holds no keys, so getIsShowMainMenu needs a prior setIsShowMainMenu
         * call.
         */
        public Builder() {
            this.arguments = new HashMap();
        }
    }

    private LanraZoSearchFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the given map, so later changes by the caller do not reach this instance.
     */
    private LanraZoSearchFragmentArgs(HashMap map) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(map);
    }
}
