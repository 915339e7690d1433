/*
 * Provides factory methods for the three navigation actions that leave the prefecture search
 * screen. Each action is a NavDirections object that pairs a resource action id with a Bundle of
 * arguments. The city-search action requires a non-null Prefecture, checked both at construction
 * and in its setter, plus an isShowMainMenu flag that defaults to true. Its bundle uses the same
 * keys, default and Parcelable/Serializable choice that CitySearchFragmentArgs.fromBundle reads.
 * The other two actions carry only a flag: isShowMainMenu defaulting to true, or
 * isFixedCenterPosition defaulting to false.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.prefecture;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.address.Prefecture;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Only static factories are exposed, and the private constructor prevents instances.
 */
public class PrefectureSearchFragmentDirections {
    private PrefectureSearchFragmentDirections() {
    }

    @NonNull
    public static ToCitySearch toCitySearch(@NonNull Prefecture prefecture) {
        return new ToCitySearch( prefecture );

    }

    @NonNull
    public static ToFenmeTiaResult toFenmeTiaResult() {
        return new ToFenmeTiaResult();

    }

    @NonNull
    public static ToCategoryResult toCategoryResult() {
        return new ToCategoryResult();

    }

    public static class ToCitySearch implements NavDirections {
        /**
         * Holds a Prefecture under "prefecture" from construction on, because both the constructor
         * and setPrefecture reject null. The flag key is present only after setIsShowMainMenu is
         * called.
         */
        private final HashMap arguments = new HashMap(  );

        
        private ToCitySearch(@NonNull Prefecture prefecture) {
            if (prefecture == null) {
                throw new IllegalArgumentException(
                        "Argument \"prefecture\" is marked as non-null but was passed a null value." );
            }
            this.arguments.put( "prefecture", prefecture );

        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ToCitySearch setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put( "isShowMainMenu", isShowMainMenu );

            return this;

        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ToCitySearch setPrefecture(@NonNull Prefecture prefecture) {
            // Rejects null so getPrefecture keeps its non-null guarantee and getArguments always
            // has a prefecture to write.
            if (prefecture == null) {
                throw new IllegalArgumentException(
                        "Argument \"prefecture\" is marked as non-null but was passed a null value." );
            }
            this.arguments.put( "prefecture", prefecture );

            return this;

        }

        @NonNull

        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey( "isShowMainMenu" )) {
                boolean isShowMainMenu = (boolean) arguments.get( "isShowMainMenu" );
                __result.putBoolean( "isShowMainMenu", isShowMainMenu );
            } else {
                // An unset flag is written as true, the same default CitySearchFragmentArgs
                // applies when reading.
                __result.putBoolean( "isShowMainMenu", true );
            }
            if (arguments.containsKey( "prefecture" )) {
                Prefecture prefecture = (Prefecture) arguments.get( "prefecture" );
                // The write method follows the declared type of Prefecture: putParcelable if it
                // implements Parcelable, putSerializable if it is only Serializable. If it is
                // neither, getArguments throws UnsupportedOperationException.
                if (Parcelable.class.isAssignableFrom( Prefecture.class ) || prefecture == null) {
                    __result.putParcelable( "prefecture",
                            Parcelable.class.cast( prefecture ) );
                } else if (Serializable.class.isAssignableFrom( Prefecture.class )) {
                    __result.putSerializable( "prefecture",
                            Serializable.class.cast( prefecture ) );
                } else {
                    throw new UnsupportedOperationException(
                            Prefecture.class.getName() + " must implement Parcelable or Serializable or must be an Enum." );
                }
            }
            return __result;

        }

