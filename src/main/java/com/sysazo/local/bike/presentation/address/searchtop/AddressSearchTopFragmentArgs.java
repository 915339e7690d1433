/*
 * Holds the navigation arguments of the address search top screen in one map keyed by argument
 * name, and converts them to and from a Bundle or a SavedStateHandle. fromBundle and
 * fromSavedStateHandle fill in defaults and enforce the required keys, and toBundle and
 * toSavedStateHandle write them back. Builder copies an instance, edits the copy and builds a new
 * one. isShowMainMenu defaults to true, regist must be non-null, pageId is required and word may
 * be null. Each instance these paths produce holds regist and pageId, and the unboxing getters,
 * equals, hashCode and toString rely on that.
 */
package com.sysazo.local.bike.presentation.address.searchtop;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.presentation.address.AddressRegisterType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class AddressSearchTopFragmentArgs implements NavArgs {

    /**
     * An absent key means the argument was never set, which differs from a key held with a null
     * value.
     */
    private final HashMap arguments;

    public static final class Builder {

        /**
         * build copies this map again, so edits made after build do not reach the built args.
         */
        private final HashMap arguments;

        /**
         * Copies the source map so that setters on the builder leave the source args unchanged.
         */
        public Builder(AddressSearchTopFragmentArgs addressSearchTopFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(addressSearchTopFragmentArgs.arguments);
        }

        public AddressSearchTopFragmentArgs build() {
            return new AddressSearchTopFragmentArgs(this.arguments);
        }

        /**
         * Unboxes the stored value with no fallback to true, so the key must be present. Copies of
         * args made by fromBundle or fromSavedStateHandle always hold it, but a builder made from
         * regist and pageId holds it only after setIsShowMainMenu.
         */
        public boolean getIsShowMainMenu() {
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public int getPageId() {
            return ((Integer) this.arguments.get("pageId")).intValue();
        }

        public AddressRegisterType getRegist() {
            return (AddressRegisterType) this.arguments.get("regist");
        }

        public String getWord() {
            return (String) this.arguments.get("word");
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public Builder setPageId(int pageId) {
            this.arguments.put("pageId", Integer.valueOf(pageId));
            return this;
        }

        /**
         * Rejects null so that the non-null rule on regist also holds for args edited through the
         * builder.
         */
        public Builder setRegist(AddressRegisterType addressRegisterType) {
            if (addressRegisterType != null) {
                this.arguments.put("regist", addressRegisterType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
        }

        /**
         * Accepts null, matching the nullable word argument.
         */
        public Builder setWord(String word) {
            this.arguments.put("word", word);
            return this;
        }

        /**
         * Starts a builder with the two required arguments. isShowMainMenu and word stay absent
         * until set, and the outer getters and toBundle then supply true and null for them.
         */
        public Builder(AddressRegisterType addressRegisterType, int pageId) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (addressRegisterType != null) {
                hashMap.put("regist", addressRegisterType);
                hashMap.put("pageId", Integer.valueOf(pageId));
                return;
            }
            throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
        }
    }

    private AddressSearchTopFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Throws IllegalArgumentException when regist is absent or null, or when pageId is absent.
     * regist is checked first, so a bundle lacking both reports regist.
     */
    public static AddressSearchTopFragmentArgs fromBundle(Bundle bundle) {
        AddressSearchTopFragmentArgs addressSearchTopFragmentArgs = new AddressSearchTopFragmentArgs();
        // Uses this class's loader so that bundle.get can resolve AddressRegisterType when it
        // reads the stored regist value.
        bundle.setClassLoader(AddressSearchTopFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = bundle.getBoolean("isShowMainMenu");
            addressSearchTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
        } else {
            // An absent isShowMainMenu is stored as true, so the key is always present after
            // fromBundle.
            addressSearchTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (bundle.containsKey("regist")) {
            // Guards the cast on bundle.get, throwing UnsupportedOperationException when
            // AddressRegisterType is neither Parcelable nor Serializable.
            if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
                AddressRegisterType addressRegisterType = (AddressRegisterType) bundle.get("regist");
                if (addressRegisterType != null) {
                    addressSearchTopFragmentArgs.arguments.put("regist", addressRegisterType);
                } else {
                    throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(AddressRegisterType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"regist\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("pageId")) {
            addressSearchTopFragmentArgs.arguments.put("pageId", Integer.valueOf(bundle.getInt("pageId")));
            if (bundle.containsKey("word")) {
                addressSearchTopFragmentArgs.arguments.put("word", bundle.getString("word"));
            } else {
                // Stores word explicitly as null, so containsKey("word") is true and equals treats
                // it as set.
                addressSearchTopFragmentArgs.arguments.put("word", null);
            }
            return addressSearchTopFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue");
    }

    /**
     * Applies the same defaults, null rules and check order as fromBundle, but has no class-loader
     * step and no Parcelable or Serializable check, because values come back through get as stored
     * objects.
     */
    public static AddressSearchTopFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        AddressSearchTopFragmentArgs addressSearchTopFragmentArgs = new AddressSearchTopFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            addressSearchTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue()));
        } else {
            addressSearchTopFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (savedStateHandle.contains("regist")) {
            AddressRegisterType addressRegisterType = (AddressRegisterType) savedStateHandle.get("regist");
            if (addressRegisterType != null) {
                addressSearchTopFragmentArgs.arguments.put("regist", addressRegisterType);
                if (savedStateHandle.contains("pageId")) {
                    // A key that is present with a null value fails when unboxed, throwing
                    // NullPointerException rather than IllegalArgumentException.
                    addressSearchTopFragmentArgs.arguments.put("pageId", Integer.valueOf(((Integer) savedStateHandle.get("pageId")).intValue()));
                    if (savedStateHandle.contains("word")) {
                        addressSearchTopFragmentArgs.arguments.put("word", (String) savedStateHandle.get("word"));
                    } else {
                        addressSearchTopFragmentArgs.arguments.put("word", null);
                    }
                    return addressSearchTopFragmentArgs;
                }
                throw new IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"regist\" is missing and does not have an android:defaultValue");
    }

    /**
     * Compares each argument by presence and by value, in the order isShowMainMenu, regist,
     * pageId, word; regist and word are null-checked on both sides before equals is called. A word
     * absent on one side and set to null on the other makes the two args unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        boolean result = false;
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AddressSearchTopFragmentArgs addressSearchTopFragmentArgs = (AddressSearchTopFragmentArgs) obj;
        // getIsShowMainMenu falls back to true, so only the presence check tells an absent flag
        // from an explicit true.
        if (this.arguments.containsKey("isShowMainMenu") != addressSearchTopFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != addressSearchTopFragmentArgs.getIsShowMainMenu() || this.arguments.containsKey("regist") != addressSearchTopFragmentArgs.arguments.containsKey("regist")) {
            return false;
        }
        if (getRegist() != null) {
            if (!getRegist().equals(addressSearchTopFragmentArgs.getRegist())) {
                return false;
            }
        } else if (addressSearchTopFragmentArgs.getRegist() != null) {
            return false;
        }
        // getPageId unboxes without a check and relies on every instance holding pageId.
        if (this.arguments.containsKey("pageId") != addressSearchTopFragmentArgs.arguments.containsKey("pageId") || getPageId() != addressSearchTopFragmentArgs.getPageId() || this.arguments.containsKey("word") != addressSearchTopFragmentArgs.arguments.containsKey("word")) {
            return false;
        }
        if (getWord() != null) {
            return getWord().equals(addressSearchTopFragmentArgs.getWord());
        }
        if (addressSearchTopFragmentArgs.getWord() == null) {
            result = true;
        }
        return result;
    }

    /**
     * Returns true for an absent key, the same default that fromBundle and toBundle apply.
     */
    public boolean getIsShowMainMenu() {
        if (!this.arguments.containsKey("isShowMainMenu")) {
            return true;
        }
        return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public int getPageId() {
        return ((Integer) this.arguments.get("pageId")).intValue();
    }

    public AddressRegisterType getRegist() {
        return (AddressRegisterType) this.arguments.get("regist");
    }

    public String getWord() {
        return (String) this.arguments.get("word");
    }

    /**
     * Folds the arguments with multiplier 31, in the same order equals compares them. For
     * isShowMainMenu true, a regist hash of 5, pageId 2 and a null word it gives ((32 * 31 + 5) *
     * 31 + 2) * 31 = 958179. Presence is not hashed, so args that equals tells apart only by an
     * absent versus null word share a hash, which the hash contract allows.
     */
    @Override
    public int hashCode() {
        int mainMenuHash;
        int wordHash = 0;
        if (getIsShowMainMenu()) {
            mainMenuHash = 1;
        } else {
            mainMenuHash = 0;
        }
        int hashCode = (((mainMenuHash + 31) * 31) + (getRegist() != null ? getRegist().hashCode() : 0)) * 31;
        int pageId = getPageId() + hashCode;
        int pageIdHash = pageId * 31;
        if (getWord() != null) {
            wordHash = getWord().hashCode();
        }
        return pageIdHash + wordHash;
    }

    /**
     * Writes every argument under its name in the form fromBundle reads. isShowMainMenu falls back
     * to true and word to null, and pageId is written only when present.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", true);
        }
        if (this.arguments.containsKey("regist")) {
            AddressRegisterType addressRegisterType = (AddressRegisterType) this.arguments.get("regist");
            // A null regist takes the Parcelable branch, because putParcelable accepts null.
            // Otherwise the type decides between Parcelable and Serializable, and a type that is
            // neither throws UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || addressRegisterType == null) {
                bundle.putParcelable("regist", Parcelable.class.cast(addressRegisterType));
            } else if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
                bundle.putSerializable("regist", Serializable.class.cast(addressRegisterType));
            } else {
                throw new UnsupportedOperationException(AddressRegisterType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("pageId")) {
            bundle.putInt("pageId", ((Integer) this.arguments.get("pageId")).intValue());
        }
        if (this.arguments.containsKey("word")) {
            bundle.putString("word", (String) this.arguments.get("word"));
        } else {
            bundle.putString("word", null);
        }
        return bundle;
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, with the same defaults and the same Parcelable or
     * Serializable choice for regist.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            savedStateHandle.set("isShowMainMenu", Boolean.valueOf(((Boolean) this.arguments.get("isShowMainMenu")).booleanValue()));
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        if (this.arguments.containsKey("regist")) {
            AddressRegisterType addressRegisterType = (AddressRegisterType) this.arguments.get("regist");
            if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || addressRegisterType == null) {
                savedStateHandle.set("regist", Parcelable.class.cast(addressRegisterType));
            } else if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
                savedStateHandle.set("regist", Serializable.class.cast(addressRegisterType));
            } else {
                throw new UnsupportedOperationException(AddressRegisterType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("pageId")) {
            savedStateHandle.set("pageId", Integer.valueOf(((Integer) this.arguments.get("pageId")).intValue()));
        }
        if (this.arguments.containsKey("word")) {
            savedStateHandle.set("word", (String) this.arguments.get("word"));
        } else {
            savedStateHandle.set("word", null);
        }
        return savedStateHandle;
    }

    /**
     * Uses the getters, so an absent isShowMainMenu prints as true and an absent word prints as
     * null.
     */
    @Override
    public String toString() {
        return "AddressSearchTopFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", regist=" + getRegist() + ", pageId=" + getPageId() + ", word=" + getWord() + "}";
    }

    /**
     * Copies the builder's map so the args stay fixed if the builder is changed after build.
     */
    private AddressSearchTopFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        hashMap2.putAll(hashMap);
    }
}
