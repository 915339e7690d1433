/*
 * Builds a dash painter from the map_route_dash_arrow drawable and ignores the category, so every
 * category gets the same arrows; RouteType.INTERSECTION_MAP adds it as its last selector.
 */
package route.paint;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.drawable2.DrawableRes;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeDashPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

public final class DashArrowStrokeSelector extends NTNvRs6RoutePaintSelector {
    public final Context context;

    public DashArrowStrokeSelector(Context context) {
        this.context = context;
    }

    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector
    public final INTNvGLStrokePainter onCreatePainter(NTNvRs6RoutePaintSelector.NTRs6RouteCategory category) {
        // The resource is decoded again on every call. If decoding fails, decodeResource returns
        // null and getWidth throws NullPointerException.
        Bitmap bitmap = BitmapFactory.decodeResource(this.context.getResources(), DrawableRes.map_route_dash_arrow);
        // One dash repeat spans the bitmap's width, for example 32 for a 32-pixel-wide image.
        NTNvGLStrokeDashPainter painter = new NTNvGLStrokeDashPainter(bitmap, bitmap.getWidth());
        bitmap.recycle();
        return painter;
    }
}
