package com.sysazo.fenvadex.map;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.sysazo.local.bike.R;

/**
 * The map page's action in the display's navigation graph: the display's menu.
 */
public final class FenvaDexMapFragmentDirections {

    private FenvaDexMapFragmentDirections() {
    }

    public static NavDirections toMenu() {
        return new ActionOnlyNavDirections(R.id.toMenu);
    }
}
