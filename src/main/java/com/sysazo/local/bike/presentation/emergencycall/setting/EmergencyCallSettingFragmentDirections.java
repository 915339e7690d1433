/*
 * Builds the navigation requests that the emergency-call settings screen hands to the Navigation
 * library, with one static factory per destination. Destinations with no arguments return a plain
 * ActionOnlyNavDirections for their action id. The basic-info, mail and web-view destinations
 * return builder objects whose setters store values in a private map and return this for chaining.
 * getArguments turns that map into the Bundle the navigator passes on and writes false or null for
 * any key never set, while equals, hashCode and toString compare and print the same values plus
 * the action id.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class EmergencyCallSettingFragmentDirections {
    /**
     * The class only holds static factories, so it is never instantiated.
     */
    private EmergencyCallSettingFragmentDirections() {
    }

    /**
     * Returns a fresh builder with no arguments set; call setIsRegistrationFlow and setIsNew
     * before using the getters, equals, hashCode or toString, which unbox the stored values.
     */
    public static ToEmergencyCallBasicInfoSetting toEmergencyCallBasicInfoSetting() {
        return new ToEmergencyCallBasicInfoSetting();
    }

    /**
     * No-argument destination: only the action id is sent, with an empty argument Bundle.
     */
    public static NavDirections toEmergencyCallHistory() {
        return new ActionOnlyNavDirections(R.id.toEmergencyCallHistory);
    }

    public static ToEmergencyCallMailSetting toEmergencyCallMailSetting() {
        return new ToEmergencyCallMailSetting();
    }

    /**
     * Same action-only form as toEmergencyCallHistory; the transfer input and transfer issue
     * screens take no arguments.
     */
    public static NavDirections toEmergencyCallTransferInput() {
        return new ActionOnlyNavDirections(R.id.toEmergencyCallTransferInput);
    }

    public static NavDirections toEmergencyCallTransferIssue() {
        return new ActionOnlyNavDirections(R.id.toEmergencyCallTransferIssue);
    }

    /**
     * Web-view builder; url and title may stay null, and isShowMainMenu goes into the Bundle as
     * false unless it is set.
     */
    public static ToWebView toWebView() {
        return new ToWebView();
    }

    /**
     * Directions to the basic-info setting screen, carrying two flags: isRegistrationFlow and
     * isNew.
     */
    public static class ToEmergencyCallBasicInfoSetting implements NavDirections {
        /**
         * Keys are the Bundle argument names, and a key is present only once its setter has run,
         * which lets getArguments and equals tell unset apart from set to false.
         */
        private final HashMap arguments;

        private ToEmergencyCallBasicInfoSetting() {
            this.arguments = new HashMap();
        }

        /**
         * For each flag in turn it compares key presence first and then the value, and it checks
         * the action id last.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToEmergencyCallBasicInfoSetting that = (ToEmergencyCallBasicInfoSetting) object;
            if (this.arguments.containsKey("isRegistrationFlow") != that.arguments.containsKey("isRegistrationFlow")) {
                return false;
            }
            if (getIsRegistrationFlow() != that.getIsRegistrationFlow()) {
                return false;
            }
            if (this.arguments.containsKey("isNew") != that.arguments.containsKey("isNew")) {
                return false;
            }
            if (getIsNew() != that.getIsNew()) {
                return false;
            }
            // getActionId returns a constant here, so this check cannot fail between two instances
            // of this class.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.toEmergencyCallBasicInfoSetting;
        }

        /**
         * Builds a new Bundle on each call, so edits to the returned Bundle do not flow back into
         * this builder; unset flags are written as false rather than left out.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("isRegistrationFlow")) {
                boolean isRegistrationFlow = (Boolean) this.arguments.get("isRegistrationFlow");
                __result.putBoolean("isRegistrationFlow", isRegistrationFlow);
            } else {
                __result.putBoolean("isRegistrationFlow", false);
            }
            if (this.arguments.containsKey("isNew")) {
                boolean isNew = (Boolean) this.arguments.get("isNew");
                __result.putBoolean("isNew", isNew);
            } else {
                __result.putBoolean("isNew", false);
            }
            return __result;
        }

        /**
         * Unboxes the stored Boolean, so setIsNew must have run first; unlike getArguments, there
         * is no false default here.
         */
        public boolean getIsNew() {
            return (Boolean) this.arguments.get("isNew");
        }

        public boolean getIsRegistrationFlow() {
            return (Boolean) this.arguments.get("isRegistrationFlow");
        }

        /**
         * Hash with a multiplier of 31 over both flags and the action id, for example with both
         * flags true: 31*1+1 = 32, then 31*32+1 = 993, then 31*993 + actionId = 30783 + actionId.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = (31 * result) + (getIsRegistrationFlow() ? 1 : 0);
            result = (31 * result) + (getIsNew() ? 1 : 0);
            return (31 * result) + getActionId();
        }

        /**
         * Stores the value boxed under its Bundle key and returns this, so calls chain, e.g.
         * toEmergencyCallBasicInfoSetting().setIsRegistrationFlow(true).setIsNew(false).
         */
        public ToEmergencyCallBasicInfoSetting setIsNew(boolean isNew) {
            this.arguments.put("isNew", isNew);
            return this;
        }

        public ToEmergencyCallBasicInfoSetting setIsRegistrationFlow(boolean isRegistrationFlow) {
            this.arguments.put("isRegistrationFlow", isRegistrationFlow);
            return this;
        }

        @Override
        public String toString() {
            return "ToEmergencyCallBasicInfoSetting(actionId=" + getActionId() + "){isRegistrationFlow=" + getIsRegistrationFlow() + ", isNew=" + getIsNew() + "}";
        }
    }

    /**
     * Same two flags and the same map-backed logic as the basic-info directions, but bound to the
     * mail setting action id; an instance is never equal to a basic-info instance because equals
     * checks the exact class.
     */
    public static class ToEmergencyCallMailSetting implements NavDirections {
        private final HashMap arguments;

        private ToEmergencyCallMailSetting() {
            this.arguments = new HashMap();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToEmergencyCallMailSetting that = (ToEmergencyCallMailSetting) object;
            if (this.arguments.containsKey("isRegistrationFlow") != that.arguments.containsKey("isRegistrationFlow")) {
                return false;
            }
            if (getIsRegistrationFlow() != that.getIsRegistrationFlow()) {
                return false;
            }
            if (this.arguments.containsKey("isNew") != that.arguments.containsKey("isNew")) {
                return false;
            }
            if (getIsNew() != that.getIsNew()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.toEmergencyCallMailSetting;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("isRegistrationFlow")) {
                boolean isRegistrationFlow = (Boolean) this.arguments.get("isRegistrationFlow");
                __result.putBoolean("isRegistrationFlow", isRegistrationFlow);
            } else {
                __result.putBoolean("isRegistrationFlow", false);
            }
            if (this.arguments.containsKey("isNew")) {
                boolean isNew = (Boolean) this.arguments.get("isNew");
                __result.putBoolean("isNew", isNew);
            } else {
                __result.putBoolean("isNew", false);
            }
            return __result;
        }

        public boolean getIsNew() {
            return (Boolean) this.arguments.get("isNew");
        }

        public boolean getIsRegistrationFlow() {
            return (Boolean) this.arguments.get("isRegistrationFlow");
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = (31 * result) + (getIsRegistrationFlow() ? 1 : 0);
            result = (31 * result) + (getIsNew() ? 1 : 0);
            return (31 * result) + getActionId();
        }

        public ToEmergencyCallMailSetting setIsNew(boolean isNew) {
            this.arguments.put("isNew", isNew);
            return this;
        }

        public ToEmergencyCallMailSetting setIsRegistrationFlow(boolean isRegistrationFlow) {
            this.arguments.put("isRegistrationFlow", isRegistrationFlow);
            return this;
        }

        @Override
        public String toString() {
            return "ToEmergencyCallMailSetting(actionId=" + getActionId() + "){isRegistrationFlow=" + getIsRegistrationFlow() + ", isNew=" + getIsNew() + "}";
        }
    }

    /**
     * Directions to the in-app web view, carrying a menu flag plus a url and a title string.
     */
    public static class ToWebView implements NavDirections {
        private final HashMap arguments;

        private ToWebView() {
            this.arguments = new HashMap();
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ToWebView that = (ToWebView) object;
            // For each key, presence must match before the value is compared, so a url set to null
            // differs from a url that was never set.
            if (this.arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            // (!a) == b holds exactly when a and b differ, so this rejects mismatched menu flags.
            if (!getIsShowMainMenu() == that.getIsShowMainMenu()) {
                return false;
            }
            if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                return false;
            }
            // Null-aware comparison: two null urls match, while a null and a non-null url do not;
            // the title check below works the same way.
            if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("isShowMainMenu")) {
                boolean isShowMainMenu = (Boolean) this.arguments.get("isShowMainMenu");
                __result.putBoolean("isShowMainMenu", isShowMainMenu);
            } else {
                __result.putBoolean("isShowMainMenu", false);
            }
            // Strings are written even when unset, as null, so the Bundle always carries the url
            // and title keys.
            if (this.arguments.containsKey("url")) {
                String url = (String) this.arguments.get("url");
                __result.putString("url", url);
            } else {
                __result.putString("url", null);
            }
            if (this.arguments.containsKey("title")) {
                String title = (String) this.arguments.get("title");
                __result.putString("title", title);
            } else {
                __result.putString("title", null);
            }
            return __result;
        }

        /**
         * Like the other flag getters, this unboxes the stored value, so setIsShowMainMenu must
         * run first; getUrl and getTitle instead return null when unset.
         */
        public boolean getIsShowMainMenu() {
            return (Boolean) this.arguments.get("isShowMainMenu");
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        /**
         * Null strings add 0, so an unset url and a url set to null hash the same even though
         * equals tells them apart; equal objects still get equal hashes.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = (31 * result) + (getIsShowMainMenu() ? 1 : 0);
            result = (31 * result) + (getUrl() != null ? getUrl().hashCode() : 0);
            result = (31 * result) + (getTitle() != null ? getTitle().hashCode() : 0);
            return (31 * result) + getActionId();
        }

        public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", isShowMainMenu);
            return this;
        }

        /**
         * Accepts null, which is stored as a present key with a null value.
         */
        public ToWebView setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        public ToWebView setUrl(String url) {
            this.arguments.put("url", url);
            return this;
        }

        @Override
        public String toString() {
            return "ToWebView(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + ", url=" + getUrl() + ", title=" + getTitle() + "}";
        }
    }
}
