/*
 * Builds the navigation request for action R.id.toBiographyDorveRenPlaySetting, carrying one
 * boolean argument, isApprovalIconSetting. The static factory hands out a fresh request whose map
 * starts empty. The chained setter records a value, and getArguments turns the map into the Bundle
 * handed to navigation, filling in true when nothing was set. Equality and hashing combine that
 * value with the action id, so two requests for the same destination compare by their argument.
 */
package com.sysazo.local.bike.presentation.biography.travel;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;

import java.util.HashMap;

public class BiographyDorveRenPlayFragmentDirections {
    /**
     * Only static members are exposed; instances come from the factory method alone.
     */
    private BiographyDorveRenPlayFragmentDirections() {
    }

    @NonNull
    public static ToBiographyDorveRenPlaySetting toBiographyDorveRenPlaySetting() {
        return new ToBiographyDorveRenPlaySetting();
    }

    public static class ToBiographyDorveRenPlaySetting implements NavDirections {
        /**
         * Holds only values passed to the setter; a missing key means the default applies.
         */
        private final HashMap arguments = new HashMap();

        private ToBiographyDorveRenPlaySetting() {
        }

        @NonNull
        public ToBiographyDorveRenPlaySetting setIsApprovalIconSetting(boolean isApprovalIconSetting) {
            // The boolean is autoboxed into the raw map, and returning this lets calls be chained.
            this.arguments.put("isApprovalIconSetting", isApprovalIconSetting);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // When isApprovalIconSetting was never set, the bundle still carries true, the same
            // default BiographyDorveRenPlaySettingFragmentArgs applies on the receiving side.
            if (arguments.containsKey("isApprovalIconSetting")) {
                boolean isApprovalIconSetting = (boolean) arguments.get("isApprovalIconSetting");
                result.putBoolean("isApprovalIconSetting", isApprovalIconSetting);
            } else {
                result.putBoolean("isApprovalIconSetting", true);
            }
            return result;
        }

        @Override
        public int getActionId() {
            return R.id.toBiographyDorveRenPlaySetting;
        }

        /**
         * Reads the explicitly stored value, or the same default of true that getArguments applies
         * when none was set.
         */
        @SuppressWarnings("unchecked")
        public boolean getIsApprovalIconSetting() {
            if (!arguments.containsKey("isApprovalIconSetting")) {
                return true;
            }
            return (boolean) arguments.get("isApprovalIconSetting");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }

            ToBiographyDorveRenPlaySetting that = (ToBiographyDorveRenPlaySetting) object;
            // A request whose value was set explicitly to true is not equal to one never set, even
            // though both yield the same Bundle.
            if (arguments.containsKey("isApprovalIconSetting") != that.arguments.containsKey("isApprovalIconSetting")) {
                return false;
            }
            if (getIsApprovalIconSetting() != that.getIsApprovalIconSetting()) {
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
            // With the value true this gives 31 * 32 + actionId, that is 992 + actionId; with
            // false it gives 961 + actionId.
            result = 31 * result + (getIsApprovalIconSetting() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ToBiographyDorveRenPlaySetting(actionId=" + getActionId() + "){"
                    + "isApprovalIconSetting=" + getIsApprovalIconSetting()
                    + "}";
        }
    }
}
