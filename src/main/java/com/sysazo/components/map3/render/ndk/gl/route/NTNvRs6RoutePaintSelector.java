/*
 * Supplies stroke painters by route category to a native selector object that the first getNative
 * call creates. Each category asks the subclass for a painter. When FERRY gets none, the TOLL
 * painter is registered in its place; INDOOR, BYPASS and CAR_ONLY fall back to the FREE painter.
 * Fallback painters are registered natively but not added to mPainterList again, so destroy,
 * preRenderPainter and onLoad reach each painter once. destroy destroys the painters, clears the
 * list, destroys the native object and zeroes the handle.
 */
package com.sysazo.components.map3.render.ndk.gl.route;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.ArrayList;
import java.util.List;

import map.render.gl.GraphicContext;

public abstract class NTNvRs6RoutePaintSelector {

    /**
     * 経路の区間種別に対するPainterを決定する定義です。
     */
    public enum NTRs6RouteCategory {
        /**
         * 不明
         */
        UNKNOWN(0),
        /**
         * 有料道路
         */
        TOLL(1),
        /**
         * 無料道路
         */
        FREE(2),
        /**
         * 制限
         */
        RESTRICTED(3),
        /**
         * フェリー区間
         */
        FERRY(4),
        /**
         * 屋内
         */
        INDOOR(5),
        /**
         * バイパス
         */
        BYPASS(6),
        /**
         * 車専用
         */
        CAR_ONLY(7),
        /**
         * 軽車道
         */
        UNWARRANTED(8);

        /**
         * カテゴリコード
         */
        public final int category;

        /**
         * The category code is the key sent to native code with each painter, from UNKNOWN 0 to
         * UNWARRANTED 8.
         */
        NTRs6RouteCategory(int catagory) {
            this.category = catagory;
        }
    }

    /**
     * インスタンス
     */
    private long mInstance = 0;

    /**
     * 管理リスト
     */
    private List<INTNvGLStrokePainter> mPainterList = new ArrayList<INTNvGLStrokePainter>(
            NTRs6RouteCategory.values().length);

    private native long ndkCreate();

    private native boolean ndkSetPainter(long nvRs6RoutePaintSelector, int category,
                                         long nvGLStrokePainter);

    private native boolean ndkDestroy(long nvRs6RoutePaintSelector);

    /**
     * Painterを作成します。
     *
     * @param category Painterを決定するCategoryCode
     * @return INTNvGLStrokePainter
     */
    public abstract INTNvGLStrokePainter onCreatePainter(NTRs6RouteCategory category);

    /**
     * Painterを作成し、セットします。
     *
     * @param category CatgoryCode
     * @return INTNvGLStrokePainter
     */
    private INTNvGLStrokePainter createPainter(NTRs6RouteCategory category) {
        // On null the category stays unregistered and null is returned, so the caller can use the
        // result as another category's fallback.
        INTNvGLStrokePainter painter = onCreatePainter(category);
        if (painter == null) {
            return null;
        }
        ndkSetPainter(mInstance, category.category, painter.getNative());

        // 参照保持
        mPainterList.add(painter);

        return painter;
    }

    /**
     * Painterを作成し、セットします。
     *
     * @param category       CatgoryCode
     * @param defaultPainter 作成できなかった場合にセットするPainter
     */
    private void createPainter(NTRs6RouteCategory category, INTNvGLStrokePainter defaultPainter) {
        INTNvGLStrokePainter painter = createPainter(category);
        // If both the category's own painter and the fallback are null, the category has no
        // painter. For example, with no FERRY painter and a TOLL painter, FERRY draws with TOLL's
        // painter and the list still holds TOLL only once.
        if (painter != null) {
            // 設定OK
        } else if (defaultPainter != null) {

            // Painterをセット
            ndkSetPainter(mInstance, category.category, defaultPainter.getNative());

            // 管理リストにはセットしない
        }
    }

    /**
     * NTNvRs6RoutePaintSelectorインスタンスを破棄します。
     *
     * @param context GraphicContext
     */
    public void destroy(GraphicContext context) {
        // Painterを削除
        for (INTNvGLStrokePainter painter : mPainterList) {
            // Only painters in the list are destroyed, so a shared fallback painter is destroyed
            // once, through its own category.
            painter.destroy();
        }
        mPainterList.clear();

        // インスタンスを破棄
        ndkDestroy(mInstance);
        mInstance = 0;
    }

    /**
     * ネイティブ側インスタンスの参照を取得します。
     *
     * @return ネイティブ側Rs6RoutePaintSelectorインスタンスの参照
     */
    public long getNative() {
        // Lazy creation: this runs only while the handle is zero, and again after destroy.
        if (0 == mInstance) {
            mInstance = ndkCreate();

            createPainter(NTRs6RouteCategory.UNKNOWN);

            // TOLL and FREE must be created before the categories that fall back to them; moving
            // these lines below them would leave those fallbacks null.
            INTNvGLStrokePainter toll = createPainter(NTRs6RouteCategory.TOLL);
            INTNvGLStrokePainter free = createPainter(NTRs6RouteCategory.FREE);
            createPainter(NTRs6RouteCategory.RESTRICTED);

            createPainter(NTRs6RouteCategory.FERRY, toll);
            createPainter(NTRs6RouteCategory.INDOOR, free);
            createPainter(NTRs6RouteCategory.BYPASS, free);
            createPainter(NTRs6RouteCategory.CAR_ONLY, free);
            // UNWARRANTED has no fallback.
            createPainter(NTRs6RouteCategory.UNWARRANTED);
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
            painter.preRender(context);
        }
    }

    /**
     * リソースを開放します。
     */
    public void onLoad() {
        for (INTNvGLStrokePainter painter : mPainterList) {
            // Calls onUnload on each kept painter, but not on fallback references.
            painter.onUnload();
        }
    }

}
