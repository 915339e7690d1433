/*
 * Wraps the button that asks for the large guidance image. bind looks up that button, so it must
 * run before setOnShowGuidanceImageClickListener, which passes the listener straight to it.
 */
package com.sysazo.map.mapparts.layout.navi.subparts;

import viewer.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class NaviSubpartsShowGuidanceImageLayout extends FrameLayout {

    public NaviSubpartsShowGuidanceImageLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    protected MapPartsViewer mapContext;

    private ImageButton button = null;

    public void bind(final MapPartsViewer mapContext) {
        this.mapContext = mapContext;

        button = findViewById(R.id.mapparts_navi_basic_guidepoint_show_guide_image_button);
    }

    public void setOnShowGuidanceImageClickListener(final View.OnClickListener listener) {
        button.setOnClickListener(listener);
    }

}
