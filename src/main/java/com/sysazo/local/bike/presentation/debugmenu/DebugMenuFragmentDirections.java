/*
 * Supplies the navigation actions that leave the debug menu screen. Three static methods return
 * ActionOnlyNavDirections that carry only a resource action id. toWebView returns a ToWebView,
 * whose chained setters fill a HashMap that getArguments turns into a Bundle for the
 * R.id.toWebView action. Defaults are applied only when that Bundle is built or a getter runs, not
 * when the object is created.
 */
package com.sysazo.local.bike.presentation.debugmenu;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class DebugMenuFragmentDirections {
  /**
   * Private, so the class is used only through its static methods.
   */
  private DebugMenuFragmentDirections() {
  }

  public static NavDirections toDebugLanraZoMenu() {
    // These directions carry an action id and an empty argument Bundle.
    return new ActionOnlyNavDirections(R.id.toDebugLanraZoMenu);
  }

  public static NavDirections toEmergencyCallDebug() {
    return new ActionOnlyNavDirections(R.id.toEmergencyCallDebug);
  }

  public static ToWebView toWebView() {
    return new ToWebView();
  }

  public static NavDirections toDebugCustomMap() {
    return new ActionOnlyNavDirections(R.id.toDebugCustomMap);
  }

  public static class ToWebView implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Created only by toWebView(), with no keys set.
     */
    private ToWebView() {
    }

    @SuppressWarnings("unchecked")
    public ToWebView setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * There is no null check, so a null url is stored as given, and an unset url is also written
     * as null by getArguments.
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
      // Always writes all three keys: isShowMainMenu falls back to false, and url and title fall
      // back to null. The destination therefore sees every key even when no setter ran.
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", (boolean) false);
      }
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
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

    /**
     * Returns the false default when the key is absent.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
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
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToWebView that = (ToWebView) object;
      // An unset flag and one set to false read the same through the getter, but they make the
      // objects unequal at this presence check. The action id is compared last.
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
    @SuppressWarnings("unchecked")
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      // With nothing set the fold gives 31, 961 and 29791, then 31*29791 = 923521 plus the action
      // id, wrapping as an int.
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
