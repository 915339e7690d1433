/*
 * Holds two navigation arguments, isShowMainMenu and a MyAreaType named type, in a map keyed by
 * argument name. Instances come from a Bundle or a SavedStateHandle through the static factories,
 * or from the nested Builder, and toBundle and toSavedStateHandle write them back out. An absent
 * isShowMainMenu reads as true in the getters and writers, while a missing or null type is
 * rejected by both factories and by the Builder. Equality and hashing go through the getters, and
 * equals also compares which keys are present.
 */
package com.sysazo.local.bike.presentation.myarea;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.sysazo.local.bike.presentation.myarea.data.MyAreaType;

import java.io.Serializable;
import java.util.HashMap;

public class MyAreaFragmentArgs implements NavArgs {
    /**
     * A key is absent until a factory or setter puts it; the getters, equals and both writers
     * check that presence.
     */
    private final HashMap arguments;

    public MyAreaFragmentArgs(HashMap hashMap, int i) {
        this(hashMap);
    }

    private MyAreaFragmentArgs(HashMap hashMap) {
        HashMap hashMap2 = new HashMap();
        this.arguments = hashMap2;
        // Copies the map, so setters called on a Builder after build() do not change the built
        // instance.
        hashMap2.putAll(hashMap);
    }

    /**
     * Returns the live map itself; the Builder copy constructor makes its own copy from it.
     */
    public static HashMap getArgumentsMap(MyAreaFragmentArgs myAreaFragmentArgs) {
        return myAreaFragmentArgs.arguments;
    }

