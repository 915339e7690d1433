/*
 * Traffic paint selector with the same steps as TrafficCategoryPaintSelector. The difference is
 * that the color and base width come from TrafficCategoryMapper.colorFor and widthFor instead of
 * switches in this class, and the width is multiplied by the stored scale.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeColorPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6TrafficPaintSelector;

/**
 * 交通状況を描画で利用するパレットセレクタ.
 */
public final class TrafficScaledPaintSelector extends NTNvRs6TrafficPaintSelector {
    /** スケール. */
    public final float scale;

    public TrafficScaledPaintSelector(float scale) {
        this.scale = scale;
    }

    @Override
    public final INTNvGLStrokePainter onCreatePainter(NTRs6TrafficCategory category) {
        final int trafficColor = TrafficCategoryMapper.colorFor(TrafficCategoryMapper.colorLevel(category));
        final float trafficWidth = TrafficCategoryMapper.widthFor(TrafficCategoryMapper.congestionIndex(category));
        // Example: a base width of 3 with scale 1.5 gives a stroke width of 4.5. The two false
        // arguments are the same as in TrafficCategoryPaintSelector's call.
        return new NTNvGLStrokeColorPainter(trafficColor, trafficWidth * scale, false, false);
    }
}
