/*
 * Holds the stroke painters that draw one customized route line, rebuilding them from the line's
 * style list on each createPainter call. createPainter destroys the painters already held, empties
 * the list and refills it from StrokePainterFactory. dispose destroys and empties the list, while
 * onUnload only calls onUnload on each painter and keeps them listed. getPainterList hands out the
 * live list, so callers see later rebuilds and clears.
 */
package com.sysazo.components.map3.render.manager.customizedroute.tool;

import com.sysazo.components.map3.render.manager.customizedroute.NTCustomizedRouteLineInfo;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.List;

import app.map.stroke.StrokePainterFactory;

import map.render.gl.GraphicContext;

/**
 * カスタマイズルート用ラインペインター保持クラス。
 *
 */
public class NTCustomizedRoutePainterHolder {

    /**
     * Created once in the constructor; the same list object is only cleared and refilled, never
     * replaced, so a reference from getPainterList stays current.
     */
    private List<INTNvGLStrokePainter> mPainterList;

    /**
     * コンストラクタ
     */
    public NTCustomizedRoutePainterHolder() {
        mPainterList = new ArrayList<>();
    }

    /**
     * ペインターの破棄処理
     */
    private void destroyPainter(GraphicContext gc, List<INTNvGLStrokePainter> painters) {
        // A null or empty list is skipped, so destroying with no painters held does nothing.
        if (painters != null && !painters.isEmpty()) {
            for (INTNvGLStrokePainter painter : painters) {
                painter.destroy();
            }
        }
    }

    /**
     * ペインターのアンロード処理
     */
    private void unloadPainter(List<INTNvGLStrokePainter> painters) {
        if (painters != null && !painters.isEmpty()) {
            for (INTNvGLStrokePainter painter : painters) {
                painter.onUnload();
            }
        }
    }

    /**
     * ペインターを作成する。
     *
     * @param lineInfo カスタマイズルートラインの描画スタイル
     */
    public void createPainter(NTCustomizedRouteLineInfo lineInfo) {
        // Earlier painters are destroyed before they leave the list.
        destroyPainter(null, mPainterList);
        // Cleared after destruction so destroyed painters are no longer returned by
        // getPainterList.
        mPainterList.clear();
        // The new painters come from the style list of the given line info; lineInfo must not be
        // null, or the getter call throws before the list is refilled, leaving it empty.
        mPainterList.addAll(StrokePainterFactory.toPainters(lineInfo.getStrokeStyleList()));
    }

    /**
     * ペインターを破棄する。
     *
     * @param gc GraphicContext
     */
    public void dispose(GraphicContext gc) {
        destroyPainter(gc, mPainterList);
        // After dispose the list is empty until createPainter runs again.
        mPainterList.clear();
    }

    /**
     * ペインターリストを取得する。
     *
     * @return ペインターリスト
     */
    public List<INTNvGLStrokePainter> getPainterList() {
        return mPainterList;
    }

    /**
     * ペインターをアンロードする。
     */
    public void onUnload() {
        // Unlike dispose, the painters stay in the list after unloading.
        unloadPainter(mPainterList);
    }
}
