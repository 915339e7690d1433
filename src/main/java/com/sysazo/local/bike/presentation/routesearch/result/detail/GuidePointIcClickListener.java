/*
 * Forwards a view click to RouteDetailContentsAdapter.GuidePointIc.onDetailButtonClicked, passing
 * the guide point item captured at construction together with the clicked view.
 */
package com.sysazo.local.bike.presentation.routesearch.result.detail;

import android.view.View;

public final class GuidePointIcClickListener implements View.OnClickListener {
    public final RouteDetailContentsAdapter.GuidePointIc guidePointIc;

    public GuidePointIcClickListener(RouteDetailContentsAdapter.GuidePointIc guidePointIc) {
        this.guidePointIc = guidePointIc;
    }

    @Override
    public final void onClick(View view) {
        RouteDetailContentsAdapter.GuidePointIc.onDetailButtonClicked(guidePointIc, view);
    }
}