    private MyAreaFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static MyAreaFragmentArgs fromBundle(Bundle bundle) {
        MyAreaFragmentArgs myAreaFragmentArgs = new MyAreaFragmentArgs();
        // The Bundle needs this class loader to unmarshal a MyAreaType stored as Parcelable or
        // Serializable when get is called below.
        bundle.setClassLoader(MyAreaFragmentArgs.class.getClassLoader());
        // A Bundle without isShowMainMenu yields an explicit true, so the key is always present in
        // the result.
        if (bundle.containsKey("isShowMainMenu")) {
            myAreaFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            myAreaFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (bundle.containsKey("type")) {
            // The check is on the class, not the value: when MyAreaType implements neither
            // interface, reading type fails with UnsupportedOperationException.
            if (Parcelable.class.isAssignableFrom(MyAreaType.class) || Serializable.class.isAssignableFrom(MyAreaType.class)) {
                MyAreaType myAreaType = (MyAreaType) bundle.get("type");
                if (myAreaType == null) {
                    throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
                }
                myAreaFragmentArgs.arguments.put("type", myAreaType);
            } else {
                throw new UnsupportedOperationException(MyAreaType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        return myAreaFragmentArgs;
    }

    public static MyAreaFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MyAreaFragmentArgs myAreaFragmentArgs = new MyAreaFragmentArgs();
        // Unlike fromBundle, there is no Parcelable or Serializable check before type is read
        // here.
        if (savedStateHandle.contains("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) savedStateHandle.get("isShowMainMenu");
            // Unboxing makes a stored null throw NullPointerException here, before it reaches the
            // map.
            isShowMainMenu.booleanValue();
            myAreaFragmentArgs.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            myAreaFragmentArgs.arguments.put("isShowMainMenu", Boolean.TRUE);
        }
        if (!savedStateHandle.contains("type")) {
            throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
        }
        MyAreaType myAreaType = (MyAreaType) savedStateHandle.get("type");
        if (myAreaType == null) {
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
        myAreaFragmentArgs.arguments.put("type", myAreaType);
        return myAreaFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            MyAreaFragmentArgs myAreaFragmentArgs = (MyAreaFragmentArgs) obj;
            // Key presence is compared before values, so args lacking isShowMainMenu differ from
            // args holding an explicit true even though both getters return true.
            if (this.arguments.containsKey("isShowMainMenu") != myAreaFragmentArgs.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != myAreaFragmentArgs.getIsShowMainMenu()) {
                return false;
            }
            if (this.arguments.containsKey("type") != myAreaFragmentArgs.arguments.containsKey("type")) {
                return false;
            }
            // Null-safe comparison of type that delegates to MyAreaType.equals when this side is
            // non-null.
            if (getType() != null ? !getType().equals(myAreaFragmentArgs.getType()) : myAreaFragmentArgs.getType() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the default, true, when setIsShowMainMenu was never called.
     */
    public boolean getIsShowMainMenu() {
        return this.arguments.containsKey("isShowMainMenu") ? ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue() : true;
    }

    public MyAreaType getType() {
        return (MyAreaType) this.arguments.get("type");
    }

    @Override
    public int hashCode() {
        // Uses the getters, so an absent isShowMainMenu hashes like true: with true and a null
        // type the result is (1 + 31) * 31 = 992, and a present type adds its hash.
        return (((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getType() != null ? getType().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // isShowMainMenu is always written, as true when unset, so fromBundle reads back the same
        // value.
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", true);
        }
        // type is written only when present; fromBundle then rejects a Bundle that lacks it.
        if (this.arguments.containsKey("type")) {
            MyAreaType myAreaType = (MyAreaType) this.arguments.get("type");
            // A Parcelable MyAreaType, or a null value, takes the putParcelable branch; otherwise
            // the value goes in as Serializable, and a class that is neither throws
            // UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(MyAreaType.class) && myAreaType != null) {
                if (Serializable.class.isAssignableFrom(MyAreaType.class)) {
                    bundle.putSerializable("type", Serializable.class.cast(myAreaType));
                } else {
                    throw new UnsupportedOperationException(MyAreaType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("type", Parcelable.class.cast(myAreaType));
            }
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            Boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
            // Unboxing throws NullPointerException if a null was stored under isShowMainMenu.
            isShowMainMenu.booleanValue();
            savedStateHandle.set("isShowMainMenu", isShowMainMenu);
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.TRUE);
        }
        if (this.arguments.containsKey("type")) {
            MyAreaType myAreaType = (MyAreaType) this.arguments.get("type");
            // Same Parcelable-first choice as toBundle; both branches store the same object, and
            // Class.cast only checks its type.
            if (!Parcelable.class.isAssignableFrom(MyAreaType.class) && myAreaType != null) {
                if (Serializable.class.isAssignableFrom(MyAreaType.class)) {
                    savedStateHandle.set("type", Serializable.class.cast(myAreaType));
                } else {
                    throw new UnsupportedOperationException(MyAreaType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                savedStateHandle.set("type", Parcelable.class.cast(myAreaType));
            }
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "MyAreaFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", type=" + getType() + "}";
    }

    /**
     * Collects arguments in its own map; build() hands that map to the args constructor, which
     * copies it, so one Builder can produce several independent instances.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's arguments, so setters here leave that
         * instance unchanged.
         */
        public Builder(MyAreaFragmentArgs myAreaFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(MyAreaFragmentArgs.getArgumentsMap(myAreaFragmentArgs));
        }

        /**
         * isShowMainMenu stays unset until setIsShowMainMenu is called; getIsShowMainMenu then gives
         * its default, true.
         */
        public Builder(MyAreaType myAreaType) {
            this.arguments = new HashMap();
            if (myAreaType != null) {
                this.arguments.put("type", myAreaType);
                return;
            }
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }

        public MyAreaFragmentArgs build() {
            return new MyAreaFragmentArgs(this.arguments, 0);
        }

        public boolean getIsShowMainMenu() {
            // Same default as MyAreaFragmentArgs.getIsShowMainMenu: true while the key is unset.
            return this.arguments.containsKey("isShowMainMenu") ? ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue() : true;
        }

        public MyAreaType getType() {
            return (MyAreaType) this.arguments.get("type");
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            // Replaces any earlier value; once set, the key is present and equals treats it as
            // explicit.
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public Builder setType(MyAreaType myAreaType) {
            if (myAreaType != null) {
                this.arguments.put("type", myAreaType);
                return this;
            }
            throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
        }
    }
}
