/*
 * Creates the two navigation actions that leave the traffic map screen, each an object carrying an
 * action id from R.id and its own argument map. toTrafficTextTop and toWebView return actions with
 * no arguments set; callers then chain setters, and getArguments turns the map into the Bundle
 * handed to navigation, filling absent keys with defaults. The two actions differ in their default
 * for isShowMainMenu: true for ToTrafficTextTop and false for ToWebView. equals and hashCode
 * include the action id as well as the arguments.
 */
package com.sysazo.local.bike.presentation.trafficmap;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class TrafficMapFragmentDirections {
    private TrafficMapFragmentDirections() {
    }

    public static ToTrafficTextTop toTrafficTextTop() {
        return new ToTrafficTextTop();
    }

    public static ToWebView toWebView() {
        return new ToWebView();
    }

    public static class ToTrafficTextTop implements NavDirections {
        /**
         * Only "isShowMainMenu" is ever stored here; no key means the default true.
         */
        private final HashMap arguments;

        private ToTrafficTextTop() {
            this.arguments = new HashMap();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToTrafficTextTop toTrafficTextTop = (ToTrafficTextTop) obj;
            // Equal only when both actions set the flag or both left it unset, the flags read the
            // same, and the action ids match.
            return this.arguments.containsKey("isShowMainMenu") == toTrafficTextTop.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == toTrafficTextTop.getIsShowMainMenu() && getActionId() == toTrafficTextTop.getActionId();
        }

        @Override
        public int getActionId() {
            return R.id.toTrafficTextTop;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                // An unset flag is written as an explicit true, matching getIsShowMainMenu.
                bundle.putBoolean("isShowMainMenu", true);
            }
            return bundle;
        }

        public boolean getIsShowMainMenu() {
            return !this.arguments.containsKey("isShowMainMenu") || ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        @Override
        public int hashCode() {
            // Example: with the default true flag, (31 + 1) * 31 = 992, plus the action id.
            return ((31 + (getIsShowMainMenu() ? 1 : 0)) * 31) + getActionId();
        }

        public ToTrafficTextTop setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        @Override
        public String toString() {
            return "ToTrafficTextTop(actionId=" + getActionId() + "){isShowMainMenu=" + getIsShowMainMenu() + "}";
        }
    }

    public static class ToWebView implements NavDirections {
        /**
         * Holds "isShowMainMenu" as a Boolean and "url" and "title" as Strings; each may be
         * absent, and url and title may also be stored as null.
         */
        private final HashMap arguments;

        private ToWebView() {
            this.arguments = new HashMap();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || getClass() != obj.getClass()) {
                return false;
            }
            ToWebView toWebView = (ToWebView) obj;
            // For each argument, presence is compared first and then the value, using null-aware
            // equality for the strings; the action id is checked last.
            if (this.arguments.containsKey("isShowMainMenu") != toWebView.arguments.containsKey("isShowMainMenu") || getIsShowMainMenu() != toWebView.getIsShowMainMenu() || this.arguments.containsKey("url") != toWebView.arguments.containsKey("url")) {
                return false;
            }
            if (getUrl() == null ? toWebView.getUrl() != null : !getUrl().equals(toWebView.getUrl())) {
                return false;
            }
            if (this.arguments.containsKey("title") != toWebView.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() == null ? toWebView.getTitle() == null : getTitle().equals(toWebView.getTitle())) {
                return getActionId() == toWebView.getActionId();
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            if (this.arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
            } else {
                // Unlike the other actions here, a missing flag is written as false.
                bundle.putBoolean("isShowMainMenu", false);
            }
            if (this.arguments.containsKey("url")) {
                bundle.putString("url", (String) this.arguments.get("url"));
            } else {
                // The url and title keys are always written, with null when unset, so the
                // receiving bundle holds both keys in every case.
                bundle.putString("url", (String) null);
            }
            if (this.arguments.containsKey("title")) {
                bundle.putString("title", (String) this.arguments.get("title"));
            } else {
                bundle.putString("title", (String) null);
            }
            return bundle;
        }

        public boolean getIsShowMainMenu() {
            if (!this.arguments.containsKey("isShowMainMenu")) {
                // Defaults to false, the same default that getArguments writes.
                return false;
            }
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public String getTitle() {
            // Returns null both when the title is unset and when it was set to null.
            return (String) this.arguments.get("title");
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        @Override
        public int hashCode() {
            // Example: with nothing set, a false flag and two null strings give 31 * 31 * 31 * 31
            // = 923521, plus the action id.
            return ((((((31 + (getIsShowMainMenu() ? 1 : 0)) * 31) + (getUrl() != null ? getUrl().hashCode() : 0)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + getActionId();
        }

        public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        /**
         * Accepts null and stores it under a present key, so equals treats it as different from an
         * unset title, while hashCode gives both the same value.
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
