/*
 * Builds the two navigation actions that leave the group-drive edit screen, each a NavDirections
 * holding optional arguments in a map keyed by name. The static factories return actions with
 * nothing set, and the chained setters fill the map. getArguments writes every argument into the
 * Bundle, putting in a default for any that was not set, so the destination always receives the
 * full set of keys. equals compares the action id, each argument's value and also whether each
 * argument was set, so an action that leaves a default unset is not equal to one that sets the
 * same value explicitly.
 */
package com.sysazo.local.bike.presentation.groupdrive.edit;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class GroupDriveEditFragmentDirections {
    private GroupDriveEditFragmentDirections() {
    }

    public static ToGroupDetail toGroupDetail() {
        return new ToGroupDetail();
    }

    public static ToFenmeTiaTop toFenmeTiaTop() {
        return new ToFenmeTiaTop();
    }

    /**
     * Action to the group detail screen; both arguments are optional, with isFirstShow defaulting
     * to false and groupCode to null.
     */
    public static class ToGroupDetail implements NavDirections {
        private final HashMap arguments;

        private ToGroupDetail() {
            this.arguments = new HashMap();
        }

        @Override
        public int getActionId() {
            // Navigation resource id of this action; it also takes part in equals and hashCode.
            return R.id.toGroupDetail;
        }

        public ToGroupDetail setIsFirstShow(boolean isFirstShow) {
            this.arguments.put("isFirstShow", Boolean.valueOf(isFirstShow));
            return this;
        }

        /**
         * Accepts null; a null groupCode still counts as set for equals, although getArguments
         * sends the same null as when it is unset.
         */
        public ToGroupDetail setGroupCode(String groupCode) {
            this.arguments.put("groupCode", groupCode);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isFirstShow")) {
                bundle.putBoolean("isFirstShow", ((Boolean) this.arguments.get("isFirstShow")).booleanValue());
            } else {
                // Writes the default explicitly so the destination always finds the key, and it
                // matches what getIsFirstShow reports for an unset flag.
                bundle.putBoolean("isFirstShow", false);
            }
            if (this.arguments.containsKey("groupCode")) {
                bundle.putString("groupCode", (String) this.arguments.get("groupCode"));
            } else {
                // The default for groupCode is null, and putString stores the key with a null
                // value.
                bundle.putString("groupCode", null);
            }
            return bundle;
        }

        public boolean getIsFirstShow() {
            if (!this.arguments.containsKey("isFirstShow")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isFirstShow")).booleanValue();
        }

        public String getGroupCode() {
            return (String) this.arguments.get("groupCode");
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToGroupDetail toGroupDetail = (ToGroupDetail) obj;
            // Compares whether each argument was set as well as its value, so
            // setIsFirstShow(false) is not equal to an action whose flag was never set, even
            // though both send false.
            if (this.arguments.containsKey("isFirstShow") != toGroupDetail.arguments.containsKey("isFirstShow") || getIsFirstShow() != toGroupDetail.getIsFirstShow() || this.arguments.containsKey("groupCode") != toGroupDetail.arguments.containsKey("groupCode")) {
                return false;
            }
            if (getGroupCode() != null) {
                if (!getGroupCode().equals(toGroupDetail.getGroupCode())) {
                    return false;
                }
            } else if (toGroupDetail.getGroupCode() != null) {
                return false;
            }
            if (getActionId() != toGroupDetail.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int groupCodeHash;
            // Example: with isFirstShow true and groupCode null the result is ((1 + 31) * 31 + 0)
            // * 31 + actionId = 30752 + actionId.
            int result = ((getIsFirstShow() ? 1 : 0) + 31) * 31;
            if (getGroupCode() != null) {
                groupCodeHash = getGroupCode().hashCode();
            } else {
                groupCodeHash = 0;
            }
            return ((result + groupCodeHash) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToGroupDetail(actionId=" + getActionId() + "){isFirstShow=" + getIsFirstShow() + ", groupCode=" + getGroupCode() + "}";
        }
    }

    /**
     * Action with id R.id.toFenmeTiaTop; isShowMainMenu defaults to true and isVoiceInput to
     * false.
     */
    public static class ToFenmeTiaTop implements NavDirections {
        private final HashMap arguments;

        private ToFenmeTiaTop() {
            this.arguments = new HashMap();
        }

        @Override
        public int getActionId() {
            return R.id.toFenmeTiaTop;
        }

        public ToFenmeTiaTop setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public ToFenmeTiaTop setIsVoiceInput(boolean isVoiceInput) {
            this.arguments.put("isVoiceInput", Boolean.valueOf(isVoiceInput));
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                // An unset main-menu flag is sent as true, the only default in this file that is
                // neither false nor null.
                bundle.putBoolean("isShowMainMenu", true);
            }
            if (this.arguments.containsKey("isVoiceInput")) {
                bundle.putBoolean("isVoiceInput", ((Boolean) this.arguments.get("isVoiceInput")).booleanValue());
            } else {
                bundle.putBoolean("isVoiceInput", false);
            }
            return bundle;
        }

        public boolean getIsShowMainMenu() {
            if (!this.arguments.containsKey("isShowMainMenu")) {
                // Must return the same default as getArguments, so the value callers read matches
                // the value that is sent.
                return true;
            }
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public boolean getIsVoiceInput() {
            if (!this.arguments.containsKey("isVoiceInput")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isVoiceInput")).booleanValue();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToFenmeTiaTop toFenmeTiaTop = (ToFenmeTiaTop) obj;
            // Same rule as ToGroupDetail: each flag must match both in whether it was set and in
            // its value, and the action ids must match.
            if (this.arguments.containsKey("isShowMainMenu") != toFenmeTiaTop.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != toFenmeTiaTop.getIsShowMainMenu() || this.arguments.containsKey("isVoiceInput") != toFenmeTiaTop.arguments.containsKey("isVoiceInput") || getIsVoiceInput() != toFenmeTiaTop.getIsVoiceInput() || getActionId() != toFenmeTiaTop.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int isVoiceInputHash;
            // Example: with both flags left at their defaults the result is ((1 + 31) * 31 + 0) *
            // 31 + actionId = 30752 + actionId; setting isVoiceInput to true adds 31.
            int result = ((getIsShowMainMenu() ? 1 : 0) + 31) * 31;
            if (getIsVoiceInput()) {
                isVoiceInputHash = 1;
            } else {
                isVoiceInputHash = 0;
            }
            return ((result + isVoiceInputHash) * 31) + getActionId();
        }

        @Override
        public String toString() {
            return "ToFenmeTiaTop(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", isVoiceInput=" + getIsVoiceInput() + "}";
        }
    }
}
