/*
 * Navigation directions object that carries a required Spot and an optional Spot array to the
 * destination whose action id is R.id.toRouteResult. Values live in the arguments map under the
 * keys "spot" and "viaList". The getters read them back by cast, and getArguments turns the map
 * into a Bundle for the navigation framework. equals, hashCode and toString all work from the same
 * map contents plus the action id.
 */
package app.spot;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.R;
import com.sysazo.local.bike.data.Spot;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ToRouteArgs implements NavDirections {

    public final HashMap arguments;

    /**
     * The map is created before the null check, so a null spot throws IllegalArgumentException and
     * no instance is produced. The constructor puts only "spot", so "viaList" stays absent unless
     * something else adds it.
     */
    public ToRouteArgs(Spot spot) {
        this.arguments = new HashMap();
        if (spot == null) {
            throw new IllegalArgumentException(
                    "Argument \"spot\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("spot", spot);
        }
    }

    public Spot getSpot() {
        return (Spot) this.arguments.get("spot");
    }

    /**
     * Returns null when "viaList" is absent, since HashMap.get yields null for a missing key.
     */
    public Spot[] getViaList() {
        return (Spot[]) this.arguments.get("viaList");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && ToRouteArgs.class == object.getClass()) {
            ToRouteArgs other = (ToRouteArgs) object;
            // Key presence is compared before the values, so a map holding "spot" mapped to null
            // differs from one lacking the key.
            if (this.arguments.containsKey("spot") != other.arguments.containsKey("spot")) {
                return false;
            } else if (this.getSpot() != null ? !this.getSpot().equals(other.getSpot()) : other.getSpot() != null) {
                return false;
            } else if (this.arguments.containsKey("viaList") != other.arguments.containsKey("viaList")) {
                return false;
            } else {
                return this.getViaList() == null
                        ? other.getViaList() == null
                        : this.getViaList().equals(other.getViaList());
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getSpot() != null ? this.getSpot().hashCode() : 0);
        result = 31 * result + Arrays.hashCode(this.getViaList());
        result = 31 * result + this.getActionId();
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.toRouteResult;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("spot")) {
            Spot spot = (Spot) this.arguments.get("spot");
            // Chooses how to store the spot: as Parcelable if Spot implements it or the value is
            // null, otherwise as Serializable. If Spot implements neither, an
            // UnsupportedOperationException is thrown.
            if (!Parcelable.class.isAssignableFrom(Spot.class) && spot != null) {
                if (!Serializable.class.isAssignableFrom(Spot.class)) {
                    throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }

                bundle.putSerializable("spot", (Serializable) Serializable.class.cast(spot));
            } else {
                bundle.putParcelable("spot", (Parcelable) Parcelable.class.cast(spot));
            }
        }

        if (this.arguments.containsKey("viaList")) {
            bundle.putParcelableArray("viaList", (Spot[]) this.arguments.get("viaList"));
        } else {
            // An absent "viaList" still writes the key with a null array, so the receiving Bundle
            // always contains the key.
            bundle.putParcelableArray("viaList", null);
        }

        return bundle;
    }

    @Override
    public String toString() {
        return "ToRouteResult(actionId=" + this.getActionId() + "){spot=" + this.getSpot() + ", viaList=" + this.getViaList() + "}";
    }
}
