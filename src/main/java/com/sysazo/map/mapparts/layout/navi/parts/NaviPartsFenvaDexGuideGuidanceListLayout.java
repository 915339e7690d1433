/*
 * Uses FenvaDexGuidanceListAdapter for the guide list and keeps all selection and scroll behavior
 * of NaviPartsGuideGuidanceListLayout, which calls createAdapter whenever it builds an adapter.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import android.content.Context;
import android.util.AttributeSet;

import guidance.GuidanceInfo;

public final class NaviPartsFenvaDexGuideGuidanceListLayout extends NaviPartsGuideGuidanceListLayout {

    public NaviPartsFenvaDexGuideGuidanceListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GuidanceListAdapter createAdapter(GuidanceInfo guidanceRoute) {
        return new FenvaDexGuidanceListAdapter(getContext(), guidanceRoute);
    }
}
