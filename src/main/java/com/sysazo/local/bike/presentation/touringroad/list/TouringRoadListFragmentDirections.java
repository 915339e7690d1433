/*
 * Builds the single navigation request from the touring road list to the touring road detail
 * screen. toTouringRoadDetail wraps a required TouringRoadItem in a ToTouringRoadDetail. Its
 * getActionId names the navigation action, and its getArguments packs the item into a Bundle under
 * "touringRoadItem". equals and hashCode compare the stored item and the action id.
 */
package com.sysazo.local.bike.presentation.touringroad.list;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.touringroad.TouringRoadItem;

import java.io.Serializable;
import java.util.HashMap;

public class TouringRoadListFragmentDirections {
  private TouringRoadListFragmentDirections() {
  }

  @NonNull
  public static ToTouringRoadDetail toTouringRoadDetail(@NonNull TouringRoadItem touringRoadItem) {
    return new ToTouringRoadDetail(touringRoadItem);
  }

  /**
   * setTouringRoadItem replaces the item on this same instance and returns it, so every holder of
   * the object sees the change.
   */
  public static class ToTouringRoadDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ToTouringRoadDetail(@NonNull TouringRoadItem touringRoadItem) {
      // Null is rejected here and in the setter, so the map always holds a non-null item under its
      // key.
      if (touringRoadItem == null) {
        throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("touringRoadItem", touringRoadItem);
    }

    @NonNull
    public ToTouringRoadDetail setTouringRoadItem(@NonNull TouringRoadItem touringRoadItem) {
      if (touringRoadItem == null) {
        throw new IllegalArgumentException("Argument \"touringRoadItem\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("touringRoadItem", touringRoadItem);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("touringRoadItem")) {
        TouringRoadItem touringRoadItem = (TouringRoadItem) arguments.get("touringRoadItem");
        // Parcelable or Serializable is chosen from the declared class. A null item would take the
        // Parcelable branch, though the constructor and setter never let one in.
        if (Parcelable.class.isAssignableFrom(TouringRoadItem.class) || touringRoadItem == null) {
          __result.putParcelable("touringRoadItem", Parcelable.class.cast(touringRoadItem));
        } else if (Serializable.class.isAssignableFrom(TouringRoadItem.class)) {
          __result.putSerializable("touringRoadItem", Serializable.class.cast(touringRoadItem));
        } else {
          // Thrown on every call if TouringRoadItem implements neither interface.
          throw new UnsupportedOperationException(TouringRoadItem.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.toTouringRoadDetail;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TouringRoadItem getTouringRoadItem() {
      return (TouringRoadItem) arguments.get("touringRoadItem");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ToTouringRoadDetail that = (ToTouringRoadDetail) object;
      if (arguments.containsKey("touringRoadItem") != that.arguments.containsKey("touringRoadItem")) {
        return false;
      }
      // Delegates to TouringRoadItem.equals, so two requests match only as far as that class's
      // equality goes.
      if (getTouringRoadItem() != null ? !getTouringRoadItem().equals(that.getTouringRoadItem()) : that.getTouringRoadItem() != null) {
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
      // Combines the item hash and the action id, each step multiplying by 31. Equal requests get
      // equal hashes because both inputs match.
      result = 31 * result + (getTouringRoadItem() != null ? getTouringRoadItem().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ToTouringRoadDetail(actionId=" + getActionId() + "){"
          + "touringRoadItem=" + getTouringRoadItem()
          + "}";
    }
  }
}
