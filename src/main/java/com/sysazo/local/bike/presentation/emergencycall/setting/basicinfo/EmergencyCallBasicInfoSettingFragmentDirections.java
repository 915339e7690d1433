/*
 * Describes the one navigation action from the basic-info settings screen to bike list editing,
 * which carries an optional isNew flag. The static factory returns a new action each time.
 * setIsNew fills in the flag, and getArguments packs it into the Bundle sent along with the id
 * from getActionId.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.basicinfo;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class EmergencyCallBasicInfoSettingFragmentDirections {
    private EmergencyCallBasicInfoSettingFragmentDirections() {
    }

    public static ToBikeListEditFromBasicInfo toBikeListEditFromBasicInfo() {
        return new ToBikeListEditFromBasicInfo();
    }

    public static class ToBikeListEditFromBasicInfo implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ToBikeListEditFromBasicInfo() {
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            ToBikeListEditFromBasicInfo toBikeListEditFromBasicInfo = (ToBikeListEditFromBasicInfo) obj;
            // The actions are equal when key presence, the flag value and the action id all match.
            return this.arguments.containsKey("isNew") == toBikeListEditFromBasicInfo.arguments.containsKey("isNew") && getIsNew() == toBikeListEditFromBasicInfo.getIsNew() && getActionId() == toBikeListEditFromBasicInfo.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.toBikeListEditFromBasicInfo;
        }

        @Override
        public Bundle getArguments() {
            // A flag that was never set is written as false, so the destination always finds the
            // isNew key.
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isNew")) {
                bundle.putBoolean("isNew", ((Boolean) this.arguments.get("isNew")).booleanValue());
            } else {
                bundle.putBoolean("isNew", false);
            }
            return bundle;
        }

        public boolean getIsNew() {
            return ((Boolean) this.arguments.get("isNew")).booleanValue();
        }

        @Override
        public int hashCode() {
            // Mixes the flag and the action id as (flag + 31) * 31 + actionId, with the flag
            // counted as 1 or 0. For isNew true this is 992 + actionId.
            return (((getIsNew() ? 1 : 0) + 31) * 31) + getActionId();
        }

        public ToBikeListEditFromBasicInfo setIsNew(boolean isNew) {
            this.arguments.put("isNew", Boolean.valueOf(isNew));
            return this;
        }

        public String toString() {
            return "ToBikeListEditFromBasicInfo(actionId=" + getActionId() + "){isNew=" + getIsNew() + "}";
        }
    }
}
