/*
 * Builds the navigation requests that leave this screen for the garage setting and the user
 * location setting. Each static factory returns a fresh request object, and its chained setters
 * fill a private map of argument values. getArguments turns that map into the Bundle passed to the
 * destination and writes a default for each argument never set, while getActionId names the action
 * to follow. The getters read only the map. equals, hashCode and toString are built from those
 * getters plus the action id, and equals also compares which keys were set.
 */
package com.sysazo.local.bike.presentation.setting.map.mylocation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.setting.MapGarage;
import com.sysazo.local.bike.presentation.setting.garage.Garage;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor below keeps it from being instantiated.
 */
public class SettingMapMyLocationFragmentDirections {
  private SettingMapMyLocationFragmentDirections() {
  }

  @NonNull
  public static ToSettingGarage toSettingGarage() {
    // Each call returns a new object with an empty argument map, so setters on one request never
    // affect another.
    return new ToSettingGarage();
  }

  @NonNull
  public static ToUserLocationSetting toUserLocationSetting() {
    return new ToUserLocationSetting();
  }

  /**
   * Request for the R.id.toSettingGarage action with three optional arguments. Every setter
   * returns this, so calls can be chained before the request is handed to navigation.
   */
  public static class ToSettingGarage implements NavDirections {
    /**
     * Raw map keyed by the Bundle key names. A key is present only after its setter ran, and
     * getArguments and equals both depend on that presence as well as on the value.
     */
    private final HashMap arguments = new HashMap();

    private ToSettingGarage() {
    }

    @NonNull
    public ToSettingGarage setGarage(@Nullable Garage garage) {
      // Null is accepted and stored, so the key then counts as set, with a null value.
      this.arguments.put("garage", garage);
      return this;
    }

