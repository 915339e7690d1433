/*
 * Carries one boolean navigation argument, isShowMainMenu, for the my-page screen in a
 * string-keyed map where a missing entry reads as true. The static readers fill that map from a
 * Bundle or a SavedStateHandle and store true when the key is absent. The writers always emit the
 * key, so a round trip through them leaves it present. The Builder keeps its own map, which is
 * copied into each new object at build time.
 */
package com.sysazo.local.bike.presentation.mypage;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MyPageFragmentArgs implements NavArgs {
    /**
     * Keys are argument names. A missing key means the default true, which only happens for
     * objects built by a Builder that never set the flag.
     */
    private final HashMap arguments = new HashMap();

    private MyPageFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private MyPageFragmentArgs(HashMap argumentsMap) {
        // Copying instead of keeping the builder's map means later setter calls on that builder do
        // not change objects it has already built.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static MyPageFragmentArgs fromBundle(Bundle bundle) {
        MyPageFragmentArgs __result = new MyPageFragmentArgs();
        if (bundle.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu;
            isShowMainMenu = bundle.getBoolean("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            __result.arguments.put("isShowMainMenu", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static MyPageFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        MyPageFragmentArgs __result = new MyPageFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            boolean isShowMainMenu;
            isShowMainMenu = savedStateHandle.get("isShowMainMenu");
            __result.arguments.put("isShowMainMenu", isShowMainMenu);
        } else {
            __result.arguments.put("isShowMainMenu", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
        // Returns the true default when the key is absent.
        return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
            __result.putBoolean("isShowMainMenu", isShowMainMenu);
        } else {
            // The default is written explicitly, so readers of the result always find the key; for
            // example, new Builder().build().toBundle() holds isShowMainMenu=true.
            __result.putBoolean("isShowMainMenu", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("isShowMainMenu")) {
            boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
            __result.set("isShowMainMenu", isShowMainMenu);
        } else {
            __result.set("isShowMainMenu", true);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MyPageFragmentArgs that = (MyPageFragmentArgs) object;
        // Whether the key is present counts as well as its value. new Builder().build() and
        // fromBundle(new Bundle()) both report true, but they are not equal because only the
        // second holds the key.
        if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
            return false;
        }
        if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the value is hashed, which stays consistent with equals because equal objects
        // always share the same value.
        result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MyPageFragmentArgs{"
                + "isShowMainMenu=" + getIsShowMainMenu()
                + "}";
    }

    @SuppressWarnings("unchecked")
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the entries of original, so later setter calls on this builder leave original
         * unchanged.
         */
        public Builder(MyPageFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder() {
        }

        public MyPageFragmentArgs build() {
            return new MyPageFragmentArgs(arguments);
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
        }
    }
}
