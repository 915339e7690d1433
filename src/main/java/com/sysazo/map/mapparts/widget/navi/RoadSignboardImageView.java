/*
 * Shows the road signboard bitmap for the current guide point, fetched from LibraService by the
 * point's road signboard id. A null bitmap or any exception clears the image and hides the view.
 */
package com.sysazo.map.mapparts.widget.navi;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.sysazo.libra.core.LibraService;

import guidance.GuidePointViewData;

import guidance.GuidanceListener;

public class RoadSignboardImageView extends ImageView implements GuidanceListener {

    public RoadSignboardImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateFromGuidance(final GuidePointViewData guidePoint) {
        try {
            int signboardId = guidePoint == null ? -1 : guidePoint.getGuidePoint().getRoadSignboardId();
            final Bitmap bitmap = LibraService.getInstance().getSignboardImage(signboardId);
            if (bitmap == null) {
                setImageDrawable(null);
                // GONE frees the space in the layout while no signboard exists.
                setVisibility(View.GONE);
                return;
            }
            // A copy with the original config and mutability is displayed, not the bitmap returned
            // by the service.
            setImageBitmap(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()));
            setVisibility(View.VISIBLE);
        } catch (Exception e) {
            setImageDrawable(null);
            setVisibility(View.GONE);
        }
    }
}
