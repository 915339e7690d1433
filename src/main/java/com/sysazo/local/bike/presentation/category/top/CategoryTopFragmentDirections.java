/*
 * Builds the three navigation actions that leave the category top screen, each a NavDirections
 * pairing a fixed action id from R.id with an argument map. The static factories take the required
 * arguments, the constructors reject null for them, and the chainable setters add or replace
 * values afterward. getArguments turns the map into a Bundle: it writes defaults for the optional
 * boolean flags (false for isFixedCenterPosition, true for isShowMainMenu) and skips unset object
 * keys. equals and hashCode include the action id along with the arguments.
 */
package com.sysazo.local.bike.presentation.category.top;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.category.CategorySearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * The private constructor keeps this holder from being instantiated; callers use only the static
 * factories.
 */
public class CategoryTopFragmentDirections {

    private CategoryTopFragmentDirections() {
    }

    /**
     * Takes no arguments because isFixedCenterPosition is optional and can be set on the returned
     * object.
     */
    public static ToCategoryResult toCategoryResult() {
        return new ToCategoryResult();
    }

    /**
     * Passes categoryCode on to the constructor, which throws IllegalArgumentException for null.
     */
    public static ToRouteSpotResult toRouteSpotResult(String categoryCode) {
        return new ToRouteSpotResult(categoryCode);
    }

    /**
     * Both parameters are required; the constructor rejects null for either one.
     */
    public static ToSubCategory toSubCategory(CategorySearchParam categorySearchParam, String parentName) {
        return new ToSubCategory(categorySearchParam, parentName);
    }

    public static class ToCategoryResult implements NavDirections {

        /**
         * Holds isFixedCenterPosition only after the setter runs; until then the getter and
         * getArguments report false.
         */
        private final HashMap arguments = new HashMap();

        private ToCategoryResult() {
        }

