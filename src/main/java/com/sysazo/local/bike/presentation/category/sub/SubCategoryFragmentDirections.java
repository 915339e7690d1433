/*
 * Builds the navigation actions that lead out of the sub-category screen, each as a NavDirections
 * object that pairs an action resource id with a Bundle of arguments. The static factories take
 * the required arguments, the returned object's chained setters add or replace values, and
 * getArguments turns the stored map into the Bundle handed to navigation. Optional booleans are
 * stored only when set, and both the getters and getArguments fall back to fixed defaults.
 * ToSubCategory writes the same keys and the same true default that
 * SubCategoryFragmentArgs.fromBundle reads, so that factory accepts its Bundle.
 */
package com.sysazo.local.bike.presentation.category.sub;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.presentation.category.CategorySearchParam;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SubCategoryFragmentDirections {
    /**
     * Private, so the class is used only through its static factories.
     */
    private SubCategoryFragmentDirections() {
    }

    /**
     * Takes no arguments because the only one, isFixedCenterPosition, is optional and defaults to
     * false.
     */
    public static ToCategoryResult toCategoryResult() {
        return new ToCategoryResult();
    }

    /**
     * The ToSubCategory constructor throws IllegalArgumentException at once if either argument is
     * null.
     */
    public static ToSubCategory toSubCategory(CategorySearchParam categorySearchParam,
                                              String parentName) {
        return new ToSubCategory(categorySearchParam, parentName);
    }

    /**
     * categoryCode is required and is checked for null in the constructor.
     */
    public static ToRouteSpotResult toRouteSpotResult(String categoryCode) {
        return new ToRouteSpotResult(categoryCode);
    }

    /**
     * The only argument, isShowMainMenu, is optional and defaults to true.
     */
    public static ToFenmeTiaResult toFenmeTiaResult() {
        return new ToFenmeTiaResult();
    }

    public static class ToCategoryResult implements NavDirections {
        /**
         * Stays empty until setIsFixedCenterPosition is called, and an absent key is read as
         * false.
         */
        private final HashMap arguments = new HashMap();

        private ToCategoryResult() {
        }

        /**
         * Returns this so calls can be chained before the object is passed to navigation.
         */
        @SuppressWarnings("unchecked")
        public ToCategoryResult setIsFixedCenterPosition(boolean isFixedCenterPosition) {
            this.arguments.put("isFixedCenterPosition", isFixedCenterPosition);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Always writes the key, so the destination receives false rather than no value when
            // the setter was never called.
            Bundle __result = new Bundle();
            if (arguments.containsKey("isFixedCenterPosition")) {
                boolean isFixedCenterPosition = (boolean) arguments.get("isFixedCenterPosition");
                __result.putBoolean("isFixedCenterPosition", isFixedCenterPosition);
            } else {
                __result.putBoolean("isFixedCenterPosition", false);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resolved from the app's resources; equals and hashCode include it alongside the
            // arguments.
            return R.id.toCategoryResult;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsFixedCenterPosition() {
            // Uses the same default that getArguments writes, so the getter and the Bundle agree.
            return arguments.containsKey("isFixedCenterPosition") ? (boolean) arguments.get("isFixedCenterPosition") : false;
        }

        /**
         * Counts key presence, so a direction with the flag set explicitly to false is not equal
         * to one where it was never set, even though both produce identical Bundles.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToCategoryResult that = (ToCategoryResult) object;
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

        /**
         * For an unset flag: 31*1+0 = 31, then 31*31 plus the action id, which is 961 + id.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsFixedCenterPosition() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToCategoryResult(actionId=" + getActionId() + "){"
                    + "isFixedCenterPosition=" + getIsFixedCenterPosition()
                    + "}";
        }
    }

    public static class ToSubCategory implements NavDirections {
        /**
         * Always holds categorySearchParam and parentName after construction because the
         * constructor and setters refuse null, while isShowMainMenu is present only once it has
         * been set.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from SubCategoryFragmentDirections.toSubCategory.
         */
        @SuppressWarnings("unchecked")
        private ToSubCategory(CategorySearchParam categorySearchParam,
                              String parentName) {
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
         * Setting false is the only way to change what the destination reads, since an absent key
         * is read as true.
         */
        @SuppressWarnings("unchecked")
        public ToSubCategory setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSubCategory setCategorySearchParam(
                CategorySearchParam categorySearchParam) {
            if (categorySearchParam == null) {
                throw new IllegalArgumentException("Argument \"categorySearchParam\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categorySearchParam", categorySearchParam);
            return this;
        }

        @SuppressWarnings("unchecked")
        public ToSubCategory setParentName(String parentName) {
            if (parentName == null) {
                throw new IllegalArgumentException("Argument \"parentName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("parentName", parentName);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // Writes each key under the name SubCategoryFragmentArgs.fromBundle looks up.
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", true);
            }
            if (arguments.containsKey("categorySearchParam")) {
                CategorySearchParam categorySearchParam = (CategorySearchParam) arguments.get("categorySearchParam");
                // The check runs on the class, so the same branch is taken on every call; a null
                // value would go through the Parcelable branch, though the constructor and setters
                // never store null.
                if (Parcelable.class.isAssignableFrom(CategorySearchParam.class) || categorySearchParam == null) {
                    __result.putParcelable("categorySearchParam", Parcelable.class.cast(categorySearchParam));
                } else if (Serializable.class.isAssignableFrom(CategorySearchParam.class)) {
                    __result.putSerializable("categorySearchParam", Serializable.class.cast(categorySearchParam));
                } else {
                    throw new UnsupportedOperationException(CategorySearchParam.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // The key is always present here, so parentName is always written.
            if (arguments.containsKey("parentName")) {
                String parentName = (String) arguments.get("parentName");
                __result.putString("parentName", parentName);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toSubCategory;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            // Uses the same true default that getArguments writes when the flag is unset.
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

        /**
         * Compares presence and value for each of the three arguments, then compares the action
         * id.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToSubCategory that = (ToSubCategory) object;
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

        /**
         * Folds in the flag, the hashes of both objects (0 for null) and the action id in that
         * order, multiplying by 31 between steps.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getCategorySearchParam() != null ? getCategorySearchParam().hashCode() : 0);
            result = 31 * result + (getParentName() != null ? getParentName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToSubCategory(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", categorySearchParam=" + getCategorySearchParam()
                    + ", parentName=" + getParentName()
                    + "}";
        }
    }

    /**
     * Carries one required string, categoryCode, and no optional arguments.
     */
    public static class ToRouteSpotResult implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Private, so callers go through SubCategoryFragmentDirections.toRouteSpotResult, whose
         * argument must pass the null check here.
         */
        @SuppressWarnings("unchecked")
        private ToRouteSpotResult(String categoryCode) {
            if (categoryCode == null) {
                throw new IllegalArgumentException("Argument \"categoryCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryCode", categoryCode);
        }

        /**
         * Replaces the code given to the factory, and null is rejected so the key never holds
         * null.
         */
        @SuppressWarnings("unchecked")
        public ToRouteSpotResult setCategoryCode(String categoryCode) {
            if (categoryCode == null) {
                throw new IllegalArgumentException("Argument \"categoryCode\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryCode", categoryCode);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            // The presence check always succeeds here because the constructor stores the key.
            Bundle __result = new Bundle();
            if (arguments.containsKey("categoryCode")) {
                String categoryCode = (String) arguments.get("categoryCode");
                __result.putString("categoryCode", categoryCode);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toRouteSpotResult;
        }

        @SuppressWarnings("unchecked")
        public String getCategoryCode() {
            return (String) arguments.get("categoryCode");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToRouteSpotResult that = (ToRouteSpotResult) object;
            // Checks presence and value of the one argument, then compares the action id.
            if (arguments.containsKey("categoryCode") != that.arguments.containsKey("categoryCode")) {
                return false;
            }
            if (getCategoryCode() != null ? !getCategoryCode().equals(that.getCategoryCode()) : that.getCategoryCode() != null) {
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
            // For a code whose String hash is h, the result is 31*(31+h) + id; int overflow wraps
            // silently, which hashCode tolerates.
            result = 31 * result + (getCategoryCode() != null ? getCategoryCode().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToRouteSpotResult(actionId=" + getActionId() + "){"
                    + "categoryCode=" + getCategoryCode()
                    + "}";
        }
    }

    public static class ToFenmeTiaResult implements NavDirections {
        /**
         * Stays empty until setIsShowMainMenu is called, and an absent key is read as true.
         */
        private final HashMap arguments = new HashMap();

        private ToFenmeTiaResult() {
        }

        @SuppressWarnings("unchecked")
        public ToFenmeTiaResult setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                // Writes true when the flag is unset, so the destination always receives it.
                __result.putBoolean("isShowMainMenu", true);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.toFenmeTiaResult;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            // Uses the same default as getArguments.
            return arguments.containsKey("isShowMainMenu") ? (boolean) arguments.get("isShowMainMenu") : true;
        }

        /**
         * As in the other directions, an explicit true and an unset flag compare unequal but
         * produce the same hash.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToFenmeTiaResult that = (ToFenmeTiaResult) object;
            if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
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
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToFenmeTiaResult(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + "}";
        }
    }
}
