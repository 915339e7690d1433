/*
 * Builds the navigation requests that leave the road traffic-text screen for either an
 * ordinary-road or a highway destination. Each request pairs a fixed action resource id with an
 * argument map holding areaCode, areaName and roadName, all required non-null, plus an optional
 * isShowMainMenu that defaults to true. Callers get a request from a static factory, may adjust it
 * through chained setters, and hand it to navigation. Navigation then reads getActionId and
 * getArguments. The two request types have the same argument rules and differ only in action id
 * and class.
 */
package com.sysazo.local.bike.presentation.traffictext.road;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * The private constructor leaves the static factories as the only entry points.
 */
public class TrafficTextRoadFragmentDirections {
  private TrafficTextRoadFragmentDirections() {
  }

  /**
   * Creates an ordinary-road request; any null argument throws IllegalArgumentException before the
   * request is returned.
   */
  public static ToTrafficTextOrdinary toTrafficTextOrdinary(String areaCode,
      String areaName, String roadName) {
    return new ToTrafficTextOrdinary(areaCode, areaName, roadName);
  }

  /**
   * Highway counterpart of toTrafficTextOrdinary with the same null checks.
   */
  public static ToTrafficTextHighway toTrafficTextHighway(String areaCode,
      String areaName, String roadName) {
    return new ToTrafficTextHighway(areaCode, areaName, roadName);
  }

