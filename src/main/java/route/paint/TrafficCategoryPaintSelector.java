/*
 * Traffic paint selector that maps each traffic category to a stroke painter through two separate
 * lookups. The category's color level picks one of three fixed colors. Its congestion index picks
 * a base width, which is then multiplied by the stored scale.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeColorPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6TrafficPaintSelector;

/**
 * 交通状況を描画で利用するパレットセレクタ.
 */
public final class TrafficCategoryPaintSelector extends NTNvRs6TrafficPaintSelector {
    /** スケール. */
    public final float scale;

    public TrafficCategoryPaintSelector(float scale) {
        this.scale = scale;
    }

    @Override
    public final INTNvGLStrokePainter onCreatePainter(NTRs6TrafficCategory category) {
        final int trafficColor;
        // A color level outside 1 to 3 reaches throw null and throws NullPointerException before
        // any width is chosen.
        switch (TrafficCategoryMapper.colorLevel(category)) {
            case 1:
                trafficColor = 0xfffe5050;
                break;
            case 2:
                trafficColor = 0xfffec74f;
                break;
            case 3:
                trafficColor = 0x00000000;
                break;
            default:
                throw null;
        }
        final float trafficWidth;
        // Index 1 gives base width 3 and index 2 gives 0, so with scale 2 the stroke width is 6 or
        // 0. Any other index throws NullPointerException through throw null.
        switch (TrafficCategoryMapper.congestionIndex(category)) {
            case 1:
                trafficWidth = 3.0f;
                break;
            case 2:
                trafficWidth = 0.0f;
                break;
            default:
                throw null;
        }
        return new NTNvGLStrokeColorPainter(trafficColor, trafficWidth * scale, false, false);
    }
}
