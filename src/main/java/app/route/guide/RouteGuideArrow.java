/*
 * Builds a native route-guide arrow for a route handle from a style, replacing negative widths
 * with density-scaled defaults. It also keeps a visibility flag and a zoom range, which the
 * layer's draw pass checks before rendering the arrow.
 */
package app.route.guide;

import android.content.Context;

import com.sysazo.components.map3.render.ndk.gl.NTNvGLRouteGuideArrow;
import com.sysazo.components.map3.type.NTZoomRange;

public final class RouteGuideArrow {

    static {
        // Default style instance; the result is not kept.
        new GuideArrowStyle();
    }

    /**
     * Covers zoom levels 0 to 24, and every new arrow starts out sharing this one instance.
     */
    public static final NTZoomRange DEFAULT_ZOOM_RANGE = new NTZoomRange(0.0f, 24.0f);

    public final NTNvGLRouteGuideArrow arrow;

    public LayerHolder options;
    public boolean visible = true;
    public NTZoomRange zoomRange = DEFAULT_ZOOM_RANGE;

    public RouteGuideArrow(Context context, long nativeRoute, GuideArrowStyle guideArrowStyle) {
        float density = context.getResources().getDisplayMetrics().density;
        // Negative widths fall back to density-based defaults.
        float outWidth = guideArrowStyle.getOutWidth();
        if (outWidth < 0.0f) {
            // At density 2.0 the outline defaults to 12.0.
            outWidth = 6.0f * density;
        }
        float inWidth = guideArrowStyle.getInWidth();
        if (inWidth < 0.0f) {
            // At density 2.0 the inline defaults to 8.0, narrower than the outline default.
            inWidth = density * 4.0f;
        }
        arrow = new NTNvGLRouteGuideArrow();
        arrow.setRoute(nativeRoute);
        arrow.setBodyLength(guideArrowStyle.getBodyLength());
        arrow.setIsPixelLength(guideArrowStyle.isPixelLength());
        arrow.setIsSharpArrow(guideArrowStyle.isSharpArrow());
        arrow.setOutlineStyle(guideArrowStyle.getOutColor(), outWidth);
        arrow.setInlineStyle(guideArrowStyle.getInColor(), inWidth);
        arrow.setIsCircleCap(guideArrowStyle.isRoundCap());
    }

}
