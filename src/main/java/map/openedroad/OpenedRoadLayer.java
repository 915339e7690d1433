/*
 * Draws opened-road polylines on the map. onDraw brackets drawRoads with the painter helper's
 * preDraw and postDraw under the layer lock. For each group in mRoads, drawRoads finds a line
 * style keyed by integer zoom level plus the road attribute, building and caching it from mPalette
 * on a miss. It then pulls one stroke painter per style and renders the group's multiSegment with
 * the tile camera. Nothing is drawn while mPalette is null, touches are never consumed, and unload
 * and destroy are passed to the painter helper.
 */
package map.openedroad;

import android.content.Context;

import com.sysazo.components.map3.render.manager.openedroad.NTOpenedRoadLineInfo;
import com.sysazo.components.map3.render.manager.openedroad.tool.NTOpenedRoadPainterHelper;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvPalettePolylinePaint;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.bike.map.TouchEvent;
import app.map.landmark.LandmarkListFactory;
import app.map.stroke.SolidStrokeStyle;
import app.map.stroke.StrokeStyle;
import app.map.view.GlTileCamera;
import app.map.view.MapContext2;
import app.render.base.InputHandler;

import map.render.gl.GraphicContext;

/**
 * 開通道路の線を描画するレイヤー.
 */
public final class OpenedRoadLayer extends InputHandler {

    // ズームレベルと属性ごとの線情報キャッシュ
    public final HashMap mRoadInfoCache;

    /**
     * Groups to draw, a synchronized list that drawRoads iterates while holding the layer lock.
     */
    public final List<OpenedRoadSegmentGroup> mRoads;
    /**
     * Rebuilt on each pass that has a palette: a group is added once per stroke style it reaches,
     * so it can appear several times, and it is added even when its segments are empty.
     */
    public final List<OpenedRoadSegmentGroup> mDrawRoads;
    /**
     * While null, drawRoads returns at once and mDrawRoads keeps its previous contents.
     */
    public INTNvPalette mPalette;
    public final NTOpenedRoadPainterHelper mPainterHelper;

    public OpenedRoadLayer(Context context, MapContext2 mapContext) {
        super(mapContext);
        mRoads = LandmarkListFactory.newSynchronizedList();
        mDrawRoads = LandmarkListFactory.newSynchronizedList();
        mPainterHelper = new NTOpenedRoadPainterHelper(context);
        mRoadInfoCache = new HashMap();
    }

    @Override
    public final void onAttach(GraphicContext graphicContext) {  }

    @Override
    public final synchronized void onDraw(GraphicContext graphicContext, MapContext2 mapContext) {
        // Painters pulled during drawRoads are used between these two calls.
        mPainterHelper.preDraw();// 描画準備
        drawRoads(graphicContext, mapContext);// 道路線を描画する
        mPainterHelper.postDraw(graphicContext);// 描画処理終了.
    }

    @Override
    public final synchronized boolean dispatchEvent(TouchEvent touchEvent) {
        return false;
    }

    /**
     * 道路線を描画する
     * @param graphicContext GraphicContext
     * @param mapContext MapContext2
     */
    public final void drawRoads(GraphicContext graphicContext, MapContext2 mapContext) {
        NTOpenedRoadLineInfo lineInfo = null;
        String key;
        INTNvGLStrokePainter nvGLStrokePainter;
        if (mPalette != null)
        {
            mDrawRoads.clear();
            if (!mRoads.isEmpty())
            {
                for (OpenedRoadSegmentGroup group : mRoads)
                {
                    String attr = group.roadData.getAttr();
                    StringBuilder builder = new StringBuilder();
                    // The zoom is truncated before the attribute is appended, e.g. zoom 15.7 and
                    // attribute "3" give the key "153".
                    key = builder.append((int) mapContext.camera.getTileZoomLevel()).append(attr).toString();
                    lineInfo = (NTOpenedRoadLineInfo)mRoadInfoCache.get(key);
                    if (lineInfo == null)
                    {
                        INTNvPalette palette = mPalette;
                        // With no palette layer, nothing is cached, so the lookup is retried on
                        // the next draw and the group is skipped this time.
                        if (palette.getLayer() <= 0) {
                            lineInfo = null;
                        } else {
                            // 属性をパレットキーとして線の色と幅を取得する
                            lineInfo = new NTOpenedRoadLineInfo();
                            // The attribute must parse as a long, or Long.parseLong throws
                            // NumberFormatException.
                            NTNvPalettePolylinePaint polylinePaint = palette.getPolylinePaint(Long.parseLong(attr));
                            if (polylinePaint.hasInPaint()) {
                                // The colour always comes from the inner paint, while the width is
                                // the outer width when there is an outer paint. If there is no
                                // inner paint, an empty style list is cached and the group draws
                                // nothing.
                                float width = polylinePaint.hasOutPaint() ? polylinePaint.getOutWidth()
                                        : polylinePaint.getInWidth();
                                lineInfo.addStrokeColorStyle(new SolidStrokeStyle(polylinePaint.getInColor(), width));
                            }
                        }
                        if (lineInfo == null) continue;
                        mRoadInfoCache.put(key, lineInfo);
                    }
                    // Visibility is read from the cached line info; it is not set in this layer.
                    if (!lineInfo.isVisible()) continue;

                    Iterator<StrokeStyle> iterator = lineInfo.getStrokeColorStyles().iterator();
                    while (iterator.hasNext())
                    {
                        StrokeStyle strokeColorStyle = iterator.next();
                        // The same group is rendered once for each stroke style, each time with
                        // that style's painter.
                        nvGLStrokePainter = mPainterHelper.pullPainter(strokeColorStyle);
                        mDrawRoads.add(group);
                        GlTileCamera camera = mapContext.tileCamera;
                        // Locks the group, which is the same lock releaseSegments takes, so its
                        // segments cannot be destroyed during this render.
                        synchronized (group)
                        {
                            // This continue moves on to the next stroke style, not the next group.
                            if (group.segments.isEmpty()) continue;
                                 group.multiSegment.render(graphicContext, camera, nvGLStrokePainter);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onUnload() {
        mPainterHelper.onUnload();
    }

    @Override
    public final void onDestroy() {
        mPainterHelper.dispose(null);
    }
}
