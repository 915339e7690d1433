/*
 * Carries the arguments for the route edit screen in one map keyed "myRoute", "mode" and
 * "useDraftShape". The route is required and non-null, "mode" defaults to 0 and "useDraftShape"
 * defaults to false. fromBundle and fromSavedStateHandle read and check the incoming values.
 * toBundle and toSavedStateHandle write them back and fill in the defaults for absent keys.
 * Builder works on its own copy of a map, and build() copies that map again, so a built instance
 * never shares its map with the builder or with the instance the builder came from.
 */
package com.sysazo.local.bike.presentation.lanrazo.myrouteedit;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.my.MyRoute;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MyRouteEditFragmentArgs implements NavArgs {
    /**
     * Holds up to three entries under the keys named above; the getters cast and unbox without a
     * null check, so getMode and getUseDraftShape need their key to be present or they throw
     * NullPointerException.
     */
    private final HashMap arguments;

    /**
     * The int is unused; the call goes to the copying constructor, so later changes to the
     * caller's map do not reach this instance.
     */
    public MyRouteEditFragmentArgs(HashMap hashMap, int ignored) {
        this(hashMap);
    }

    public static MyRouteEditFragmentArgs fromBundle(Bundle bundle) {
        MyRouteEditFragmentArgs myRouteEditFragmentArgs;
        MyRouteEditFragmentArgs createdArgs = new MyRouteEditFragmentArgs();
        // The Bundle needs the app's class loader to unmarshal a MyRoute, because the type is not
        // a framework class.
        bundle.setClassLoader(MyRouteEditFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("myRoute")) {
            // The Parcelable branch is tried first, then the Serializable one, and any other type
            // throws; both checks depend only on MyRoute's class, so each call takes the same
            // branch.
            if (!Parcelable.class.isAssignableFrom(MyRoute.class)) {
                if (!Serializable.class.isAssignableFrom(MyRoute.class)) {
                    throw new UnsupportedOperationException(MyRoute.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                myRouteEditFragmentArgs = createdArgs;
                myRouteEditFragmentArgs.arguments.put("myRoute", (MyRoute) bundle.get("myRoute"));
            } else {
                myRouteEditFragmentArgs = createdArgs;
                myRouteEditFragmentArgs.arguments.put("myRoute", (MyRoute) Parcelable.class.cast(bundle.get("myRoute")));
            }
            // The check runs after the put, so a key that is present but holds null is still
            // rejected.
            if (((MyRoute) myRouteEditFragmentArgs.arguments.get("myRoute")) == null) {
                throw new IllegalArgumentException("Argument \"myRoute\" is marked as non-null but was passed a null value.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"myRoute\" is missing and does not have an android:defaultValue");
        }
        // An absent "mode" becomes 0 and an absent "useDraftShape" becomes false, so after this
        // method both getters can unbox safely.
        if (bundle.containsKey("mode")) {
            myRouteEditFragmentArgs.arguments.put("mode", Integer.valueOf(bundle.getInt("mode")));
        } else {
            myRouteEditFragmentArgs.arguments.put("mode", 0);
        }
        if (bundle.containsKey("useDraftShape")) {
            myRouteEditFragmentArgs.arguments.put("useDraftShape", Boolean.valueOf(bundle.getBoolean("useDraftShape")));
        } else {
            myRouteEditFragmentArgs.arguments.put("useDraftShape", Boolean.FALSE);
        }
        return myRouteEditFragmentArgs;
    }

    /**
     * Follows the same rules as fromBundle, but reads the typed values directly with no
     * class-loader or Parcelable/Serializable step; a stored null under "mode" or "useDraftShape"
     * throws NullPointerException when unboxed.
     */
    public static MyRouteEditFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MyRouteEditFragmentArgs myRouteEditFragmentArgs = new MyRouteEditFragmentArgs();
        if (savedStateHandle.contains("myRoute")) {
            MyRoute myRoute = (MyRoute) savedStateHandle.get("myRoute");
            if (myRoute == null) {
                throw new IllegalArgumentException("Argument \"myRoute\" is marked as non-null but was passed a null value.");
            }
            myRouteEditFragmentArgs.arguments.put("myRoute", myRoute);
        } else {
            throw new IllegalArgumentException("Required argument \"myRoute\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("mode")) {
            myRouteEditFragmentArgs.arguments.put("mode", ((Integer) savedStateHandle.get("mode")).intValue());
        } else {
            myRouteEditFragmentArgs.arguments.put("mode", 0);
        }
        if (savedStateHandle.contains("useDraftShape")) {
            myRouteEditFragmentArgs.arguments.put("useDraftShape", ((Boolean) savedStateHandle.get("useDraftShape")).booleanValue());
        } else {
            myRouteEditFragmentArgs.arguments.put("useDraftShape", Boolean.FALSE);
        }
        return myRouteEditFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MyRouteEditFragmentArgs myRouteEditFragmentArgs = (MyRouteEditFragmentArgs) obj;
        // For each key, presence is compared before value, so an instance missing a key never
        // equals one that has it.
        if (this.arguments.containsKey("myRoute") != myRouteEditFragmentArgs.arguments.containsKey("myRoute")) {
            return false;
        }
        // Route equality is null-safe and delegates to MyRoute.equals.
        if (getMyRoute() == null ? myRouteEditFragmentArgs.getMyRoute() != null : !getMyRoute().equals(myRouteEditFragmentArgs.getMyRoute())) {
            return false;
        }
        if (this.arguments.containsKey("mode") != myRouteEditFragmentArgs.arguments.containsKey("mode") || getMode() != myRouteEditFragmentArgs.getMode() || this.arguments.containsKey("useDraftShape") != myRouteEditFragmentArgs.arguments.containsKey("useDraftShape") || getUseDraftShape() != myRouteEditFragmentArgs.getUseDraftShape()) {
            return false;
        }
        return true;
    }

    public int getMode() {
        return ((Integer) this.arguments.get("mode")).intValue();
    }

    public MyRoute getMyRoute() {
        return (MyRoute) this.arguments.get("myRoute");
    }

    public boolean getUseDraftShape() {
        return ((Boolean) this.arguments.get("useDraftShape")).booleanValue();
    }

    @Override
    public int hashCode() {
        // Folds the three values with multiplier 31, with int overflow wrapping silently; for
        // example, a route hash of 0, mode 2 and useDraftShape true give ((0+31)*31+2)*31+1 =
        // 29854.
        return (((((getMyRoute() != null ? getMyRoute().hashCode() : 0) + 31) * 31) + getMode()) * 31) + (getUseDraftShape() ? 1 : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("myRoute")) {
            MyRoute myRoute = (MyRoute) this.arguments.get("myRoute");
            // The Parcelable path is also taken for a null route, which is stored through
            // putParcelable as null; a non-Parcelable MyRoute must be Serializable or the call
            // throws.
            if (!Parcelable.class.isAssignableFrom(MyRoute.class) && myRoute != null) {
                if (Serializable.class.isAssignableFrom(MyRoute.class)) {
                    bundle.putSerializable("myRoute", Serializable.class.cast(myRoute));
                } else {
                    throw new UnsupportedOperationException(MyRoute.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("myRoute", Parcelable.class.cast(myRoute));
            }
        }
        // Missing values are written as their defaults, so the Bundle always carries "mode" and
        // "useDraftShape" even when the map lacks them.
        if (this.arguments.containsKey("mode")) {
            bundle.putInt("mode", ((Integer) this.arguments.get("mode")).intValue());
        } else {
            bundle.putInt("mode", 0);
        }
        if (this.arguments.containsKey("useDraftShape")) {
            bundle.putBoolean("useDraftShape", ((Boolean) this.arguments.get("useDraftShape")).booleanValue());
        } else {
            bundle.putBoolean("useDraftShape", false);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("myRoute")) {
            MyRoute myRoute = (MyRoute) this.arguments.get("myRoute");
            // Chooses the path by the same rule as toBundle; the handle receives the value through
            // set whichever branch is taken.
            if (!Parcelable.class.isAssignableFrom(MyRoute.class) && myRoute != null) {
                if (Serializable.class.isAssignableFrom(MyRoute.class)) {
                    savedStateHandle.set("myRoute", Serializable.class.cast(myRoute));
                } else {
                    throw new UnsupportedOperationException(MyRoute.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("myRoute", Parcelable.class.cast(myRoute));
            }
        }
        if (this.arguments.containsKey("mode")) {
            savedStateHandle.set("mode", Integer.valueOf(((Integer) this.arguments.get("mode")).intValue()));
        } else {
            savedStateHandle.set("mode", 0);
        }
        if (this.arguments.containsKey("useDraftShape")) {
            savedStateHandle.set("useDraftShape", Boolean.valueOf(((Boolean) this.arguments.get("useDraftShape")).booleanValue()));
        } else {
            savedStateHandle.set("useDraftShape", Boolean.FALSE);
        }
        return savedStateHandle;
    }

    @Override
    public String toString() {
        return "MyRouteEditFragmentArgs{myRoute=" + getMyRoute() + ", mode=" + getMode() + ", useDraftShape=" + getUseDraftShape() + "}";
    }

    /**
     * Starts with an empty map; the two from* factories fill it before handing the instance out.
     */
    private MyRouteEditFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the map so the new instance owns its entries.
     */
    private MyRouteEditFragmentArgs(HashMap hashMap) {
        HashMap copy = new HashMap();
        this.arguments = copy;
        copy.putAll(hashMap);
    }

    /**
     * Accumulates changes in a private map and produces immutable-by-copy instances through
     * build().
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from every entry of an existing instance, copied so that setters here leave that
         * instance unchanged.
         */
        public Builder(MyRouteEditFragmentArgs myRouteEditFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(myRouteEditFragmentArgs.arguments);
        }

        /**
         * The constructor copies the map again, so calling setters after build() does not alter
         * instances already returned.
         */
        public MyRouteEditFragmentArgs build() {
            return new MyRouteEditFragmentArgs(this.arguments, 0);
        }

        public int getMode() {
            return ((Integer) this.arguments.get("mode")).intValue();
        }

        public MyRoute getMyRoute() {
            return (MyRoute) this.arguments.get("myRoute");
        }

        public boolean getUseDraftShape() {
            return ((Boolean) this.arguments.get("useDraftShape")).booleanValue();
        }

        public Builder setMode(int mode) {
            this.arguments.put("mode", Integer.valueOf(mode));
            return this;
        }

        public Builder setUseDraftShape(boolean useDraftShape) {
            this.arguments.put("useDraftShape", Boolean.valueOf(useDraftShape));
            return this;
        }

        /**
         * Puts only the route; "mode" and "useDraftShape" stay absent until their setters are
         * called.
         */
        public Builder(MyRoute myRoute) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            if (myRoute != null) {
                hashMap.put("myRoute", myRoute);
                return;
            }
            throw new IllegalArgumentException("Argument \"myRoute\" is marked as non-null but was passed a null value.");
        }

        /**
         * A null route throws rather than being stored, which keeps the non-null rule that
         * fromBundle enforces.
         */
        public Builder setMyRoute(MyRoute myRoute) {
            if (myRoute != null) {
                this.arguments.put("myRoute", myRoute);
                return this;
            }
            throw new IllegalArgumentException("Argument \"myRoute\" is marked as non-null but was passed a null value.");
        }
    }
}
