/*
 * Provides factory methods for the two navigation actions that leave the city search screen. Each
 * action is a NavDirections object that pairs a resource action id with a Bundle of arguments. The
 * category-result action carries an isFixedCenterPosition flag that defaults to false, and the
 * other carries isShowMainMenu, which defaults to true. Callers get an action from a static
 * factory, may chain its setter, and navigation then reads getActionId and getArguments.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.city;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class CitySearchFragmentDirections {
    /**
     * Only static factories are exposed, so this class is never instantiated.
     */
    private CitySearchFragmentDirections() {
    }

    @NonNull
    public static ToCategoryResult toCategoryResult() {
        return new ToCategoryResult();

    }

    @NonNull
    public static ToFenmeTiaResult toFenmeTiaResult() {
        return new ToFenmeTiaResult();

    }

    public static class ToCategoryResult implements NavDirections {
        /**
         * Holds only values set through the setter; an empty map means the default is used.
         */
        private final HashMap arguments = new HashMap(  );

        
        private ToCategoryResult() {
        }

        @SuppressWarnings("unchecked")
        @NonNull

        public ToCategoryResult setIsFixedCenterPosition(boolean isFixedCenterPosition) {
            // Returns this so the setter can be chained onto the factory call.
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
                // An unset flag is still written, as false, so the receiving screen always finds
                // the key.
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
            // Key presence is compared before the value, so an action left unset and one set to
            // false explicitly are unequal, even though both report false.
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
            // Example: flag false gives 31*1+0 = 31, then 31*31 + actionId = 961 + actionId, with
            // int overflow simply wrapping.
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

    /**
     * Same shape as ToCategoryResult, but it carries isShowMainMenu, whose default is true.
     */
    public static class ToFenmeTiaResult implements NavDirections {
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
                // An unset flag is written as true, the same default the argument readers apply
                // when the key is missing.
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
            // As in ToCategoryResult, key presence is compared first, so the default and an
            // explicit true are unequal.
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
            // Example: flag true gives 31*1+1 = 32, then 31*32 + actionId = 992 + actionId.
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
