/*
 * Exposes a setter that puts a click listener on this layout's ImageButton field.
 */
package com.sysazo.map.mapparts.layout.navi.subparts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public class NaviSubpartsShowRoadInfoLayout extends RelativeLayout {

    public NaviSubpartsShowRoadInfoLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private ImageButton button = null;

    public void setOnShowRouteInfoClickListener(final View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

}
