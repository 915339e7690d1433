/*
 * Describes a navigation action to the route result destination, carrying a spot and an optional
 * array of via spots in the arguments map. getArguments writes both into a Bundle for navigation,
 * and viaList is always written, as null when absent. equals, hashCode and toString are built from
 * the two entries, and hashCode and toString also include the action id.
 */
package app.quaneren;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToRouteResultDirections implements NavDirections {
    public final HashMap arguments = new HashMap();

    /**
     * A null spot is stored as given; getArguments then writes it through putParcelable as a null
     * value.
     */
    public ToRouteResultDirections(Spot spot) {
        arguments.put("spot", spot);
    }

    @SuppressWarnings("unchecked")
    public final Spot getSpot() {
        return (Spot) arguments.get("spot");
    }

    @SuppressWarnings("unchecked")
    public final Spot[] getViaList() {
        // Null when the map has no viaList entry.
        return (Spot[]) arguments.get("viaList");
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ToRouteResultDirections that = (ToRouteResultDirections) object;
        if (arguments.containsKey("spot") != that.arguments.containsKey("spot")) {
            return false;
        }
        if (getSpot() != null ? !getSpot().equals(that.getSpot()) : that.getSpot() != null) {
            return false;
        }
        if (arguments.containsKey("viaList") != that.arguments.containsKey("viaList")) {
            return false;
        }
        if (getViaList() != null ? !getViaList().equals(that.getViaList()) : that.getViaList() != null) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
        // Arrays.hashCode returns 0 for a null array, so a missing viaList adds only the
        // multiplication by 31.
        result = 31 * result + Arrays.hashCode(getViaList());
        result = 31 * result + getActionId();
        return result;
    }

    @Override
    public final String toString() {
        return "ToRouteResult(actionId=" + getActionId() + "){"
                + "spot=" + getSpot()
                + ", viaList=" + getViaList()
                + "}";
    }

    @Override
    public final int getActionId() { return R.id.toRouteResult; }

    @SuppressWarnings("unchecked")
    @Override
    public final Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (arguments.containsKey("spot")) {
            Spot spot = (Spot) arguments.get("spot");
            if (Parcelable.class.isAssignableFrom(Spot.class) || spot == null) {
                __outBundle.putParcelable("spot", (Parcelable) Parcelable.class.cast(spot));
            } else if (Serializable.class.isAssignableFrom(Spot.class)) {
                __outBundle.putSerializable("spot", (Serializable) Serializable.class.cast(spot));
            } else {
                throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (arguments.containsKey("viaList")) {
            // Stored as a Parcelable array, so the value under viaList must be a Spot array or
            // this cast throws.
            __outBundle.putParcelableArray("viaList", (Spot[]) arguments.get("viaList"));
        } else {
            // The key is written even when absent, so the resulting Bundle always contains
            // viaList, possibly null.
            __outBundle.putParcelableArray("viaList", null);
        }
        return __outBundle;
    }
}
