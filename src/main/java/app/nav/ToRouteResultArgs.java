/*
 * Carries the arguments for the toRouteResult navigation action: a required Spot and an optional
 * via list, held in a raw map keyed by argument name. getArguments copies that map into a Bundle,
 * storing the spot as Parcelable or Serializable and writing a viaList entry in every case, null
 * when no list was set. equals compares the entries, and hashCode also mixes in the fixed action
 * id.
 */
package app.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToRouteResultArgs implements NavDirections {
  /**
   * Keyed by argument name; the constructor fills only "spot", and the getters and getArguments
   * read "spot" and "viaList" from it.
   */
  public final HashMap arguments = new HashMap();

  public ToRouteResultArgs(@NonNull Spot spot) {
    // @NonNull is not enforced at runtime, so a null spot is rejected here explicitly.
    if (spot == null) {
        throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
    }
    this.arguments.put("spot", spot);
  }

  @NonNull
  public Spot getSpot() {
    return (Spot) this.arguments.get("spot");
  }

  @Nullable
  public Spot[] getViaList() {
    // Returns null when no "viaList" key was put, since HashMap.get yields null for absent keys.
    return (Spot[]) this.arguments.get("viaList");
  }

  @Override
  public int getActionId() {
    return R.id.toRouteResult;
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("spot")) {
      Spot spot = (Spot) arguments.get("spot");
      // The check is made on the class, not the instance, and a null spot also takes this branch,
      // storing a null Parcelable under "spot".
      if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
        __result.putParcelable("spot", Parcelable.class.cast(spot));
      } else if (Serializable.class.isAssignableFrom(Spot.class)) {
        __result.putSerializable("spot", Serializable.class.cast(spot));
      } else {
        throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("viaList")) {
      Spot[] viaList = (Spot[]) arguments.get("viaList");
      __result.putParcelableArray("viaList", (Parcelable[]) viaList);
    } else {
      // An absent list is still written as a null entry, so a reader of the Bundle always finds
      // the "viaList" key.
      __result.putParcelableArray("viaList", null);
    }
    return __result;
  }

  @Override
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object != null && getClass() == object.getClass()) {
        ToRouteResultArgs that = (ToRouteResultArgs) object;
        if (this.arguments.containsKey("spot") != that.arguments.containsKey("spot")) {
          return false;
        }
        if (getSpot() != null ? !getSpot().equals(that.getSpot()) : that.getSpot() != null) {
          return false;
        }
        if (this.arguments.containsKey("viaList") != that.arguments.containsKey("viaList")) {
          return false;
        }
        // Arrays inherit Object.equals, so via lists match here only when both hold the same array
        // instance.
        if (getViaList() != null ? !getViaList().equals(that.getViaList()) : that.getViaList() != null) {
          return false;
        }
        return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
    // Arrays.hashCode returns 0 for null; with no spot and no list the result is 31, then 961,
    // then 29791 plus the action id.
    result = 31 * result + Arrays.hashCode(getViaList());
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ToRouteResult(actionId=" + getActionId() + "){"
        + "spot=" + getSpot()
        + ", viaList=" + getViaList()
        + "}";
  }
}
