package com.sysazo.local.bike.presentation.routesearch.result.detail;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class TabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    // Returns the prefix followed by the string form of the value.
    public static String concat(Object value, String prefix) {
        // A null value appends "null", so concat(null, "x") gives "xnull". A null prefix throws
        // NullPointerException.
        return new StringBuilder(prefix).append(value).toString();
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // ReserveParkingItem's configure block is empty: the tabs get no text or icon.
    }
}
