/*
 * Builds the two navigation actions that leave the bike list edit screen, and pairs each with a
 * fixed action id from R.id and a Bundle of arguments. A caller gets an action from a static
 * factory, chains the setters, and navigation then reads getActionId and getArguments. Each action
 * keeps only the values set on it in a private map. getArguments and the getters fill unset values
 * with defaults: -1 for both ids and false for the flags, so the Bundle always carries every key.
 * equals treats a default that was set explicitly as different from one that was never set.
 */
package com.sysazo.local.bike.presentation.mypage.bikelistedit;

import android.os.Bundle;

import com.sysazo.local.bike.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class BikeListEditFragmentDirections {
  private BikeListEditFragmentDirections() {
  }

  /**
   * Returns a fresh action with nothing set; until a setter runs, its Bundle holds garageId -1,
   * bikeId -1 and isEmergencyInitialize false.
   */
  public static ToBikeEditFromListEdit toBikeEditFromListEdit() {
    return new ToBikeEditFromListEdit();
  }

  /**
   * Returns a fresh action whose Bundle holds isNew false unless setIsNew is called.
   */
  public static ToMainBikeRegister toMainBikeRegister() {
    return new ToMainBikeRegister();
  }

  public static class ToBikeEditFromListEdit implements NavDirections {
    /**
     * Holds only the keys written by the setters, each boxed as an Integer or a Boolean.
     */
    private final HashMap arguments = new HashMap();

    private ToBikeEditFromListEdit() {
    }

    @SuppressWarnings("unchecked")
    public ToBikeEditFromListEdit setGarageId(int garageId) {
      this.arguments.put("garageId", garageId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToBikeEditFromListEdit setBikeId(int bikeId) {
      this.arguments.put("bikeId", bikeId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ToBikeEditFromListEdit setIsEmergencyInitialize(boolean isEmergencyInitialize) {
      this.arguments.put("isEmergencyInitialize", isEmergencyInitialize);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each key is written whether or not it was set, so the receiving screen never sees a
      // missing key; for example, calling only setBikeId(7) gives garageId -1, bikeId 7 and
      // isEmergencyInitialize false.
      Bundle __result = new Bundle();
      if (arguments.containsKey("garageId")) {
        int garageId = (int) arguments.get("garageId");
        __result.putInt("garageId", garageId);
      } else {
        __result.putInt("garageId", -1);
      }
      if (arguments.containsKey("bikeId")) {
        int bikeId = (int) arguments.get("bikeId");
        __result.putInt("bikeId", bikeId);
      } else {
        __result.putInt("bikeId", -1);
      }
      if (arguments.containsKey("isEmergencyInitialize")) {
        boolean isEmergencyInitialize = (boolean) arguments.get("isEmergencyInitialize");
        __result.putBoolean("isEmergencyInitialize", isEmergencyInitialize);
      } else {
        __result.putBoolean("isEmergencyInitialize", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toBikeEditFromListEdit;
    }

    @SuppressWarnings("unchecked")
    public int getGarageId() {
      // Returns the default of -1 when the setter was never called, matching getArguments.
      if (!arguments.containsKey("garageId")) {
        return -1;
      }
      return (int) arguments.get("garageId");
    }

    @SuppressWarnings("unchecked")
    public int getBikeId() {
      // Returns the default of -1 when the setter was never called, matching getArguments.
      if (!arguments.containsKey("bikeId")) {
        return -1;
      }
      return (int) arguments.get("bikeId");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsEmergencyInitialize() {
      // Returns the default of false when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isEmergencyInitialize")) {
        return false;
      }
      return (boolean) arguments.get("isEmergencyInitialize");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToBikeEditFromListEdit that = (ToBikeEditFromListEdit) object;
      // For each argument, presence is checked before the value, so an action with setGarageId(-1)
      // is not equal to one that never set garageId.
      if (arguments.containsKey("garageId") != that.arguments.containsKey("garageId")) {
        return false;
      }
      if (getGarageId() != that.getGarageId()) {
        return false;
      }
      if (arguments.containsKey("bikeId") != that.arguments.containsKey("bikeId")) {
        return false;
      }
      if (getBikeId() != that.getBikeId()) {
        return false;
      }
      if (arguments.containsKey("isEmergencyInitialize") != that.arguments.containsKey("isEmergencyInitialize")) {
        return false;
      }
      if (getIsEmergencyInitialize() != that.getIsEmergencyInitialize()) {
        return false;
      }
      // Action ids are compared last; all instances of this class return the same one.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds each value in with the 31 multiplier in int arithmetic, wrapping on overflow; with
      // garageId 5, bikeId 7 and false, the value before the action id is added is
      // ((31+5)*31+7)*31+0 = 34813.
      result = 31 * result + getGarageId();
      result = 31 * result + getBikeId();
      result = 31 * result + (getIsEmergencyInitialize() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToBikeEditFromListEdit(actionId=" + getActionId() + "){"
          + "garageId=" + getGarageId()
          + ", bikeId=" + getBikeId()
          + ", isEmergencyInitialize=" + getIsEmergencyInitialize()
          + "}";
    }
  }

  public static class ToMainBikeRegister implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToMainBikeRegister() {
    }

    @SuppressWarnings("unchecked")
    public ToMainBikeRegister setIsNew(boolean isNew) {
      this.arguments.put("isNew", isNew);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset isNew is sent as false, so the receiving side reads false whether or not
      // setIsNew(false) was called.
      if (arguments.containsKey("isNew")) {
        boolean isNew = (boolean) arguments.get("isNew");
        __result.putBoolean("isNew", isNew);
      } else {
        __result.putBoolean("isNew", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toMainBikeRegister;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNew() {
      // Returns the default of false when the setter was never called, matching getArguments.
      if (!arguments.containsKey("isNew")) {
        return false;
      }
      return (boolean) arguments.get("isNew");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToMainBikeRegister that = (ToMainBikeRegister) object;
      // Presence differs when only one side called setIsNew, even if it passed false.
      if (arguments.containsKey("isNew") != that.arguments.containsKey("isNew")) {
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
    public int hashCode() {
      int result = 1;
      // Gives 31 plus 1 or 0, which is then multiplied by 31 and added to the action id.
      result = 31 * result + (getIsNew() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToMainBikeRegister(actionId=" + getActionId() + "){"
          + "isNew=" + getIsNew()
          + "}";
    }
  }
}
