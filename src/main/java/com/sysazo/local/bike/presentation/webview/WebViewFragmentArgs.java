/*
 * Holds the web view screen's navigation arguments in a private map keyed by argument name: a
 * main-menu flag, plus a url and a title that may be null. fromBundle and fromSavedStateHandle
 * fill every key, using a default when one is absent. The nested Builder puts only the keys whose
 * setters ran. toBundle and toSavedStateHandle write all three keys back out with the same
 * defaults, so a round trip keeps the values. equals compares both the getter values and which
 * keys are present, while hashCode uses only the values.
 */
package com.sysazo.local.bike.presentation.webview;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {
    /**
     * Values are a Boolean for isShowMainMenu and Strings or null for url and title. The map is
     * never exposed, so it is written only by the factories and constructors.
     */
    private final HashMap arguments;

    private WebViewFragmentArgs() {
        this.arguments = new HashMap();
    }

    /**
     * Copies the Builder's map, so setters called on that Builder after build() leave this
     * instance unchanged.
     */
    private WebViewFragmentArgs(HashMap arguments) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        hashMap.putAll(arguments);
    }

    /**
     * A missing isShowMainMenu becomes false and a missing url or title becomes null, so the
     * result always holds all three keys.
     */
    public static WebViewFragmentArgs fromBundle(Bundle bundle) {
        WebViewFragmentArgs webViewFragmentArgs = new WebViewFragmentArgs();
        bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("isShowMainMenu")) {
            webViewFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(bundle.getBoolean("isShowMainMenu")));
        } else {
            webViewFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        if (bundle.containsKey("url")) {
            webViewFragmentArgs.arguments.put("url", bundle.getString("url"));
        } else {
            webViewFragmentArgs.arguments.put("url", null);
        }
        if (bundle.containsKey("title")) {
            webViewFragmentArgs.arguments.put("title", bundle.getString("title"));
        } else {
            webViewFragmentArgs.arguments.put("title", null);
        }
        return webViewFragmentArgs;
    }

    /**
     * Uses the same defaults as fromBundle. A present isShowMainMenu must hold a non-null Boolean,
     * because it is cast and unboxed; url and title are cast to String.
     */
    public static WebViewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        WebViewFragmentArgs webViewFragmentArgs = new WebViewFragmentArgs();
        if (savedStateHandle.contains("isShowMainMenu")) {
            webViewFragmentArgs.arguments.put("isShowMainMenu", Boolean.valueOf(((Boolean) savedStateHandle.get("isShowMainMenu")).booleanValue()));
        } else {
            webViewFragmentArgs.arguments.put("isShowMainMenu", Boolean.FALSE);
        }
        if (savedStateHandle.contains("url")) {
            webViewFragmentArgs.arguments.put("url", (String) savedStateHandle.get("url"));
        } else {
            webViewFragmentArgs.arguments.put("url", null);
        }
        if (savedStateHandle.contains("title")) {
            webViewFragmentArgs.arguments.put("title", (String) savedStateHandle.get("title"));
        } else {
            webViewFragmentArgs.arguments.put("title", null);
        }
        return webViewFragmentArgs;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WebViewFragmentArgs webViewFragmentArgs = (WebViewFragmentArgs) obj;
        // Key presence counts as well as value. Args from a bare Builder differ from fromBundle on
        // an empty bundle, although both give false, null and null from the getters.
        return this.arguments.containsKey("isShowMainMenu") == webViewFragmentArgs.arguments.containsKey("isShowMainMenu") && getIsShowMainMenu() == webViewFragmentArgs.getIsShowMainMenu() && this.arguments.containsKey("url") == webViewFragmentArgs.arguments.containsKey("url") && (getUrl() == null ? webViewFragmentArgs.getUrl() == null : getUrl().equals(webViewFragmentArgs.getUrl())) && this.arguments.containsKey("title") == webViewFragmentArgs.arguments.containsKey("title") && (getTitle() == null ? webViewFragmentArgs.getTitle() == null : getTitle().equals(webViewFragmentArgs.getTitle()));
    }

    /**
     * Returns the default, false, if isShowMainMenu was never put, as with a bare Builder.
     */
    public boolean getIsShowMainMenu() {
        if (!this.arguments.containsKey("isShowMainMenu")) {
            return false;
        }
        return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
    }

    public String getTitle() {
        // Returns null both when title was stored as null and when the key is missing, since
        // HashMap.get returns null for absent keys.
        return (String) this.arguments.get("title");
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Mixes the values with multiplier 31 from a seed of 1. For example, isShowMainMenu true
        // with null url and title gives (1+31)*31=992, then 992*31=30752. Key presence is ignored
        // here, so two objects that equals tells apart may share a hash, which the contract
        // allows.
        return (((((getIsShowMainMenu() ? 1 : 0) + 31) * 31) + (getUrl() != null ? getUrl().hashCode() : 0)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Every key is written even when absent from the map, so the bundle always carries
        // isShowMainMenu, url and title.
        if (this.arguments.containsKey("isShowMainMenu")) {
            bundle.putBoolean("isShowMainMenu", ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue());
        } else {
            bundle.putBoolean("isShowMainMenu", false);
        }
        if (this.arguments.containsKey("url")) {
            bundle.putString("url", (String) this.arguments.get("url"));
        } else {
            bundle.putString("url", null);
        }
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        } else {
            bundle.putString("title", null);
        }
        return bundle;
    }

    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle, writing the same three keys with the same defaults into a fresh
        // handle.
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("isShowMainMenu")) {
            savedStateHandle.set("isShowMainMenu", Boolean.valueOf(((Boolean) this.arguments.get("isShowMainMenu")).booleanValue()));
        } else {
            savedStateHandle.set("isShowMainMenu", Boolean.FALSE);
        }
        if (this.arguments.containsKey("url")) {
            savedStateHandle.set("url", (String) this.arguments.get("url"));
        } else {
            savedStateHandle.set("url", null);
        }
        if (this.arguments.containsKey("title")) {
            savedStateHandle.set("title", (String) this.arguments.get("title"));
        } else {
            savedStateHandle.set("title", null);
        }
        return savedStateHandle;
    }

    @Override // java.lang.Object
    public String toString() {
        return "WebViewFragmentArgs{isShowMainMenu=" + getIsShowMainMenu() + ", url=" + getUrl() + ", title=" + getTitle() + "}";
    }

    /**
     * Starts either empty or from a copy of an existing args map. Each setter puts one key and
     * returns this for chaining, and build() passes the map to a constructor that copies it.
     */
    public static final class Builder {
        private final HashMap arguments;

        public Builder(WebViewFragmentArgs webViewFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            // Copies the map, so setters on this Builder do not change the source args.
            hashMap.putAll(webViewFragmentArgs.arguments);
        }

        public Builder() {
            this.arguments = new HashMap();
        }

        public WebViewFragmentArgs build() {
            return new WebViewFragmentArgs(this.arguments);
        }

        public boolean getIsShowMainMenu() {
            if (!this.arguments.containsKey("isShowMainMenu")) {
                return false;
            }
            return ((Boolean) this.arguments.get("isShowMainMenu")).booleanValue();
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public String getUrl() {
            return (String) this.arguments.get("url");
        }

        public Builder setIsShowMainMenu(boolean isShowMainMenu) {
            this.arguments.put("isShowMainMenu", Boolean.valueOf(isShowMainMenu));
            return this;
        }

        public Builder setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        public Builder setUrl(String url) {
            this.arguments.put("url", url);
            return this;
        }
    }
}
