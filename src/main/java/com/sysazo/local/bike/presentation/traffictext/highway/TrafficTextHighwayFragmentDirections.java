/*
 * Builds the navigation request for the toTrafficTextMap action. A static factory hands road name,
 * info list, selected index and date to ToTrafficTextMap, which keeps them in a string-keyed map
 * and rejects null for the three object values. When the navigation library asks for arguments, it
 * turns them into a Bundle. The Bundle keys are the same ones
 * TrafficTextMapFragmentArgs.fromBundle requires, and it throws when any of them is missing.
 */
package com.sysazo.local.bike.presentation.traffictext.highway;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfoList;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class TrafficTextHighwayFragmentDirections {
  private TrafficTextHighwayFragmentDirections() {
  }

  /**
   * This is the only way to create the directions, since the ToTrafficTextMap constructor is
   * private; it throws IllegalArgumentException if roadName, infoList or date is null.
   */
  public static ToTrafficTextMap toTrafficTextMap(String roadName,
      TrafficTextRoadInfoList infoList, int selected, Date date) {
    return new ToTrafficTextMap(roadName, infoList, selected, date);
  }

  public static class ToTrafficTextMap implements NavDirections {
    /**
     * Holds every argument by its Bundle key; the constructor fills all four keys and the setters
     * only overwrite them, so each containsKey check below is always true.
     */
    private final HashMap arguments = new HashMap();

    private ToTrafficTextMap(String roadName, TrafficTextRoadInfoList infoList,
        int selected, Date date) {
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadName", roadName);
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoList", infoList);
      // selected is a primitive int, so it needs no null check and is stored boxed as an Integer.
      this.arguments.put("selected", selected);
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
    }

    public ToTrafficTextMap setRoadName(String roadName) {
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadName", roadName);
      return this;
    }

    public ToTrafficTextMap setInfoList(TrafficTextRoadInfoList infoList) {
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoList", infoList);
      return this;
    }

    public ToTrafficTextMap setSelected(int selected) {
      this.arguments.put("selected", selected);
      return this;
    }

    public ToTrafficTextMap setDate(Date date) {
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
      return this;
    }

    /**
     * Called by the navigation library when the action runs; each value goes into the Bundle under
     * the same key it has in the map.
     */
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("roadName")) {
        String roadName = (String) arguments.get("roadName");
        __result.putString("roadName", roadName);
      }
      if (arguments.containsKey("infoList")) {
        TrafficTextRoadInfoList infoList = (TrafficTextRoadInfoList) arguments.get("infoList");
        // Chooses the Bundle method by what the class implements, trying Parcelable first; a null
        // value would go through putParcelable, though the constructor and setInfoList already
        // reject null.
        if (Parcelable.class.isAssignableFrom(TrafficTextRoadInfoList.class) || infoList == null) {
          __result.putParcelable("infoList", Parcelable.class.cast(infoList));
        } else if (Serializable.class.isAssignableFrom(TrafficTextRoadInfoList.class)) {
          __result.putSerializable("infoList", Serializable.class.cast(infoList));
        } else {
          throw new UnsupportedOperationException(TrafficTextRoadInfoList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("selected")) {
        int selected = (int) arguments.get("selected");
        __result.putInt("selected", selected);
      }
      if (arguments.containsKey("date")) {
        Date date = (Date) arguments.get("date");
        // java.util.Date implements Serializable but not Parcelable, so a date always takes the
        // putSerializable branch.
        if (Parcelable.class.isAssignableFrom(Date.class) || date == null) {
          __result.putParcelable("date", Parcelable.class.cast(date));
        } else if (Serializable.class.isAssignableFrom(Date.class)) {
          __result.putSerializable("date", Serializable.class.cast(date));
        } else {
          throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the action that the navigation controller looks up when given these
      // directions; equals and hashCode include it as well.
      return R.id.toTrafficTextMap;
    }

    public String getRoadName() {
      return (String) arguments.get("roadName");
    }

    public TrafficTextRoadInfoList getInfoList() {
      return (TrafficTextRoadInfoList) arguments.get("infoList");
    }

    public int getSelected() {
      return (int) arguments.get("selected");
    }

    public Date getDate() {
      return (Date) arguments.get("date");
    }

    /**
     * Two directions are equal when each key is present in both or in neither, each value matches
     * by equals or is null in both, and the action ids agree.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTrafficTextMap that = (ToTrafficTextMap) object;
      if (arguments.containsKey("roadName") != that.arguments.containsKey("roadName")) {
        return false;
      }
      if (getRoadName() != null ? !getRoadName().equals(that.getRoadName()) : that.getRoadName() != null) {
        return false;
      }
      if (arguments.containsKey("infoList") != that.arguments.containsKey("infoList")) {
        return false;
      }
      if (getInfoList() != null ? !getInfoList().equals(that.getInfoList()) : that.getInfoList() != null) {
        return false;
      }
      if (arguments.containsKey("selected") != that.arguments.containsKey("selected")) {
        return false;
      }
      if (getSelected() != that.getSelected()) {
        return false;
      }
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Folds the same fields that equals compares, using multiplier 31 from seed 1 and wrapping on
     * int overflow; for example, if the three object hashes were 0 and selected were 2, the
     * running value after date would be 31*31*31*31 + 2*31 = 923583, and the result would be
     * 31*923583 plus the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRoadName() != null ? getRoadName().hashCode() : 0);
      result = 31 * result + (getInfoList() != null ? getInfoList().hashCode() : 0);
      result = 31 * result + getSelected();
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTrafficTextMap(actionId=" + getActionId() + "){"
          + "roadName=" + getRoadName()
          + ", infoList=" + getInfoList()
          + ", selected=" + getSelected()
          + ", date=" + getDate()
          + "}";
    }
  }
}
