/*
 * Creates the two navigation actions that leave the mail setting screen. Each is a NavDirections
 * that pairs a fixed action id with optional arguments held in a map. Callers get an instance from
 * a static method and chain setters; navigation then reads getActionId and getArguments. Getters
 * and getArguments share the same defaults for unset keys: isShowMainMenu is true for the map
 * action and false for the web view action, and url and title are null.
 */
package com.sysazo.local.bike.presentation.emergencycall.setting.mail;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;

import java.util.HashMap;

public class EmergencyCallMailSettingFragmentDirections {
  /**
   * Private constructor, so instances are never made; only the static factory methods are used.
   */
  private EmergencyCallMailSettingFragmentDirections() {
  }

  public static ToShowMapFromEmergencyRegister toShowMapFromEmergencyRegister() {
    return new ToShowMapFromEmergencyRegister();
  }

  public static ToWebView toWebView() {
    return new ToWebView();
  }

  public static class ToShowMapFromEmergencyRegister implements NavDirections {
    /**
     * Holds only the arguments a setter has written; absent keys fall back to defaults when read.
     */
    private final HashMap arguments = new HashMap();

    private ToShowMapFromEmergencyRegister() {
    }

    @SuppressWarnings("unchecked")
    public ToShowMapFromEmergencyRegister setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Example: without setIsShowMainMenu the bundle carries isShowMainMenu=true; after
      // setIsShowMainMenu(false) it carries false.
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toShowMapFromEmergencyRegister;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Returns the default of true when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isShowMainMenu")) {
        return true;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToShowMapFromEmergencyRegister that = (ToShowMapFromEmergencyRegister) object;
      // Presence is compared before value, so an instance with isShowMainMenu explicitly set to
      // true differs from one where it was never set, though both getters return true.
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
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
      // Adds the action id after the flag. Because this uses getter values only, the two instances
      // above hash alike: with the flag true, 31*1+1=32, then 31*32 plus the id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToShowMapFromEmergencyRegister(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }

  public static class ToWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToWebView() {
    }

    @SuppressWarnings("unchecked")
    public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * Stores the value as given, including null. getArguments writes null for both setUrl(null)
     * and an unset url.
     */
    @SuppressWarnings("unchecked")
    public ToWebView setUrl(String url) {
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToWebView setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", false);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
        // An unset url or title is still written as a null string, so the bundle always has all
        // three keys.
        __result.putString("url", null);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      } else {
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
      // Returns the default of false when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      return (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      // Returns null when setUrl was never called, because HashMap.get yields null for an absent
      // key.
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      return (String) arguments.get("title");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWebView that = (ToWebView) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // The presence check above tells setUrl(null) apart from never set. Here two null urls
      // match, while a null and a non-null url do not.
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
      // A null url or title adds 0 to the running hash.
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToWebView(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", url=" + getUrl()
          + ", title=" + getTitle()
          + "}";
    }
  }
}
