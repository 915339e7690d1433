/*
 * Reads and writes the four arguments of the traffic text map screen: road name, info list,
 * selected index and date. fromBundle and fromSavedStateHandle fill an instance from incoming
 * state and throw IllegalArgumentException when any key is missing or any object value is null, so
 * every instance they return holds all four keys. toBundle and toSavedStateHandle write the values
 * back under the same keys. Builder assembles or edits a set of arguments, and build copies it
 * into a new instance. All values live in one string-keyed map that the getters, equals and
 * hashCode read.
 */
package com.sysazo.local.bike.presentation.traffictext.map;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.sysazo.local.bike.data.traffictext.TrafficTextRoadInfoList;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class TrafficTextMapFragmentArgs implements NavArgs {
  /**
   * Key-to-value store shared by every method; the keys are the Bundle key strings, and selected
   * is stored as a boxed Integer.
   */
  private final HashMap arguments;

  /**
   * Used only by the two factory methods, which then fill every key or throw.
   */
  private TrafficTextMapFragmentArgs() {
    this.arguments = new HashMap();
  }

  /**
   * Copies the builder's map rather than keeping it, so setter calls on the Builder after build do
   * not change instances already built.
   */
  private TrafficTextMapFragmentArgs(HashMap argumentsMap) {
    this.arguments = new HashMap();
    this.arguments.putAll(argumentsMap);
  }

  public static TrafficTextMapFragmentArgs fromBundle(Bundle bundle) {
    TrafficTextMapFragmentArgs __result = new TrafficTextMapFragmentArgs();
    // Sets the class loader so the Bundle can unmarshal the app's own Parcelable or Serializable
    // classes when infoList and date are read.
    bundle.setClassLoader(TrafficTextMapFragmentArgs.class.getClassLoader());
    // Each argument follows the same order: a missing key throws, a null object value throws, and
    // otherwise the value is stored; the first failure stops the whole read.
    if (bundle.containsKey("roadName")) {
      String roadName;
      roadName = bundle.getString("roadName");
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roadName", roadName);
    } else {
      throw new IllegalArgumentException("Required argument \"roadName\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("infoList")) {
      TrafficTextRoadInfoList infoList;
      // Checks at run time that the class can travel in a Bundle before reading it with the
      // untyped get and casting it; a stored value of another type throws ClassCastException.
      if (Parcelable.class.isAssignableFrom(TrafficTextRoadInfoList.class) || Serializable.class.isAssignableFrom(TrafficTextRoadInfoList.class)) {
        infoList = (TrafficTextRoadInfoList) bundle.get("infoList");
      } else {
        throw new UnsupportedOperationException(TrafficTextRoadInfoList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // This null check runs after the cast, so a key that is present but holds null fails here
      // rather than at the cast.
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("infoList", infoList);
    } else {
      throw new IllegalArgumentException("Required argument \"infoList\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selected")) {
      int selected;
      // Key presence is checked first, so a missing selected is reported instead of being read
      // silently as getInt's default of 0.
      selected = bundle.getInt("selected");
      __result.arguments.put("selected", selected);
    } else {
      throw new IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("date")) {
      Date date;
      // java.util.Date is Serializable, so this condition holds and the else branch never runs for
      // the date.
      if (Parcelable.class.isAssignableFrom(Date.class) || Serializable.class.isAssignableFrom(Date.class)) {
        date = (Date) bundle.get("date");
      } else {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("date", date);
    } else {
      throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Applies the same checks as fromBundle but reads from a SavedStateHandle, where values are cast
   * directly with no Parcelable or Serializable test, so a value of the wrong type throws
   * ClassCastException.
   */
  public static TrafficTextMapFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    TrafficTextMapFragmentArgs __result = new TrafficTextMapFragmentArgs();
    if (savedStateHandle.contains("roadName")) {
      String roadName;
      roadName = (String) savedStateHandle.get("roadName");
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("roadName", roadName);
    } else {
      throw new IllegalArgumentException("Required argument \"roadName\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("infoList")) {
      TrafficTextRoadInfoList infoList;
      infoList = (TrafficTextRoadInfoList) savedStateHandle.get("infoList");
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("infoList", infoList);
    } else {
      throw new IllegalArgumentException("Required argument \"infoList\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selected")) {
      int selected;
      // The cast and unboxing throw NullPointerException if the handle holds this key with a null
      // value, and ClassCastException if it holds something other than an Integer.
      selected = ((Integer) savedStateHandle.get("selected")).intValue();
      __result.arguments.put("selected", selected);
    } else {
      throw new IllegalArgumentException("Required argument \"selected\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("date")) {
      Date date;
      date = (Date) savedStateHandle.get("date");
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("date", date);
    } else {
      throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public String getRoadName() {
    return (String) arguments.get("roadName");
  }

  public TrafficTextRoadInfoList getInfoList() {
    return (TrafficTextRoadInfoList) arguments.get("infoList");
  }

  /**
   * Unboxes the stored Integer; every construction path sets this key, so the unboxing does not
   * see null.
   */
  public int getSelected() {
    return (int) arguments.get("selected");
  }

  public Date getDate() {
    return (Date) arguments.get("date");
  }

  /**
   * Writes each present key into a new Bundle under the same keys that fromBundle requires, so
   * fromBundle can read the result back.
   */
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("roadName")) {
      String roadName = (String) arguments.get("roadName");
      __result.putString("roadName", roadName);
    }
    if (arguments.containsKey("infoList")) {
      TrafficTextRoadInfoList infoList = (TrafficTextRoadInfoList) arguments.get("infoList");
      // Parcelable is tried first, then Serializable; a null value would go through putParcelable,
      // though the factories and Builder never store null here.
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

  /**
   * SavedStateHandle.set accepts these values directly; the Parcelable and Serializable branches
   * only cast the value before storing the same object.
   */
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("roadName")) {
      String roadName = (String) arguments.get("roadName");
      __result.set("roadName", roadName);
    }
    if (arguments.containsKey("infoList")) {
      TrafficTextRoadInfoList infoList = (TrafficTextRoadInfoList) arguments.get("infoList");
      if (Parcelable.class.isAssignableFrom(TrafficTextRoadInfoList.class) || infoList == null) {
        __result.set("infoList", Parcelable.class.cast(infoList));
      } else if (Serializable.class.isAssignableFrom(TrafficTextRoadInfoList.class)) {
        __result.set("infoList", Serializable.class.cast(infoList));
      } else {
        throw new UnsupportedOperationException(TrafficTextRoadInfoList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("selected")) {
      int selected = (int) arguments.get("selected");
      __result.set("selected", selected);
    }
    if (arguments.containsKey("date")) {
      Date date = (Date) arguments.get("date");
      if (Parcelable.class.isAssignableFrom(Date.class) || date == null) {
        __result.set("date", Parcelable.class.cast(date));
      } else if (Serializable.class.isAssignableFrom(Date.class)) {
        __result.set("date", Serializable.class.cast(date));
      } else {
        throw new UnsupportedOperationException(Date.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Compares the presence and value of each of the four keys, treating nulls safely; unlike
   * ToTrafficTextMap, there is no action id to compare.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TrafficTextMapFragmentArgs that = (TrafficTextMapFragmentArgs) object;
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
    return true;
  }

  /**
   * Combines the four values with multiplier 31 from seed 1 and overflows silently; for instance,
   * with object hashes of 0 and selected 5, the steps give 31, 961, 29791 + 5 = 29796, then 31 *
   * 29796 = 923676.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getRoadName() != null ? getRoadName().hashCode() : 0);
    result = 31 * result + (getInfoList() != null ? getInfoList().hashCode() : 0);
    result = 31 * result + getSelected();
    result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TrafficTextMapFragmentArgs{"
        + "roadName=" + getRoadName()
        + ", infoList=" + getInfoList()
        + ", selected=" + getSelected()
        + ", date=" + getDate()
        + "}";
  }

  /**
   * Collects arguments in its own map; the four-value constructor enforces the same non-null rules
   * as fromBundle, and the setters return this so calls can be chained before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(String roadName, TrafficTextRoadInfoList infoList,
        int selected, Date date) {
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadName", roadName);
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoList", infoList);
      this.arguments.put("selected", selected);
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
    }

    /**
     * Starts from a copy of an existing instance's map, so setter calls here leave the original
     * untouched.
     */
    public Builder(TrafficTextMapFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Each call returns a new instance holding its own copy of the current values, so one builder
     * can produce several independent argument sets.
     */
    public TrafficTextMapFragmentArgs build() {
      return new TrafficTextMapFragmentArgs(arguments);
    }

    public Builder setRoadName(String roadName) {
      if (roadName == null) {
        throw new IllegalArgumentException("Argument \"roadName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("roadName", roadName);
      return this;
    }

    public Builder setInfoList(TrafficTextRoadInfoList infoList) {
      if (infoList == null) {
        throw new IllegalArgumentException("Argument \"infoList\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("infoList", infoList);
      return this;
    }

    public Builder setSelected(int selected) {
      this.arguments.put("selected", selected);
      return this;
    }

    public Builder setDate(Date date) {
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
      return this;
    }

    /**
     * The getters read the builder's current map, so they reflect any setter calls made since
     * construction.
     */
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
  }
}