        @Override
        public int getActionId() {
            return R.id.toCitySearch;
        }

        
        /**
         * Returns the true default when the key is absent.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey( "isShowMainMenu" ) || (boolean) arguments.get( "isShowMainMenu" );
        }

        
        @SuppressWarnings("unchecked")
        @NonNull
        public Prefecture getPrefecture() {
            return (Prefecture) arguments.get( "prefecture" );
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
            ToCitySearch that = (ToCitySearch) object;
            // Key presence is compared first, so an action left at the default and one set to true
            // explicitly are unequal, even though both report true.
            if (arguments.containsKey( "isShowMainMenu" )
                    != that.arguments.containsKey( "isShowMainMenu" )) {
                return false;
            }
            if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
                return false;
            }
            if (arguments.containsKey( "prefecture" ) != that.arguments.containsKey( "prefecture" )) {
                return false;
            }
            // Compared with equals, not identity, so two separate but equal Prefecture values
            // match.
            if (getPrefecture() != null ? !getPrefecture().equals( that.getPrefecture() )
                    : that.getPrefecture() != null) {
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
            // Example: flag true and a prefecture hash of 5 gives 31*1+1 = 32, then 31*32+5 = 997,
            // then 31*997 + actionId = 30907 + actionId, with int overflow wrapping.
            result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
            result = 31 * result + (getPrefecture() != null ? getPrefecture().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToCitySearch(actionId=" + getActionId() + "){"
                    + "isShowMainMenu=" + getIsShowMainMenu()
                    + ", prefecture=" + getPrefecture()
                    + "}";
        }
    }

    public static class ToFenmeTiaResult implements NavDirections {
        /**
         * Empty until setIsShowMainMenu is called; an empty map means the true default is used.
         */
        private final HashMap arguments = new HashMap(  );

        
        private ToFenmeTiaResult() {
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ToFenmeTiaResult setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put( "isShowMainMenu", isShowMainMenu );

            return this;

        }

        @NonNull

        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey( "isShowMainMenu" )) {
                boolean isShowMainMenu = (boolean) arguments.get( "isShowMainMenu" );
                __result.putBoolean( "isShowMainMenu", isShowMainMenu );
            } else {
                // An unset flag is still written, as true, so the receiver always finds the key.
                __result.putBoolean( "isShowMainMenu", true );
            }
            return __result;

        }

        @Override
        public int getActionId() {
            return R.id.toFenmeTiaResult;
        }

        
        /**
         * Returns the true default when the key is absent.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsShowMainMenu() {
            return !arguments.containsKey( "isShowMainMenu" ) || (boolean) arguments.get( "isShowMainMenu" );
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
            ToFenmeTiaResult that = (ToFenmeTiaResult) object;
            // Same key-presence rule as ToCitySearch: the default and an explicit true are
            // unequal.
            if (arguments.containsKey( "isShowMainMenu" )
                    != that.arguments.containsKey( "isShowMainMenu" )) {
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
            // Example: flag true gives 32, then 31*32 + actionId = 992 + actionId.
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

    public static class ToCategoryResult implements NavDirections {
        /**
         * Empty until setIsFixedCenterPosition is called; unlike the other two actions, an absent
         * flag here means false.
         */
        private final HashMap arguments = new HashMap(  );

        
        private ToCategoryResult() {
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ToCategoryResult setIsFixedCenterPosition(boolean isFixedCenterPosition) {
            this.arguments.put( "isFixedCenterPosition", isFixedCenterPosition );

            return this;

        }

        @NonNull

        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey( "isFixedCenterPosition" )) {
                boolean isFixedCenterPosition = (boolean) arguments.get( "isFixedCenterPosition" );
                __result.putBoolean( "isFixedCenterPosition", isFixedCenterPosition );
            } else {
                // An unset flag is written as false, so getArguments always carries the key.
                __result.putBoolean( "isFixedCenterPosition", false );
            }
            return __result;

        }

        @Override
        public int getActionId() {
            return R.id.toCategoryResult;
        }

        
        /**
         * Returns the false default when the key is absent.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsFixedCenterPosition() {
            if (!arguments.containsKey( "isFixedCenterPosition" )) {
                return false;
            }
            return (boolean) arguments.get( "isFixedCenterPosition" );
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
            // An unset action and one explicitly set to false both report false but compare
            // unequal, because key presence is checked first.
            if (arguments.containsKey( "isFixedCenterPosition" )
                    != that.arguments.containsKey( "isFixedCenterPosition" )) {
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

        @Override
        public int hashCode() {
            int result = 1;
            // Example: flag false gives 31, then 31*31 + actionId = 961 + actionId.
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
}
