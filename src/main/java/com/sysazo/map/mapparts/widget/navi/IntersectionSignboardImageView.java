/*
 * Shows the intersection signboard bitmap for the current guide point, fetched from LibraService
 * by its signboard id. The view is hidden when no bitmap is returned or any step throws.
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

public class IntersectionSignboardImageView extends ImageView implements GuidanceListener {

    public IntersectionSignboardImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void updateFromGuidance(final GuidePointViewData guidePoint) {
        try {
            // Without guidance data, the id -1 is still passed to the service.
            int signboardId = guidePoint == null ? -1 : guidePoint.getGuidePoint().getIntersectionSignboardId();
            Bitmap bitmap = LibraService.getInstance().getSignboardImage(signboardId);
            if (bitmap == null) {
                this.setImageDrawable(null);
                this.setVisibility(View.GONE);
                return;
            }

            // Displays a copy with the same config and mutability, so the view holds its own
            // bitmap instead of the service's instance.
            this.setImageBitmap(bitmap.copy(bitmap.getConfig(), bitmap.isMutable()));
            this.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            this.setImageDrawable(null);
            this.setVisibility(View.GONE);
        }
    }
}
