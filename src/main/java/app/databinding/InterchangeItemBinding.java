/*
 * Binding for a row that hands its twenty-one views to MultiViewItemBinding and tracks pending
 * work in a single dirty-flag word. It registers no observables, so onFieldChange never marks
 * anything dirty, and only invalidateAll sets flags. executeBindings just clears the word, which
 * makes hasPendingBindings report false again until the next invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class InterchangeItemBinding extends MultiViewItemBinding {

    /**
     * Bit mask of pending rebinds, where zero means nothing to do; it is written and read only
     * inside blocks synchronized on this binding.
     */
    public long mDirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        // The lock pairs this read with the locked writes in invalidateAll and executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 1L marks everything dirty; requestRebind then schedules executeBindings,
            // which resets the word to 0.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base binding that no observed value changed this binding's
        // state, since this class registers none.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Maps each layout view id to its index in the binding's view array, from status_empty at 2 up
     * to mask at 22; indexes 0 and 1 are not in this table.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.sysazo.local.bike.R.id.status_empty, 2);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.facility_toilet_for_handicap, 3);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.facility_restaurant, 4);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.facility_babybed, 5);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.facility_bath, 6);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.facility_highway_info_terminal, 7);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.facility_gasoline_stand1, 8);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.facility_gasoline_stand2, 9);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.facility_gasoline_stand3, 10);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.traffic_info_2, 11);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.traffic_info_1, 12);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.traffic_info_0, 13);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.inter_numbering, 14);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.inter_name, 15);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.fee, 16);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.arrow_direction, 17);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.direction_name, 18);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.sapa_facility, 19);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.remain_time, 20);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.distance_from_current, 21);
        sViewsWithIds.put(com.sysazo.local.bike.R.id.mask, 22);
    }

    /**
     * Takes the views in alphabetical order of their names and forwards them in the same order to
     * the superclass constructor.
     */
    public InterchangeItemBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root0, ImageView arrowDirection,
            TextView directionName, TextView distanceFromCurrent, View facilityBabybed, View facilityBath,
            View facilityGasolineStand1, View facilityGasolineStand2, View facilityGasolineStand3,
            View facilityHighwayInfoTerminal, View facilityRestaurant, View facilityToiletForHandicap, TextView fee,
            ConstraintLayout interName, TextView interNumbering, TextView mask, View remainTime,
            TextView sapaFacility, View statusEmpty, ImageView trafficInfo0, ImageView trafficInfo1,
            ImageView trafficInfo2) {
        super(dataBindingComponent, root0, arrowDirection, directionName, distanceFromCurrent, facilityBabybed,
                facilityBath, facilityGasolineStand1, facilityGasolineStand2, facilityGasolineStand3,
                facilityHighwayInfoTerminal, facilityRestaurant, facilityToiletForHandicap, fee, interName,
                interNumbering, mask, remainTime, sapaFacility, statusEmpty, trafficInfo0, trafficInfo1,
                trafficInfo2);
    }

}