    @NonNull
    public ToSettingGarage setSelectedGarage(@NonNull MapGarage selectedGarage) {
      // Rejects null before storing, so a selectedGarage held in the map is never null.
      if (selectedGarage == null) {
        throw new IllegalArgumentException("Argument \"selectedGarage\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedGarage", selectedGarage);
      return this;
    }

    @NonNull
    public ToSettingGarage setReturnResultOnSelect(boolean returnResultOnSelect) {
      // The boolean is boxed to a Boolean in the raw map and unboxed again by the casts in
      // getArguments and in the getter.
      this.arguments.put("returnResultOnSelect", returnResultOnSelect);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every key is written on each call, set or not, so the destination always finds all three.
      Bundle __outBundle = new Bundle();
      if (this.arguments.containsKey("garage")) {
        Garage garage = (Garage) this.arguments.get("garage");
        // A null garage also goes through putParcelable, because casting null to Parcelable
        // succeeds for any type. Only a non-null value whose type is neither Parcelable nor
        // Serializable reaches the exception.
        if (Parcelable.class.isAssignableFrom(Garage.class) || garage == null) {
          __outBundle.putParcelable("garage", Parcelable.class.cast(garage));
        } else if (Serializable.class.isAssignableFrom(Garage.class)) {
          __outBundle.putSerializable("garage", Serializable.class.cast(garage));
        } else {
          throw new UnsupportedOperationException(Garage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset garage is written as a null entry, so the key still exists in the Bundle even
        // though no value was given.
        __outBundle.putSerializable("garage", null);
      }
      if (this.arguments.containsKey("selectedGarage")) {
        MapGarage selectedGarage = (MapGarage) this.arguments.get("selectedGarage");
        if (Parcelable.class.isAssignableFrom(MapGarage.class) || selectedGarage == null) {
          __outBundle.putParcelable("selectedGarage", Parcelable.class.cast(selectedGarage));
        } else if (Serializable.class.isAssignableFrom(MapGarage.class)) {
          __outBundle.putSerializable("selectedGarage", Serializable.class.cast(selectedGarage));
        } else {
          throw new UnsupportedOperationException(MapGarage.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset selectedGarage falls back to MapGarage.ARROW. getSelectedGarage does not apply
        // this default and reads only the map.
        __outBundle.putSerializable("selectedGarage", MapGarage.ARROW);
      }
      if (this.arguments.containsKey("returnResultOnSelect")) {
        boolean returnResultOnSelect = (boolean) this.arguments.get("returnResultOnSelect");
        __outBundle.putBoolean("returnResultOnSelect", returnResultOnSelect);
      } else {
        __outBundle.putBoolean("returnResultOnSelect", false);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Garage getGarage() {
      return (Garage) arguments.get("garage");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MapGarage getSelectedGarage() {
      return (MapGarage) arguments.get("selectedGarage");
    }

    /**
     * Without setReturnResultOnSelect, returns the default, false, that getArguments writes.
     * equals(), hashCode() and toString() read this getter.
     */
    @SuppressWarnings("unchecked")
    public boolean getReturnResultOnSelect() {
      if (!arguments.containsKey("returnResultOnSelect")) {
        return false;
      }
      return (boolean) arguments.get("returnResultOnSelect");
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toSettingGarage;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ToSettingGarage that = (ToSettingGarage) object;
        // Presence is checked before value, so a request that called setGarage(null) is unequal to
        // one that never called setGarage, even though getGarage returns null for both.
        if (arguments.containsKey("garage") != that.arguments.containsKey("garage")) {
          return false;
        }
        if (getGarage() != null ? !getGarage().equals(that.getGarage()) : that.getGarage() != null) {
          return false;
        }
        if (arguments.containsKey("selectedGarage") != that.arguments.containsKey("selectedGarage")) {
          return false;
        }
        if (getSelectedGarage() != null ? !getSelectedGarage().equals(that.getSelectedGarage()) : that.getSelectedGarage() != null) {
          return false;
        }
        // For example, a request where setReturnResultOnSelect(false) ran is unequal to one where
        // it never ran, though both getters return false.
        if (arguments.containsKey("returnResultOnSelect") != that.arguments.containsKey("returnResultOnSelect")) {
          return false;
        }
        if (getReturnResultOnSelect() != that.getReturnResultOnSelect()) {
          return false;
        }
        // getActionId returns a constant, so this check always passes between two objects of this
        // class.
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Presence is left out of the hash, so requests that differ only in which keys were set
      // share a hash, which equals permits. Example with nothing set: 31, then 961, then 29791,
      // then 923521 plus the action id, in wrapping int arithmetic.
      int result = 1;
      result = 31 * result + (getGarage() != null ? getGarage().hashCode() : 0);
      result = 31 * result + (getSelectedGarage() != null ? getSelectedGarage().hashCode() : 0);
      result = 31 * result + (getReturnResultOnSelect() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToSettingGarage(actionId=" + getActionId() + "){"
          + "garage=" + getGarage()
          + ", selectedGarage=" + getSelectedGarage()
          + ", returnResultOnSelect=" + getReturnResultOnSelect()
          + "}";
    }
  }

  /**
   * Request for the R.id.toUserLocationSetting action with a single optional flag, isShowMainMenu,
   * which defaults to true.
   */
  public static class ToUserLocationSetting implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToUserLocationSetting() {
    }

    @NonNull
    public ToUserLocationSetting setIsShowMainMenu(boolean isShowMainMenu) {
      this.arguments.put("isShowMainMenu", isShowMainMenu);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The flag is read back from the raw map and unboxed; getBoolean on the destination side
      // then finds it whether it was set or not.
      if (this.arguments.containsKey("isShowMainMenu")) {
        boolean isShowMainMenu = (boolean) this.arguments.get("isShowMainMenu");
        __outBundle.putBoolean("isShowMainMenu", isShowMainMenu);
      } else {
        __outBundle.putBoolean("isShowMainMenu", true);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowMainMenu() {
      // Without setIsShowMainMenu, returns the default, true, that getArguments writes.
      return !arguments.containsKey("isShowMainMenu") || (boolean) arguments.get("isShowMainMenu");
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.toUserLocationSetting;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ToUserLocationSetting that = (ToUserLocationSetting) object;
        // A request given setIsShowMainMenu(true) is unequal to an untouched one, although both
        // send true, because key presence is compared first.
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example with the flag unset: 31 * 1 + 1 = 32, then 31 * 32 = 992 plus the action id.
      result = 31 * result + (getIsShowMainMenu() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToUserLocationSetting(actionId=" + getActionId() + "){"
          + "isShowMainMenu=" + getIsShowMainMenu()
          + "}";
    }
  }
}
