/*
 * Carries a required, non-null Spot and an optional Spot array, stored under viaList, to a
 * navigation action and turns them into a Bundle for it. The constructor stores only spot, so
 * viaList stays absent and getViaList returns null unless the public map is written directly.
 * getArguments picks Parcelable or Serializable storage for spot from the Spot class, and it
 * always writes a viaList entry.
 */
package app.lanrazo.folder;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class SpotToRouteResultArgs implements NavDirections {

    /**
     * Public map holding the arguments by name; the getters, equals, hashCode and getArguments all
     * read from it.
     */
    public final HashMap values = new HashMap();

    public SpotToRouteResultArgs(Spot spot) {
        // Rejects null up front, so an instance built here always starts with a non-null spot
        // under the spot key.
        if (spot == null) {
            throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
        } else {
            values.put("spot", spot);
        }
    }

    public Spot getSpot() {
        return (Spot) values.get("spot");
    }

    public Spot[] getViaList() {
        // Returns null when nothing was put under viaList.
        return (Spot[]) values.get("viaList");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && getClass() == object.getClass()) {
            SpotToRouteResultArgs that = (SpotToRouteResultArgs) object;
            // Presence is compared before value, as in the other argument classes, so a missing
            // key differs from a key mapped to null.
            if (values.containsKey("spot") != that.values.containsKey("spot")) {
                return false;
            } else if (getSpot() != null ? !getSpot().equals(that.getSpot()) : that.getSpot() != null) {
                return false;
            } else if (values.containsKey("viaList") != that.values.containsKey("viaList")) {
                return false;
            } else {
                return getViaList() != null ? getViaList().equals(that.getViaList()) : that.getViaList() == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getSpot() != null ? getSpot().hashCode() : 0);
        // Arrays.hashCode returns 0 for a null array. With viaList absent and a spot hash of h,
        // this step gives 31 * (31 + h).
        result = 31 * result + Arrays.hashCode(getViaList());
        // A fixed constant is mixed in last. It is the same value that toString prints.
        result = 31 * result + 2131363790;
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.toRouteResult;
    }

    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (values.containsKey("spot")) {
            Spot spot = (Spot) values.get("spot");
            // The test looks at the Spot class, not the instance. A Parcelable class, or a null
            // value, goes through putParcelable. Otherwise Serializable is the fallback, and a
            // class that is neither throws UnsupportedOperationException.
            if (!Parcelable.class.isAssignableFrom(Spot.class) && spot != null) {
                if (Serializable.class.isAssignableFrom(Spot.class)) {
                    __outBundle.putSerializable("spot", (Serializable) Serializable.class.cast(spot));
                } else {
                    throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __outBundle.putParcelable("spot", (Parcelable) Parcelable.class.cast(spot));
            }
        }

        // An absent viaList is still written, as a null array, so the Bundle always has a viaList
        // key.
        if (values.containsKey("viaList")) {
            Spot[] viaList = (Spot[]) values.get("viaList");
            __outBundle.putParcelableArray("viaList", viaList);
        } else {
            __outBundle.putParcelableArray("viaList", null);
        }

        return __outBundle;
    }

    public String toString() {
        // The array prints through its default Object toString, not element by element.
        return "ToRouteResult(actionId=" + 2131363790 + "){spot=" + getSpot() + ", viaList=" + getViaList() + "}";
    }
}
