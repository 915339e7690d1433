/*
 * Default list of two route paint selectors, used by RouteLayer2 when no route painters are given.
 * The first draws a wide stroke in primaryColor, the second a narrow one in secondaryColor.
 */
package route;

import android.graphics.Color;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6RoutePaintSelector;

import java.util.ArrayList;

public final class DefaultRoutePainters extends ArrayList<NTNvRs6RoutePaintSelector> {
    public final int primaryColor = Color.argb(255, 10, 100, 0);
    public final int secondaryColor = Color.argb(255, 0, 255, 70);

    /**
     * Widths scale with display density; at density 2 they are 32 and 16 pixels.
     */
    public DefaultRoutePainters(final float density) {
        add(new NTNvRs6RoutePaintSelector() {
            @Override 
            public final INTNvGLStrokePainter onCreatePainter(NTRs6RouteCategory category) {
                int i = primaryColor;
                float f = density;
                return new NTNvGLStrokeSolidPainter(i, 16.0f * f);
            }
        });

        add(new NTNvRs6RoutePaintSelector() {
            @Override
            public final INTNvGLStrokePainter onCreatePainter(NTRs6RouteCategory category) {
                int i = secondaryColor;
                float f = density;
                return new NTNvGLStrokeSolidPainter(i, 8.0f * f);
            }
        });
    }
}
