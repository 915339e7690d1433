package com.sysazo.fenvadex.menu;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;

/**
 * The menu's actions in the display's navigation graph: the category search, my routes, the
 * history and my spots.
 */
public final class FenvaDexMenuFragmentDirections {

    private FenvaDexMenuFragmentDirections() {
    }

    public static NavDirections toCategory() {
        return new ActionOnlyNavDirections(R.id.toCategory);
    }

    public static NavDirections toMyRoute() {
        return new ActionOnlyNavDirections(R.id.toMyRoute);
    }

    public static NavDirections toHistory() {
        return new ActionOnlyNavDirections(R.id.toHistory);
    }

    public static NavDirections toMyTop() {
        return new ActionOnlyNavDirections(R.id.toMyTop);
    }
}
