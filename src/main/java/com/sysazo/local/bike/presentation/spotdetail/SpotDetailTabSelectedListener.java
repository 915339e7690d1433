/*
 * Tab configuration strategy for a TabLayoutMediator that passes each tab and its position to
 * SpotDetailFragment.configureTourismTab.
 */
package com.sysazo.local.bike.presentation.spotdetail;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class SpotDetailTabSelectedListener implements TabLayoutMediator.TabConfigurationStrategy {
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        SpotDetailFragment.configureTourismTab(tab, position);
    }
}
