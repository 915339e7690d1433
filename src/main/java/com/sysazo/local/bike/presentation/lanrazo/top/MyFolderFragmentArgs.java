/*
 * Holds two navigation arguments, isShowMainMenu and tabType, in a string-keyed map and converts
 * them to and from Bundle and SavedStateHandle. Both readers put every key in the map, using false
 * and MyFolderTabType.ALL when a key is absent. The writers fill the same defaults for keys
 * missing from the map. Builder edits its own copy of a map, and build copies it again.
 */
package com.sysazo.local.bike.presentation.lanrazo.top;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MyFolderFragmentArgs implements NavArgs {

    /**
     * Maps "isShowMainMenu" to a Boolean and "tabType" to a MyFolderTabType. The getters unbox and
     * cast from here, so getIsShowMainMenu throws NullPointerException when the key is absent,
     * which can happen on a Builder-made instance.
     */
    private final HashMap arguments;

    private MyFolderFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the entries, so later Builder setters do not change an instance that has already been
     * built.
     */
    private MyFolderFragmentArgs(@NonNull HashMap hashMap) {
        this.arguments = new HashMap();
        this.arguments.putAll(hashMap);
    }

    /**
     * Sets the bundle's class loader before reading, so the tabType value can be rebuilt with this
     * class's loader.
     */
    public static MyFolderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MyFolderFragmentArgs myFolderFragmentArgs = new MyFolderFragmentArgs();
        // true when the bundle carries the argument
        bundle.setClassLoader(MyFolderFragmentArgs.class.getClassLoader());
        // An absent key gives false. A present key is read with getBoolean.
        if (bundle.containsKey("isShowMainMenu")) {
            myFolderFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            myFolderFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        if (bundle.containsKey("tabType")) {
            // This type check runs only when tabType is present. It throws
            // UnsupportedOperationException if MyFolderTabType is neither Parcelable nor
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(MyFolderTabType.class) && !Serializable.class.isAssignableFrom(MyFolderTabType.class)) {
                throw new UnsupportedOperationException(MyFolderTabType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            MyFolderTabType myFolderTabType = (MyFolderTabType) bundle.get("tabType");
            // A key present with a null value is rejected, unlike an absent key, which falls back
            // to ALL.
            if (myFolderTabType == null) {
                throw new IllegalArgumentException("Argument \"tabType\" is marked as non-null but was passed a null value.");
            }
            myFolderFragmentArgs.arguments.put("tabType", myFolderTabType);
        } else {
            myFolderFragmentArgs.arguments.put("tabType", MyFolderTabType.ALL);
        }
        return myFolderFragmentArgs;
    }

    @NonNull
    public static MyFolderFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        MyFolderFragmentArgs myFolderFragmentArgs = new MyFolderFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            // A present but null isShowMainMenu throws NullPointerException when unboxed here.
            myFolderFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu.booleanValue()));
        } else {
            myFolderFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        if (savedStateHandle.contains("tabType")) {
            MyFolderTabType myFolderTabType = (MyFolderTabType) savedStateHandle.get("tabType");
            if (myFolderTabType == null) {
                throw new IllegalArgumentException("Argument \"tabType\" is marked as non-null but was passed a null value.");
            }
            myFolderFragmentArgs.arguments.put("tabType", myFolderTabType);
        } else {
            myFolderFragmentArgs.arguments.put("tabType", MyFolderTabType.ALL);
        }
        return myFolderFragmentArgs;
    }

    public boolean getIsShowMainMenu() {
        return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    @NonNull
    public MyFolderTabType getTabType() {
        return (MyFolderTabType) this.arguments.get("tabType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MyFolderFragmentArgs myFolderFragmentArgs = (MyFolderFragmentArgs) obj;
        // Compares key presence before values, so two instances are equal only if each key is
        // present in both or in neither and the values match.
        if (this.arguments.containsKey("isShowMainMenu") != myFolderFragmentArgs.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != myFolderFragmentArgs.getIsShowMainMenu() || this.arguments.containsKey("tabType") != myFolderFragmentArgs.arguments.containsKey("tabType")) {
            return false;
        }
        if (getTabType() == null ? myFolderFragmentArgs.getTabType() != null : !getTabType().equals(myFolderFragmentArgs.getTabType())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Matches equals: true with a tabType hash h gives (1 + 31) * 31 + h = 992 + h, and false
        // gives 961 + h.
        return (((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getTabType() != null ? getTabType().hashCode() : 0);
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", false);
        }
        if (this.arguments.containsKey("tabType")) {
            MyFolderTabType myFolderTabType = (MyFolderTabType) this.arguments.get("tabType");
            // A Parcelable type or a null value goes through putParcelable; a null cast stays
            // null. Otherwise a Serializable type goes through putSerializable.
            if (Parcelable.class.isAssignableFrom(MyFolderTabType.class) || myFolderTabType == null) {
                bundle.putParcelable("tabType", Parcelable.class.cast(myFolderTabType));
            } else if (Serializable.class.isAssignableFrom(MyFolderTabType.class)) {
                bundle.putSerializable("tabType", Serializable.class.cast(myFolderTabType));
            } else {
                throw new UnsupportedOperationException(MyFolderTabType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            // A missing tabType is written as ALL, so a Bundle from toBundle always carries both
            // keys.
            bundle.putSerializable("tabType", MyFolderTabType.ALL);
        }
        return bundle;
    }

    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            savedStateHandle.set("isShowMainMenu", Boolean.valueOf(((Boolean) this.arguments.get("isShowMainMenu")).booleanValue()));
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.FALSE);
        }
        if (this.arguments.containsKey("tabType")) {
            MyFolderTabType myFolderTabType = (MyFolderTabType) this.arguments.get("tabType");
            if (Parcelable.class.isAssignableFrom(MyFolderTabType.class) || myFolderTabType == null) {
                savedStateHandle.set("tabType", Parcelable.class.cast(myFolderTabType));
            } else if (Serializable.class.isAssignableFrom(MyFolderTabType.class)) {
                savedStateHandle.set("tabType", Serializable.class.cast(myFolderTabType));
            } else {
                throw new UnsupportedOperationException(MyFolderTabType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            savedStateHandle.set("tabType", MyFolderTabType.ALL);
        }
        return savedStateHandle;
    }

    public String toString() {
        return "MyFolderFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", tabType=" + getTabType() + "}";
    }

    /**
     * Starts empty or from a copy of existing arguments. Keys that are never set stay absent in
     * the built instance.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder() {
            this.arguments = new HashMap();
        }

        public Builder(@NonNull MyFolderFragmentArgs myFolderFragmentArgs) {
            this.arguments = new HashMap();
            this.arguments.putAll(myFolderFragmentArgs.arguments);
        }

        @NonNull
        public MyFolderFragmentArgs build() {
            return new MyFolderFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        @NonNull
        public MyFolderTabType getTabType() {
            return (MyFolderTabType) this.arguments.get("tabType");
        }

        @NonNull
        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        @NonNull
        public Builder setTabType(@NonNull MyFolderTabType myFolderTabType) {
            // The null check runs at runtime because @NonNull is only an annotation. A null throws
            // IllegalArgumentException and leaves the map unchanged.
            if (myFolderTabType != null) {
                this.arguments.put("tabType", myFolderTabType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"tabType\" is marked as non-null but was passed a null value.");
        }
    }
}
