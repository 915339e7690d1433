/*
 * Traffic-layer selector: each traffic category gets a solid stroke colored through
 * TrafficColorMapper, with a width set by how congested the category is.
 */
package route.paint;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.gl.NTNvGLStrokeSolidPainter;
import com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6TrafficPaintSelector;

public final class TrafficGradualStrokeSelector extends NTNvRs6TrafficPaintSelector {
    public final float width;

    public TrafficGradualStrokeSelector(float width) {
        this.width = width;
    }

    @Override // com.sysazo.components.map3.render.ndk.gl.route.NTNvRs6TrafficPaintSelector
    public final INTNvGLStrokePainter onCreatePainter(NTNvRs6TrafficPaintSelector.NTRs6TrafficCategory category) {
        // The width is congestionWidth(congestionIndex) × the base width. Congested or crowded
        // categories get 6 × width, for example 18 for a width of 3, and every other category gets
        // 0.
        return new NTNvGLStrokeSolidPainter(TrafficColorMapper.color(TrafficColorMapper.categoryIndex(category)), TrafficCategoryMapper.congestionWidth(TrafficCategoryMapper.congestionIndex(category)) * this.width);
    }
}
