/*
 * Holds the navigation arguments for a route-result screen: a required Spot under "spot" and an
 * optional Spot array under "viaList", both kept in one untyped HashMap. fromBundle checks and
 * copies the values out of a Bundle, and the getters cast them back from the map. equals, hashCode
 * and toString all work from those same two keys, so any new argument has to be added to each of
 * them.
 */
package app.fenvadex.route;

import android.os.Bundle;
import android.os.Parcelable;

import com.sysazo.local.bike.data.Spot;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public final class FenvaDexRouteResultFragmentArgs implements androidx.navigation.NavArgs {

    /**
     * Untyped map keyed by argument name; nothing checks value types on insert, so a wrong type
     * only fails with ClassCastException when a getter casts it.
     */
    public final HashMap arguments;

    public FenvaDexRouteResultFragmentArgs() {
        this.arguments = new HashMap();
    }

    public static FenvaDexRouteResultFragmentArgs fromBundle(Bundle bundle) {
        FenvaDexRouteResultFragmentArgs fenvaDexRouteResultFragmentArgs = new FenvaDexRouteResultFragmentArgs();
        // A missing "spot" key throws instead of falling back to a default, because the argument
        // has none.
        if (!bundle.containsKey("spot")) {
            throw new IllegalArgumentException("Required argument \"spot\" is missing and does not have an android:defaultValue");
        }
        // Checks the Spot class, not the instance, so it passes or fails the same way on every
        // call.
        if (!Parcelable.class.isAssignableFrom(Spot.class) && !Serializable.class.isAssignableFrom(Spot.class)) {
            throw new UnsupportedOperationException(Spot.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Spot spot = (Spot) bundle.get("spot");
        // A key that is present but holds null is rejected as well as an absent one.
        if (spot == null) {
            throw new IllegalArgumentException("Argument \"spot\" is marked as non-null but was passed a null value.");
        }
        fenvaDexRouteResultFragmentArgs.arguments.put("spot", spot);
        // An absent "viaList" is stored as null, so after fromBundle the map holds the key in both
        // branches.
        if (!bundle.containsKey("viaList")) {
            fenvaDexRouteResultFragmentArgs.arguments.put("viaList", null);
        } else {
            Parcelable[] parcelableArray = bundle.getParcelableArray("viaList");
            // A Parcelable[] cannot be cast to Spot[], so the elements are copied into a new
            // Spot[]; a null array stays null, and a non-Spot element makes System.arraycopy throw
            // ArrayStoreException.
            Spot[] spotArr = parcelableArray != null ? new Spot[parcelableArray.length] : null;
            if (parcelableArray != null) {
                System.arraycopy(parcelableArray, 0, spotArr, 0, parcelableArray.length);
            }
            fenvaDexRouteResultFragmentArgs.arguments.put("viaList", spotArr);
        }
        return fenvaDexRouteResultFragmentArgs;
    }

    public Spot getSpot() {
        return (Spot) this.arguments.get("spot");
    }

    public Spot[] getViaList() {
        return (Spot[]) this.arguments.get("viaList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || FenvaDexRouteResultFragmentArgs.class != obj.getClass()) {
            return false;
        }
        FenvaDexRouteResultFragmentArgs fenvaDexRouteResultFragmentArgs = (FenvaDexRouteResultFragmentArgs) obj;
        // Both key presence and value must match; a key stored as null differs from a key that was
        // never put.
        if (this.arguments.containsKey("spot") != fenvaDexRouteResultFragmentArgs.arguments.containsKey("spot")) {
            return false;
        }
        if (getSpot() == null ? fenvaDexRouteResultFragmentArgs.getSpot() != null : !getSpot().equals(fenvaDexRouteResultFragmentArgs.getSpot())) {
            return false;
        }
        if (this.arguments.containsKey("viaList") != fenvaDexRouteResultFragmentArgs.arguments.containsKey("viaList")) {
            return false;
        }
        return getViaList() == null ? fenvaDexRouteResultFragmentArgs.getViaList() == null : getViaList().equals(fenvaDexRouteResultFragmentArgs.getViaList());
    }

    public int hashCode() {
        // Arrays.hashCode(null) is 0, so for a spot with hash 1 and no viaList the result is (1 +
        // 31) * 31 = 992.
        return (((getSpot() != null ? getSpot().hashCode() : 0) + 31) * 31) + Arrays.hashCode(getViaList());
    }

    public String toString() {
        // The array is concatenated directly, so it prints its type and identity hash, not the
        // Spots it contains.
        return "FenvaDexRouteResultFragmentArgs{spot=" + getSpot() + ", viaList=" + getViaList() + "}";
    }
}
