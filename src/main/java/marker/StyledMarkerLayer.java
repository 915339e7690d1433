/*
 * A marker variant that carries its own colours, a size and a geo location; width and height both
 * start at one density-independent pixel.
 */
package marker;

import android.content.Context;
import android.util.DisplayMetrics;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.render.layer.marker.FloorFilteredMarker;

public final class StyledMarkerLayer  extends FloorFilteredMarker {
    public final int emptyIndex = -1;
    public int color = 0xFF7777FF;
    public int instanceColor = -1;
    public float width;
    public float height;
    // Line widths and border colour of the style, set by the layer that owns the marker.
    public float baseWidth;
    public int borderColor;

    public final NTGeoLocation location = new NTGeoLocation();

    public StyledMarkerLayer(Context context) {
        super(context);

        // width is the display density times 1, e.g. 2.0 on a screen of density 2.0, and height
        // copies it, so the shape starts square.
        DisplayMetrics metrics  = context.getResources().getDisplayMetrics();
        color = 0xFF7777FF;
        instanceColor = -1;
        width = metrics.density * 1.0f;
        height = width;
    }
}
