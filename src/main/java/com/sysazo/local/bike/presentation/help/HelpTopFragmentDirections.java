/*
 * Builds navigation directions out of the help top screen. toAboutThisApp returns an action that
 * carries only the R.id.toAboutThisApp id and no arguments. toWebView returns a ToWebView that
 * collects isShowMainMenu, url and title through chained setters. Navigation reads a ToWebView
 * through getActionId and getArguments, which fills in every key and uses false or null for any
 * setter that was never called. Here isShowMainMenu defaults to false, while HelpTopFragmentArgs
 * defaults it to true.
 */
package com.sysazo.local.bike.presentation.help;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;

import java.util.HashMap;

public class HelpTopFragmentDirections {
  /**
   * Has no instances; callers use the two static factories.
   */
  private HelpTopFragmentDirections() {
  }

  @NonNull
  public static ToWebView toWebView() {
    return new ToWebView();
  }

  @NonNull
  public static NavDirections toAboutThisApp() {
    return new ActionOnlyNavDirections(R.id.toAboutThisApp);
  }

  public static class ToWebView implements NavDirections {
    /**
     * Holds only the arguments whose setters were called; getArguments and the getters supply the
     * defaults for the rest.
     */
    private final HashMap arguments = new HashMap();

    private ToWebView() {
    }

    @NonNull
    public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @NonNull
    public ToWebView setUrl(String url) {
      // setUrl(null) stores the key with a null value, and equals treats that as different from
      // never calling setUrl, although getUrl returns null in both cases.
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    public ToWebView setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every key is written on each call, so the receiving screen always finds isShowMainMenu,
      // url and title in the bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Falls back to false when setIsShowMainMenu was never called.
        __result.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
        // A url that was never set goes into the bundle as a null value instead of being left out.
        __result.putString("url", null);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
        // Same for title: an unset title is written as null.
        __result.putString("title", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toWebView;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Returns the default, false, until setIsShowMainMenu is called. equals, hashCode and
      // toString all call it.
      if (!arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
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
      // Each argument is compared first by whether its key is present, then by value, with a
      // null-aware check for the two strings.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
        return false;
      }
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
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
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      // Example: with only setUrl(u) called, result goes 1, then 31 (false adds 0), then 961 +
      // u.hashCode(), then that times 31 plus 0 for title, then times 31 plus R.id.toWebView, with
      // int overflow wrapping.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // A url or title that was never set prints as null.
      return "ToWebView(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", url=" + getUrl()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