        public ToCategoryResult setIsFixedCenterPosition(boolean isFixedCenterPosition) {
            this.arguments.put("isFixedCenterPosition", isFixedCenterPosition);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            return R.id.toCategoryResult;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The Bundle always carries the flag, so the destination reads false instead of a
            // missing key when the flag was never set.
            if (arguments.containsKey("isFixedCenterPosition")) {
                boolean isFixedCenterPosition = (boolean) arguments.get("isFixedCenterPosition");
                __result.putBoolean("isFixedCenterPosition", isFixedCenterPosition);
            } else {
                __result.putBoolean("isFixedCenterPosition", false);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFixedCenterPosition() {
            return arguments.containsKey("isFixedCenterPosition") ? (boolean) arguments.get("isFixedCenterPosition") : false;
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
            ToCategoryResult that = (ToCategoryResult) object;
            // Because key presence is compared, a fresh action differs from one whose flag was
            // explicitly set to false, even though both getters return false.
            if (arguments.containsKey("isFixedCenterPosition") != that.arguments.containsKey("isFixedCenterPosition")) {
                return false;
            }
            if (getIsFixedCenterPosition() != that.getIsFixedCenterPosition()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            // Example: with the flag true, 31*1+1 = 32, then 32*31 plus the action id, i.e. 992 +
            // R.id.toCategoryResult.
            int result = 1;
            result = 31 * result + (getIsFixedCenterPosition() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ToCategoryResult(actionId=" + getActionId() + "){"
                    + "isFixedCenterPosition=" + getIsFixedCenterPosition()
                    + "}";
        }
    }

    public static class ToRouteSpotResult implements NavDirections {

        /**
         * Always holds a non-null categoryCode, since both the constructor and setCategoryCode
         * throw on null.
         */
        private final HashMap arguments = new HashMap();

        private ToRouteSpotResult(String categoryCode) {
            if (categoryCode == null) {
                throw new IllegalArgumentException("Argument \"categoryCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryCode", categoryCode);
        }

        public ToRouteSpotResult setCategoryCode(String categoryCode) {
            if (categoryCode == null) {
                throw new IllegalArgumentException("Argument \"categoryCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryCode", categoryCode);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            return R.id.toRouteSpotResult;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The constructor always stores categoryCode, so the Bundle always carries it; no
            // default exists for this key.
            if (arguments.containsKey("categoryCode")) {
                String categoryCode = (String) arguments.get("categoryCode");
                __result.putString("categoryCode", categoryCode);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getCategoryCode() {
            return (String) arguments.get("categoryCode");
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
            ToRouteSpotResult that = (ToRouteSpotResult) object;
            if (arguments.containsKey("categoryCode") != that.arguments.containsKey("categoryCode")) {
                return false;
            }
            // Compares the strings by value, treating two nulls as equal, before the action id is
            // compared.
            if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            int result = 1;
            // The action id is folded in last: with categoryCode "A" (hashCode 65), (31*1+65)*31 =
            // 2976, plus the id.
            result = 31 * result + (getCategoryCode() != null ? getCategoryCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            return "ToRouteSpotResult(actionId=" + getActionId() + "){"
                    + "categoryCode=" + getCategoryCode()
                    + "}";
        }
    }

    public static class ToSubCategory implements NavDirections {

        /**
         * Requires categorySearchParam and parentName, while isShowMainMenu is optional and
         * defaults to true.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Each required value is checked before it is stored; a null parentName throws after
         * categorySearchParam is stored, but no instance is returned.
         */
        private ToSubCategory(CategorySearchParam categorySearchParam, String parentName) {
            if (categorySearchParam == null) {
                throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categorySearchParam", categorySearchParam);
            if (parentName == null) {
                throw new IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("parentName", parentName);
        }

        /**
         * Chaining this before navigating adds the flag; leaving it out sends true.
         */
        public ToSubCategory setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        public ToSubCategory setCategorySearchParam(CategorySearchParam categorySearchParam) {
            if (categorySearchParam == null) {
                throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categorySearchParam", categorySearchParam);
            return this;
        }

        public ToSubCategory setParentName(String parentName) {
            if (parentName == null) {
                throw new IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("parentName", parentName);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int getActionId() {
            return R.id.toSubCategory;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Uses the key names "isShowMainMenu" and "categorySearchParam" that
            // CategoryTopFragmentArgs.fromBundle reads, and always writes the flag, so a reader
            // never finds it missing.
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("categorySearchParam")) {
                CategorySearchParam categorySearchParam = (CategorySearchParam) arguments.get("categorySearchParam");
                // Dispatch is on the declared type; a null value would take the Parcelable branch,
                // though the constructor and setter never store null.
                if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || categorySearchParam == null) {
                    __result.putParcelable("categorySearchParam", Parcelable.class.cast(categorySearchParam));
                } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
                    __result.putSerializable("categorySearchParam", Serializable.class.cast(categorySearchParam));
                } else {
                    throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // parentName is written as a plain string and is always present, because the
            // constructor requires it.
            if (arguments.containsKey("parentName")) {
                String parentName = (String) arguments.get("parentName");
                __result.putString("parentName", parentName);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            // Defaults to true to match the value getArguments writes when the flag is unset.
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
        }

        @SuppressWarnings("unchecked")
        public CategorySearchParam getCategorySearchParam() {
            return (CategorySearchParam) arguments.get("categorySearchParam");
        }

        @SuppressWarnings("unchecked")
        public String getParentName() {
            return (String) arguments.get("parentName");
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
            ToSubCategory that = (ToSubCategory) object;
            // As with the other actions, an explicit true and the unset default are unequal here,
            // even though getIsShowMainMenu returns true for both.
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey("categorySearchParam") != that.arguments.containsKey("categorySearchParam")) {
                return false;
            }
            if (getCategorySearchParam() != null ? !getCategorySearchParam().equals(that.getCategorySearchParam()) : that.getCategorySearchParam() != null) {
                return false;
            }
            if (arguments.containsKey("parentName") != that.arguments.containsKey("parentName")) {
                return false;
            }
            if (getParentName() != null ? !getParentName().equals(that.getParentName()) : that.getParentName() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @SuppressWarnings("unchecked")
        @Override
        public int hashCode() {
            // Hashes the effective values in declaration order and then the action id; key
            // presence is left out, so the two unequal cases above share a hash.
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getCategorySearchParam() != null ? getCategorySearchParam().hashCode() : 0);
            result = 31 * result + (getParentName() != null ? getParentName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        public String toString() {
            // Prints effective values, so an unset flag shows as true and cannot be told apart
            // from an explicit true here.
            return "ToSubCategory(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", categorySearchParam=" + getCategorySearchParam()
                    + ", parentName=" + getParentName()
                    + "}";
        }
    }
}
