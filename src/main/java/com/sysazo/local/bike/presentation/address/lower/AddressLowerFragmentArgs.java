/*
 * Holds four navigation arguments in one map: isShowMainMenu, which defaults to true, and param,
 * regist and pageId, which are required. fromBundle and fromSavedStateHandle fill the map and
 * throw IllegalArgumentException when a required key is missing or holds null. toBundle and
 * toSavedStateHandle write the map back out and store the default for isShowMainMenu when it is
 * absent. Builder starts from the three required values or from an existing instance, and build
 * produces a new instance through the private map constructor. equals tracks which keys are
 * present, so how an instance was made can affect equality.
 */
package com.sysazo.local.bike.presentation.address.lower;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.presentation.address.AddressRegisterType;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class AddressLowerFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names. isShowMainMenu may be absent, which reads as true. Values are
     * boxed Boolean and Integer objects or the AddressLowerParam and AddressRegisterType objects
     * themselves.
     */
    private final HashMap arguments = new HashMap();

    private AddressLowerFragmentArgs() {
    }

    private AddressLowerFragmentArgs(@NonNull HashMap argumentsMap) {
        // Copies the mappings from the given map, so setters called on the builder after build do
        // not change the built instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AddressLowerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AddressLowerFragmentArgs __result = new AddressLowerFragmentArgs();
        // Sets the class loader before any get, so the bundle can unmarshal the app's Parcelable
        // or Serializable argument classes stored in it.
        bundle.setClassLoader(AddressLowerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = bundle.getBoolean("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            // Stores the default explicitly. Every instance read from a bundle therefore contains
            // the key, which equals takes into account.
            __result.arguments.put("isShowMainMenu", true);
        }
        if (bundle.containsKey("param")) {
            AddressLowerParam param;
            // This check depends only on the class, not on the bundle. If AddressLowerParam were
            // neither Parcelable nor Serializable, every bundle with a param key would throw here.
            if (Parcelable.class.isAssignableFrom(AddressLowerParam.class) || Serializable.class.isAssignableFrom(AddressLowerParam.class)) {
                param = (AddressLowerParam) bundle.get("param");
            } else {
                throw new UnsupportedOperationException(AddressLowerParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // A key that is present but holds null is rejected like a missing one, which keeps
            // getParam non-null for every instance.
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("param", param);
        } else {
            throw new IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("regist")) {
            AddressRegisterType regist;
            if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
                // The cast throws ClassCastException if the stored value is some other type; only
                // a stored null reaches the check below.
                regist = (AddressRegisterType) bundle.get("regist");
            } else {
                throw new UnsupportedOperationException(AddressRegisterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (regist == null) {
                throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("regist", regist);
        } else {
            throw new IllegalArgumentException("Required argument \"regist\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("pageId")) {
            // Bundle.getInt returns 0 when the stored value is not an int, so a mistyped pageId
            // silently becomes 0 instead of failing.
            int pageId = bundle.getInt("pageId");
            __result.arguments.put("pageId", pageId);
        } else {
            throw new IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static AddressLowerFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        AddressLowerFragmentArgs __result = new AddressLowerFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            // Unboxes the stored Boolean directly, so a null stored under this key throws
            // NullPointerException instead of the descriptive error.
            boolean isShowMainMenu = savedStateHandle.get("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            __result.arguments.put("isShowMainMenu", true);
        }
        if (savedStateHandle.contains("param")) {
            // Unlike fromBundle, there is no Parcelable or Serializable check. The stored object
            // is cast directly, and a wrong type throws ClassCastException.
            AddressLowerParam param = (AddressLowerParam) savedStateHandle.get("param");
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("param", param);
        } else {
            throw new IllegalArgumentException("Required argument \"param\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("regist")) {
            AddressRegisterType regist = (AddressRegisterType) savedStateHandle.get("regist");
            if (regist == null) {
                throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("regist", regist);
        } else {
            throw new IllegalArgumentException("Required argument \"regist\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("pageId")) {
            // Unboxed to int, so a null stored under pageId throws NullPointerException, not the
            // IllegalArgumentException used for the other arguments.
            int pageId = savedStateHandle.<Integer>get("pageId");
            __result.arguments.put("pageId", pageId);
        } else {
            throw new IllegalArgumentException("Required argument \"pageId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getIsShowMainMenu() {
        if (!arguments.containsKey("isShowMainMenu")) {
            return true;
        }
        return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressLowerParam getParam() {
        // Never null in practice. Each factory and each Builder constructor either stores a
        // non-null param or throws, and the no-argument constructor is private.
        return (AddressLowerParam) arguments.get("param");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public AddressRegisterType getRegist() {
        return (AddressRegisterType) arguments.get("regist");
    }

    @SuppressWarnings("unchecked")
    public int getPageId() {
        // Unboxing would throw NullPointerException if pageId were absent, but every creation path
        // stores it.
        return (int) arguments.get("pageId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddressLowerFragmentArgs that = (AddressLowerFragmentArgs) object;
        // Compares key presence as well as value. A Builder result with no isShowMainMenu key is
        // not equal to the same arguments passed through toBundle and fromBundle, which stores
        // true explicitly.
        if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
            return false;
        }
        if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
            return false;
        }
        if (arguments.containsKey("param") != that.arguments.containsKey("param")) {
            return false;
        }
        // Null-safe comparison that delegates to AddressLowerParam.equals, so equality depends on
        // that class's own equals.
        if (getParam() != null ? !getParam().equals(that.getParam()) : that.getParam() != null) {
            return false;
        }
        if (arguments.containsKey("regist") != that.arguments.containsKey("regist")) {
            return false;
        }
        if (getRegist() != null ? !getRegist().equals(that.getRegist()) : that.getRegist() != null) {
            return false;
        }
        if (arguments.containsKey("pageId") != that.arguments.containsKey("pageId")) {
            return false;
        }
        if (getPageId() != that.getPageId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Hashes only the effective values, ignoring key presence. Instances that equals separates
        // only by a missing isShowMainMenu key therefore share a hash, which the hashCode contract
        // permits.
        result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
        result = 31 * result + (getParam() != null ? getParam().hashCode() : 0);
        result = 31 * result + (getRegist() != null ? getRegist().hashCode() : 0);
        result = 31 * result + getPageId();
        return result;
    }

    @Override
    public String toString() {
        return "AddressLowerFragmentArgs{"
                + "isShowMainMenu=" + getIsShowMainMenu()
                + ", param=" + getParam()
                + ", regist=" + getRegist()
                + ", pageId=" + getPageId()
                + "}";
    }

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
            __result.putBoolean("isShowMainMenu", isShowMainMenu);
        } else {
            __result.putBoolean("isShowMainMenu", true);
        }
        if (arguments.containsKey("param")) {
            AddressLowerParam param = (AddressLowerParam) arguments.get("param");
            // Choosing by class keeps the stored form matched to what fromBundle expects. A null
            // value goes through putParcelable, which stores a null under the key.
            if (Parcelable.class.isAssignableFrom(AddressLowerParam.class) || param == null) {
                __result.putParcelable("param", Parcelable.class.cast(param));
            } else if (Serializable.class.isAssignableFrom(AddressLowerParam.class)) {
                __result.putSerializable("param", Serializable.class.cast(param));
            } else {
                // Reached only if AddressLowerParam is neither Parcelable nor Serializable; the
                // outcome depends on the class, never on the value.
                throw new UnsupportedOperationException(AddressLowerParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("regist")) {
            AddressRegisterType regist = (AddressRegisterType) arguments.get("regist");
            if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || regist == null) {
                __result.putParcelable("regist", Parcelable.class.cast(regist));
            } else if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
                __result.putSerializable("regist", Serializable.class.cast(regist));
            } else {
                throw new UnsupportedOperationException(AddressRegisterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        // Written only when present, and every creation path stores pageId, so the round trip
        // through fromBundle succeeds.
        if (arguments.containsKey("pageId")) {
            int pageId = (int) arguments.get("pageId");
            __result.putInt("pageId", pageId);
        }
        return __result;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle but stores the objects in a new SavedStateHandle, in the form that
        // fromSavedStateHandle reads back.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
            __result.set("isShowMainMenu", isShowMainMenu);
        } else {
            // Writes the default explicitly, so the saved state always contains all four keys when
            // param, regist and pageId are present.
            __result.set("isShowMainMenu", true);
        }
        if (arguments.containsKey("param")) {
            AddressLowerParam param = (AddressLowerParam) arguments.get("param");
            if (Parcelable.class.isAssignableFrom(AddressLowerParam.class) || param == null) {
                __result.set("param", Parcelable.class.cast(param));
            } else if (Serializable.class.isAssignableFrom(AddressLowerParam.class)) {
                __result.set("param", Serializable.class.cast(param));
            } else {
                throw new UnsupportedOperationException(AddressLowerParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("regist")) {
            AddressRegisterType regist = (AddressRegisterType) arguments.get("regist");
            if (Parcelable.class.isAssignableFrom(AddressRegisterType.class) || regist == null) {
                __result.set("regist", Parcelable.class.cast(regist));
            } else if (Serializable.class.isAssignableFrom(AddressRegisterType.class)) {
                __result.set("regist", Serializable.class.cast(regist));
            } else {
                throw new UnsupportedOperationException(AddressRegisterType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("pageId")) {
            int pageId = (int) arguments.get("pageId");
            __result.set("pageId", pageId);
        }
        return __result;
    }

    /**
     * Mutable counterpart for creating or changing arguments. Each setter returns this so calls
     * can be chained, and build copies the current map into a new immutable-style instance.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(@NonNull AddressLowerFragmentArgs original) {
            // Copies every mapping, including whether isShowMainMenu was present, so building
            // without changes gives an instance equal to the original.
            this.arguments.putAll(original.arguments);
        }

        /**
         * Takes the three arguments that have no default. isShowMainMenu stays absent, and reads
         * as true, until setIsShowMainMenu is called.
         */
        public Builder(@NonNull AddressLowerParam param, @NonNull AddressRegisterType regist,
                int pageId) {
            // @NonNull is not enforced at runtime, so this explicit check is what keeps a null
            // param out of the map.
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("param", param);
            if (regist == null) {
                throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("regist", regist);
            // Autoboxed to Integer, the type getPageId unboxes. The int parameter cannot be null,
            // so no check is needed.
            this.arguments.put("pageId", pageId);
        }

        @NonNull
        public AddressLowerFragmentArgs build() {
            return new AddressLowerFragmentArgs(arguments);
        }

        @NonNull
        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @NonNull
        public Builder setParam(@NonNull AddressLowerParam param) {
            // Same runtime null guard as the constructor, so the non-null rule for param holds
            // after any setter call.
            if (param == null) {
                throw new IllegalArgumentException("Argument \"param\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("param", param);
            return this;
        }

        @NonNull
        public Builder setRegist(@NonNull AddressRegisterType regist) {
            if (regist == null) {
                throw new IllegalArgumentException("Argument \"regist\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("regist", regist);
            return this;
        }

        @NonNull
        public Builder setPageId(int pageId) {
            this.arguments.put("pageId", pageId);
            return this;
        }

        public boolean getIsShowMainMenu() {
            // Short-circuits to true when the key was never set, so the unboxing only runs on a
            // stored value.
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AddressLowerParam getParam() {
            return (AddressLowerParam) arguments.get("param");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AddressRegisterType getRegist() {
            return (AddressRegisterType) arguments.get("regist");
        }

        @SuppressWarnings("unchecked")
        public int getPageId() {
            // Both Builder constructors store pageId, so this unboxing always finds a value.
            return (int) arguments.get("pageId");
        }
    }
}