  /**
   * Mutable request: setters change this instance and return it for chaining, so one instance
   * reused across calls keeps earlier settings.
   */
  public static class ToTrafficTextOrdinary implements NavDirections {
    /**
     * Argument name to boxed value; isShowMainMenu is stored only after setIsShowMainMenu is
     * called.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each argument is checked right before it is stored; on a null the constructor throws, so no
     * partly built request escapes.
     */
    @SuppressWarnings("unchecked")
    private ToTrafficTextOrdinary(String areaCode, String areaName,
        String roadName) {
      if (areaCode == null) {
        throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaCode", areaCode);
      if (areaName == null) {
        throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaName", areaName);
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadName", roadName);
    }

    /**
     * Returns this, so calls can be chained after the factory, for example
     * toTrafficTextOrdinary(c, a, r).setIsShowMainMenu(false).
     */
    @SuppressWarnings("unchecked")
    public ToTrafficTextOrdinary setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * Keeps the non-null rule from the constructor, so all three string keys stay non-null after
     * any setter call.
     */
    @SuppressWarnings("unchecked")
    public ToTrafficTextOrdinary setAreaCode(String areaCode) {
      if (areaCode == null) {
        throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaCode", areaCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToTrafficTextOrdinary setAreaName(String areaName) {
      if (areaName == null) {
        throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaName", areaName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToTrafficTextOrdinary setRoadName(String roadName) {
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadName", roadName);
      return this;
    }

    /**
     * Produces a new Bundle on each call, so changing the returned Bundle does not alter the
     * request.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        // Writes the default true explicitly, so the receiving side always finds isShowMainMenu in
        // the Bundle.
        __result.putBoolean("isShowMainMenu", true);
      }
      // The constructor always stores the three string keys, so these presence checks pass for
      // every request this class can produce.
      if (arguments.containsKey("areaCode")) {
        String areaCode = (String) arguments.get("areaCode");
        __result.putString("areaCode", areaCode);
      }
      if (arguments.containsKey("areaName")) {
        String areaName = (String) arguments.get("areaName");
        __result.putString("areaName", areaName);
      }
      if (arguments.containsKey("roadName")) {
        String roadName = (String) arguments.get("roadName");
        __result.putString("roadName", roadName);
      }
      return __result;
    }

    /**
     * The action resource id that navigation uses to pick the ordinary-road destination.
     */
    @Override
    public int getActionId() {
      return R.id.toTrafficTextOrdinary;
    }

    /**
     * Reports true when the key was never set, matching what getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    public String getAreaCode() {
      return (String) arguments.get("areaCode");
    }

    @SuppressWarnings("unchecked")
    public String getAreaName() {
      return (String) arguments.get("areaName");
    }

    @SuppressWarnings("unchecked")
    public String getRoadName() {
      return (String) arguments.get("roadName");
    }

    /**
     * Equality compares key presence, each value and the action id. A request never given
     * setIsShowMainMenu differs from one explicitly set to true.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTrafficTextOrdinary that = (ToTrafficTextOrdinary) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("areaCode") != that.arguments.containsKey("areaCode")) {
        return false;
      }
      if (getAreaCode() != null ? !getAreaCode().equals(that.getAreaCode()) : that.getAreaCode() != null) {
        return false;
      }
      if (arguments.containsKey("areaName") != that.arguments.containsKey("areaName")) {
        return false;
      }
      if (getAreaName() != null ? !getAreaName().equals(that.getAreaName()) : that.getAreaName() != null) {
        return false;
      }
      if (arguments.containsKey("roadName") != that.arguments.containsKey("roadName")) {
        return false;
      }
      if (getRoadName() != null ? !getRoadName().equals(that.getRoadName()) : that.getRoadName() != null) {
        return false;
      }
      // getClass already rules out the highway type, and the action id is fixed per class, so this
      // check passes for any two instances of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the values in order with multiplier 31. With isShowMainMenu true the first step gives
     * 32, then 32×31 = 992 plus areaCode's hash, and so on, ending with the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getAreaCode() != null ? getAreaCode().hashCode() : 0);
      result = 31 * result + (getAreaName() != null ? getAreaName().hashCode() : 0);
      result = 31 * result + (getRoadName() != null ? getRoadName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Puts the action id first, then the values through the getters, so an unset isShowMainMenu
     * prints as true.
     */
    @Override
    public String toString() {
      return "ToTrafficTextOrdinary(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", areaCode=" + getAreaCode()
          + ", areaName=" + getAreaName()
          + ", roadName=" + getRoadName()
          + "}";
    }
  }

  /**
   * Highway request with the same argument keys, null rules and mutability as
   * ToTrafficTextOrdinary; only the action id differs.
   */
  public static class ToTrafficTextHighway implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores the three required strings in the same order as the ordinary constructor and throws
     * on the first null.
     */
    @SuppressWarnings("unchecked")
    private ToTrafficTextHighway(String areaCode, String areaName,
        String roadName) {
      if (areaCode == null) {
        throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaCode", areaCode);
      if (areaName == null) {
        throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaName", areaName);
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadName", roadName);
    }

    /**
     * Mutates and returns this instance; until this is called the getter and getArguments treat
     * the flag as true.
     */
    @SuppressWarnings("unchecked")
    public ToTrafficTextHighway setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    /**
     * Null is rejected here as in the constructor, keeping areaCode non-null for the whole life of
     * the request.
     */
    @SuppressWarnings("unchecked")
    public ToTrafficTextHighway setAreaCode(String areaCode) {
      if (areaCode == null) {
        throw new IllegalArgumentException("Argument \"areaCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaCode", areaCode);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToTrafficTextHighway setAreaName(String areaName) {
      if (areaName == null) {
        throw new IllegalArgumentException("Argument \"areaName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("areaName", areaName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToTrafficTextHighway setRoadName(String roadName) {
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadName", roadName);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call; isShowMainMenu is always written, falling back to true.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) arguments.get("isShowMainMenu");
        __result.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __result.putBoolean("isShowMainMenu", true);
      }
      if (arguments.containsKey("areaCode")) {
        String areaCode = (String) arguments.get("areaCode");
        __result.putString("areaCode", areaCode);
      }
      if (arguments.containsKey("areaName")) {
        String areaName = (String) arguments.get("areaName");
        __result.putString("areaName", areaName);
      }
      if (arguments.containsKey("roadName")) {
        String roadName = (String) arguments.get("roadName");
        __result.putString("roadName", roadName);
      }
      return __result;
    }

    /**
     * The action resource id for the highway destination, and the only value that separates this
     * request from the ordinary one.
     */
    @Override
    public int getActionId() {
      return R.id.toTrafficTextHighway;
    }

    /**
     * An absent key reads as true.
     */
    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @SuppressWarnings("unchecked")
    public String getAreaCode() {
      return (String) arguments.get("areaCode");
    }

    @SuppressWarnings("unchecked")
    public String getAreaName() {
      return (String) arguments.get("areaName");
    }

    @SuppressWarnings("unchecked")
    public String getRoadName() {
      return (String) arguments.get("roadName");
    }

    /**
     * Same comparison rules as the ordinary request; getClass keeps an ordinary and a highway
     * request from ever being equal, even with the same values.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTrafficTextHighway that = (ToTrafficTextHighway) object;
      if (arguments.containsKey("isShowMainMenu") != that.arguments.containsKey("isShowMainMenu")) {
        return false;
      }
      if (getIsShowMainMenu() != that.getIsShowMainMenu()) {
        return false;
      }
      if (arguments.containsKey("areaCode") != that.arguments.containsKey("areaCode")) {
        return false;
      }
      if (getAreaCode() != null ? !getAreaCode().equals(that.getAreaCode()) : that.getAreaCode() != null) {
        return false;
      }
      if (arguments.containsKey("areaName") != that.arguments.containsKey("areaName")) {
        return false;
      }
      if (getAreaName() != null ? !getAreaName().equals(that.getAreaName()) : that.getAreaName() != null) {
        return false;
      }
      if (arguments.containsKey("roadName") != that.arguments.containsKey("roadName")) {
        return false;
      }
      if (getRoadName() != null ? !getRoadName().equals(that.getRoadName()) : that.getRoadName() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Same 31-based fold as the ordinary request; the differing action id usually keeps the two
     * types' hashes apart for equal values.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + (getAreaCode() != null ? getAreaCode().hashCode() : 0);
      result = 31 * result + (getAreaName() != null ? getAreaName().hashCode() : 0);
      result = 31 * result + (getRoadName() != null ? getRoadName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Same layout as the ordinary request's string with the highway class name, so log lines show
     * which destination was requested.
     */
    @Override
    public String toString() {
      return "ToTrafficTextHighway(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + ", areaCode=" + getAreaCode()
          + ", areaName=" + getAreaName()
          + ", roadName=" + getRoadName()
          + "}";
    }
  }
}
