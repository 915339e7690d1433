/*
 * Builds the navigation actions that leave the filter fragment. toSubCategory carries a required
 * CategorySearchParam and parent name plus an optional isShowMainMenu flag; toFenmeTiaResult
 * carries only that flag. Each action keeps its values in a private HashMap and offers chained
 * setters that reject null. getArguments turns the map into a Bundle when navigation asks for it,
 * and getActionId pairs that Bundle with a fixed action id. An unset isShowMainMenu reads as true
 * in both the getter and the Bundle.
 */
package com.sysazo.local.bike.presentation.category.fenmetia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.category.CategorySearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class CategoryFenmeTiaFilterFragmentDirections {

    /**
     * Private, so the class serves only to hold the two static factories.
     */
    private CategoryFenmeTiaFilterFragmentDirections() {
    }

    /**
     * Arguments are checked in order, so when both are null the error names categorySearchParam.
     */
    @NonNull
    public static ToSubCategory toSubCategory(@NonNull CategorySearchParam categorySearchParam,
            @NonNull String parentName) {
        return new ToSubCategory(categorySearchParam, parentName);
    }

    @NonNull
    public static ToFenmeTiaResult toFenmeTiaResult() {
        return new ToFenmeTiaResult();
    }

    @SuppressWarnings("ALL")
    public static class ToSubCategory implements NavDirections {

        /**
         * Keys are the argument names. isShowMainMenu stays absent until setIsShowMainMenu is
         * called, and both equals and getArguments treat absent differently from set.
         */
        private final HashMap arguments = new HashMap();

        private ToSubCategory(@NonNull CategorySearchParam categorySearchParam,
                @NonNull String parentName) {
            // Throws IllegalArgumentException before storing anything, so a null never enters the
            // map and the constructed object is never returned.
            if (categorySearchParam == null) {
                throw new IllegalArgumentException(
                        "Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categorySearchParam", categorySearchParam);
            if (parentName == null) {
                throw new IllegalArgumentException(
                        "Argument \"parentName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("parentName", parentName);
        }

        @NonNull
        public ToSubCategory setCategorySearchParam(
                @NonNull CategorySearchParam categorySearchParam) {
            if (categorySearchParam == null) {
                throw new IllegalArgumentException(
                        "Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categorySearchParam", categorySearchParam);
            return this;
        }

        @NonNull
        public ToSubCategory setParentName(@NonNull String parentName) {
            if (parentName == null) {
                throw new IllegalArgumentException(
                        "Argument \"parentName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("parentName", parentName);
            return this;
        }

        @NonNull
        public ToSubCategory setIsShowMainMenu(boolean isShowMainMenu) {
            // Stores the flag autoboxed as a Boolean; the readers unbox it with a (boolean) cast.
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Only keys present in the map are written. The constructor and setters ensure
            // categorySearchParam and parentName are always present and non-null, so both always
            // appear.
            if (arguments.containsKey("categorySearchParam")) {
                CategorySearchParam categorySearchParam =
                        (CategorySearchParam) arguments.get("categorySearchParam");
                // Parcelable is preferred over Serializable. A null value would go through
                // putParcelable as a null entry.
                if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) ||
                        categorySearchParam == null) {
                    __result.putParcelable("categorySearchParam",
                            Parcelable.class.cast(categorySearchParam));
                } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
                    __result.putSerializable("categorySearchParam",
                            Serializable.class.cast(categorySearchParam));
                } else {
                    throw new UnsupportedOperationException(CategorySearchParam.class.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("parentName")) {
                String parentName = (String) arguments.get("parentName");
                __result.putString("parentName", parentName);
            }
            // The flag is always written: if it is unset, true is stored, so the destination
            // always finds the key.
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Resource id of the navigation action. It is constant for this class but is still
            // included in equals, hashCode and toString.
            return R.id.toSubCategory;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CategorySearchParam getCategorySearchParam() {
            return (CategorySearchParam) arguments.get("categorySearchParam");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getParentName() {
            return (String) arguments.get("parentName");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            // Defaults to true when unset, matching the value getArguments writes.
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSubCategory that = (ToSubCategory) object;
            // Presence is compared before the value, so an action with isShowMainMenu set
            // explicitly to true does not equal one left unset, even though both report true.
            if (arguments.containsKey("isShowMainMenu") !=
                    that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("categorySearchParam") !=
                    that.arguments.containsKey("categorySearchParam")) {
                return false;
            }
            if (getCategorySearchParam() != null ? !getCategorySearchParam()
                    .equals(that.getCategorySearchParam()) :
                    that.getCategorySearchParam() != null) {
                return false;
            }
            if (arguments.containsKey("parentName") !=
                    that.arguments.containsKey("parentName")) {
                return false;
            }
            if (getParentName() != null ? !getParentName().equals(that.getParentName()) :
                    that.getParentName() != null) {
                return false;
            }
            // Two ToSubCategory objects always share this fixed id, so this check never changes
            // the result.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Worked example: with the flag true and both values hashing to 0, this gives 31*1+1 =
            // 32, then 992, then 30752, then 31*30752 plus the action id. The hash cannot tell an
            // unset flag from an explicit true.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getCategorySearchParam() != null ?
                    getCategorySearchParam().hashCode() : 0);
            result = 31 * result + (getParentName() != null ? getParentName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSubCategory(actionId=" + getActionId() + "){" +
                    "isShowMainMenu=" + getIsShowMainMenu() +
                    ", categorySearchParam=" + getCategorySearchParam() +
                    ", parentName=" + getParentName() +
                    "}";
        }
    }

    @SuppressWarnings("ALL")
    public static class ToFenmeTiaResult implements NavDirections {

        private final HashMap arguments = new HashMap();

        /**
         * There are no required arguments, so the map starts empty and the factory takes no
         * parameters.
         */
        private ToFenmeTiaResult() {
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ToFenmeTiaResult setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Same defaulting as ToSubCategory: the Bundle always holds isShowMainMenu, and it is
            // true unless set otherwise.
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            return __result;
        }

        @Override
        @IdRes
        public int getActionId() {
            // Fixed resource id of this action, so two ToFenmeTiaResult objects always match on it
            // in equals.
            return R.id.toFenmeTiaResult;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToFenmeTiaResult that = (ToFenmeTiaResult) object;
            // As in ToSubCategory, an explicit true does not equal an unset flag, even though
            // getIsShowMainMenu returns true for both.
            if (arguments.containsKey("isShowMainMenu") !=
                    that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With the flag true this gives 31*1+1 = 32, then 31*32 plus the action id, the same
            // result whether the flag was set or defaulted.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToFenmeTiaResult(actionId=" + getActionId() + "){" +
                    "isShowMainMenu=" + getIsShowMainMenu() +
                    "}";
        }
    }
}
