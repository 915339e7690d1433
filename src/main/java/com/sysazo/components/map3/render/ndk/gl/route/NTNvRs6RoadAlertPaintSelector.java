/*
 * Supplies one stroke painter per road-alert level to a native selector object, which is created
 * lazily. The first call to getNative creates the native object, then asks the subclass for a
 * painter for each level and registers each non-null one under that level's value. mPainterList
 * keeps the Java painters so that preRenderPainter, onLoad and destroy can reach them. destroy
 * destroys the painters, empties the list, destroys the native object and zeroes the handle, so a
 * later getNative builds everything again.
 */
package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.List;

import map.render.gl.GraphicContext;

public abstract class NTNvRs6RoadAlertPaintSelector {

    /**
     * 経路の道路警告情報に対するPainterを決定する定義です。
     */
    public enum NTRs6RoadAlertLevel {
        /**
         * 何もなし
         */
        NONE(0),
        /**
         * 注意
         */
        CAUTION(1),
        /**
         * 警告
         */
        WARNING(2),
        /**
         * 危険
         */
        DANGER(3);

        /**
         * レベル値
         */
        public final int value;

        /**
         * value is the integer key sent to native code with each painter: NONE 0, CAUTION 1,
         * WARNING 2, DANGER 3.
         */
        NTRs6RoadAlertLevel(int code) {
            value = code;
        }
    }

    /** インスタンス */
    private long mInstance = 0;

    /** 管理リスト */
    private List<INTNvGLStrokePainter> mPainterList = new ArrayList<INTNvGLStrokePainter>(
            NTRs6RoadAlertLevel.values().length);

    /**
     * Painterを作成し、セットします。
     *
     * @param type NTRs6RoadAlertLevel
     */
    private void createPainter(NTRs6RoadAlertLevel type) {
        // A subclass may return null to leave a level without a painter; in that case nothing is
        // registered natively or kept in the list.
        INTNvGLStrokePainter painter = onCreatePainter(type);
        if (painter == null) {
            return;
        }
        // mInstance is non-zero here because only getNative calls this method, and it does so
        // right after ndkCreate.
        ndkSetPainter(mInstance, type.value, painter.getNative());

        // 参照保持
        mPainterList.add(painter);
    }

    private native long ndkCreate();

    private native boolean ndkSetPainter(long nvRs6RoadAlertPaintSelector, int roadAlertLevel, long nvStrokePainter);

    private native boolean ndkDestroy(long nvRs6RoadAlertPaintSelector);

    /**
     * Painterを作成します。
     *
     * @param type Painterを決定する道路警告レベル
     * @return INTNvGLStrokePainter
     */
    public abstract INTNvGLStrokePainter onCreatePainter(NTRs6RoadAlertLevel type);

    /**
     * NTNvRs6RoadAlertPaintSelectorインスタンスを破棄します。
     *
     * @param context GraphicContext
     */
    public void destroy(GraphicContext context) {
        // Painterを削除
        for (INTNvGLStrokePainter painter : mPainterList) {
            // The painters are destroyed before the native selector that refers to them.
            painter.destroy();
        }
        mPainterList.clear();

        // インスタンスを削除
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    /**
     * ネイティブ側インスタンスの参照を取得します。
     *
     * @return ネイティブ側Rs6RoadAlertPaintSelectorインスタンスの参照
     */
    public long getNative() {
        // インスタンスの生成
        if (0 == mInstance) {
            // Creation happens only while the handle is zero, so repeated calls return the same
            // handle and build the painters once.
            mInstance = ndkCreate();

            // One call per enum level, so the list holds at most four painters.
            createPainter(NTRs6RoadAlertLevel.NONE);
            createPainter(NTRs6RoadAlertLevel.CAUTION);
            createPainter(NTRs6RoadAlertLevel.WARNING);
            createPainter(NTRs6RoadAlertLevel.DANGER);
        }
        return mInstance;
    }

    /**
     * Painterを事前に描画します。
     *
     * @param context GraphicContext
     */
    public void preRenderPainter(GraphicContext context) {
        for (INTNvGLStrokePainter painter : mPainterList) {
            // Only painters kept in the list are reached; levels for which the subclass returned
            // null are skipped.
            painter.preRender(context);
        }
    }

    /**
     * リソースを開放します。
     */
    public void onLoad() {
        for (INTNvGLStrokePainter painter : mPainterList) {
            // Calls onUnload on each kept painter.
            painter.onUnload();
        }
    }

}
