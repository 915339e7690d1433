/*
 * Navigation direction to the category result destination, with one optional boolean argument,
 * isFixedCenterPosition, that defaults to false. toCategoryResult returns a fresh instance with
 * the argument unset, and callers can set it through the chaining setter before navigating.
 */
package com.sysazo.local.bike.presentation.spotsearchcondition.category;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class CategoryConditionFragmentDirections {
    /**
     * Private so that the class serves only as a holder for the static factory.
     */
    private CategoryConditionFragmentDirections() {
    }

    public static ToCategoryResult toCategoryResult() {
        return new ToCategoryResult();
    }

    public static class ToCategoryResult implements NavDirections {
        private final HashMap arguments;

        public ToCategoryResult(int i) {
            this();
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToCategoryResult toCategoryResult = (ToCategoryResult) obj;
            // Key presence is compared as well as the value, so an unset instance and one set
            // explicitly to false are unequal even though both produce the same bundle.
            if (this.arguments.containsKey("isFixedCenterPosition") != toCategoryResult.arguments.containsKey("isFixedCenterPosition") || getIsFixedCenterPosition() != toCategoryResult.getIsFixedCenterPosition() || getActionId() != toCategoryResult.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.toCategoryResult;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The key is always written; when it is unset it gets false, matching
            // getIsFixedCenterPosition.
            if (this.arguments.containsKey("isFixedCenterPosition")) {
                bundle.putBoolean("isFixedCenterPosition", ((Boolean) this.arguments.get("isFixedCenterPosition")).booleanValue());
            } else {
                bundle.putBoolean("isFixedCenterPosition", false);
            }
            return bundle;
        }

        public boolean getIsFixedCenterPosition() {
            if (!this.arguments.containsKey("isFixedCenterPosition")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isFixedCenterPosition")).booleanValue();
        }

        public int hashCode() {
            // With the flag true this is (1 + 31) * 31 + actionId, that is 992 + actionId; with
            // false it is 961 + actionId. Key presence is ignored, which still agrees with equals.
            return (((getIsFixedCenterPosition() ? 1 : 0) + 31) * 31) + getActionId();
        }

        public ToCategoryResult setIsFixedCenterPosition(boolean isFixedCenterPosition) {
            this.arguments.put("isFixedCenterPosition", Boolean.valueOf(isFixedCenterPosition));
            return this;
        }

        public String toString() {
            return "ToCategoryResult(actionId=" + getActionId() + "){isFixedCenterPosition=" + getIsFixedCenterPosition() + "}";
        }

        private ToCategoryResult() {
            this.arguments = new HashMap();
        }
    }
}
