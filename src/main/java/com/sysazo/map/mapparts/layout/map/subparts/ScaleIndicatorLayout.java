/*
 * Frame layout that holds a scale indicator child and passes scale information on to it. bind must
 * run before setScaleInfo, because the child is looked up only in bind and stays null until then.
 */
package com.sysazo.map.mapparts.layout.map.subparts;

import viewer.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.sysazo.map.mapparts.widget.map.ScaleIndicator;

import scale.ScaleInfo;

public class ScaleIndicatorLayout extends FrameLayout {

    public ScaleIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected MapPartsViewer mapPartsRootView;

    protected ScaleIndicator scaleIndicator;

    public void bind(final MapPartsViewer mapPartsRootView) {

        this.mapPartsRootView = mapPartsRootView;

        // The indicator is found among this layout's own children, so the layout must already be
        // inflated with that child when bind is called.
        scaleIndicator = findViewById(R.id.mapparts_main_scale_indicator);
    }

    public void setScaleInfo(final ScaleInfo scaleInfo) {
        scaleIndicator.setScaleInfo(scaleInfo);
    }
}
