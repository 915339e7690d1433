/*
 * Describes the navigation action R.id.toWebView from the member screen, with three optional
 * arguments: whether to show the main menu, a url and a title. toWebView() returns an empty
 * ToWebView, and chained setters fill its map. getArguments turns the map into a Bundle and writes
 * false or null for any argument that was never set. equals and hashCode take in key presence, the
 * three values and the action id.
 */
package com.sysazo.local.bike.presentation.member;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class MemberFragmentDirections {
    private MemberFragmentDirections() {
    }

    public static ToWebView toWebView() {
        return new ToWebView();
    }

    public static class ToWebView implements NavDirections {
        private final HashMap arguments;

        private ToWebView() {
            this.arguments = new HashMap();
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // The bundle always gets all three keys, so the receiving side sees false or null
            // rather than a missing key.
            if (arguments.containsKey("isShowMainMenu")) {
                bundle.putBoolean("isShowMainMenu", ((Boolean) arguments.get("isShowMainMenu")).booleanValue());
            } else {
                bundle.putBoolean("isShowMainMenu", false);
            }
            if (arguments.containsKey("url")) {
                bundle.putString("url", (String) arguments.get("url"));
            } else {
                bundle.putString("url", null);
            }
            if (arguments.containsKey("title")) {
                bundle.putString("title", (String) arguments.get("title"));
            } else {
                bundle.putString("title", null);
            }
            return bundle;
        }

        public boolean getIsShowMainMenu() {
            // A missing key reads as false, the same default getArguments writes.
            return arguments.containsKey("isShowMainMenu") && ((Boolean) arguments.get("isShowMainMenu")).booleanValue();
        }

        public String getTitle() {
            return (String) arguments.get("title");
        }

        public String getUrl() {
            return (String) arguments.get("url");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object != null && getClass() == object.getClass()) {
                ToWebView toWebView = (ToWebView) object;
                // Presence is checked first, so setIsShowMainMenu(false) is not equal to never
                // setting it, even though both getters return false.
                if (arguments.containsKey("isShowMainMenu") != toWebView.arguments.containsKey("isShowMainMenu")) {
                    return false;
                }
                if (getIsShowMainMenu() != toWebView.getIsShowMainMenu()) {
                    return false;
                }
                if (arguments.containsKey("url") != toWebView.arguments.containsKey("url")) {
                    return false;
                }
                if (getUrl() == null ? toWebView.getUrl() != null : !getUrl().equals(toWebView.getUrl())) {
                    return false;
                }
                if (arguments.containsKey("title") != toWebView.arguments.containsKey("title")) {
                    return false;
                }
                if (getTitle() == null ? toWebView.getTitle() == null : getTitle().equals(toWebView.getTitle())) {
                    return getActionId() == toWebView.getActionId();
                }
                return false;
            }
            return false;
        }

        @Override
        public int getActionId() {
            return R.id.toWebView;
        }

        @Override
        public int hashCode() {
            // For a ToWebView with nothing set, the result is (((0+31)*31+0)*31+0)*31 + actionId =
            // 923521 + actionId.
            return getActionId() + ((((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getUrl() != null ? getUrl().hashCode() : 0)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31;
        }

        public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public ToWebView setTitle(String title) {
            // A null title is stored as well, which marks the key present; equals therefore tells
            // setTitle(null) apart from never calling it.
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
