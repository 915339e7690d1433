/*
 * Keeps the stroke painters for each line description in a map, creating the list once per
 * distinct key through StrokePainterFactory. Keys are matched by NTQuadeTixLineInfo's equals and
 * hashCode. dispose destroys every painter with the GL context and empties the map. onUnload only
 * tells each painter to unload and keeps the entries.
 */
package com.sysazo.components.map3.render.manager.quadetix.tool;

import graphics.GLContext;

import android.content.Context;

import com.sysazo.components.map3.render.manager.quadetix.NTQuadeTixLineInfo;
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import stroke.StrokePainterFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ストロークペインター保持クラス.
 */
public class NTQuadeTixPainterHolder {

    /** コンテキスト. */
    private final Context mContext;
    /** ストロークペインターマップ. */
    private Map<NTQuadeTixLineInfo, List<INTNvGLStrokePainter>> mPainterMap;

    /**
     * コンストラクタ.
     *
     * @param context コンテキスト
     */
    public NTQuadeTixPainterHolder(Context context) {
        mContext = context;
        mPainterMap = new HashMap<>();
    }

    /**
     * ストロークペインターを破棄.
     *
     * @param gl         OpenGL
     * @param painterArr ストロークペインターのリスト
     */
    private void destroyPainter(GLContext gl, List<INTNvGLStrokePainter> painterArr) {
        // A null or empty list needs no work.
        if (painterArr == null || painterArr.isEmpty()) {
            return;
        }
        for (INTNvGLStrokePainter painter : painterArr) {
            painter.destroy(gl);
        }
    }

    /**
     * ストロークペインターをアンロード.
     *
     * @param painterArr ストロークペインターのリスト
     */
    private void unloadPainter(List<INTNvGLStrokePainter> painterArr) {
        if (painterArr == null || painterArr.isEmpty()) {
            return;
        }
        for (INTNvGLStrokePainter painter : painterArr) {
            painter.onUnload();
        }
    }

    /**
     * 線情報から線色のストロークペインターを追加.
     *
     * @param lineInfo 線情報
     */
    public void addLineInfo(NTQuadeTixLineInfo lineInfo) {
        // A key that is already present keeps its first painter list, and no new painters are
        // created.
        if (mPainterMap.containsKey(lineInfo)) {
            return;
        }
        // One painter list is built from the line's stroke color style list.
        List<INTNvGLStrokePainter> painter = StrokePainterFactory.createPainters(lineInfo.getStrokeColorStyleList());
        mPainterMap.put(lineInfo, painter);
    }

    /**
     * 破棄.
     *
     * @param gl OpenGL
     */
    public void dispose(GLContext gl) {
        for (List<INTNvGLStrokePainter> painter : mPainterMap.values()) {
            destroyPainter(gl, painter);
        }
        // Clearing after destruction means a later addLineInfo builds fresh painters for a key
        // that was seen before.
        mPainterMap.clear();
    }

    /**
     * ストロークペインターマップを取得.
     *
     * @return ストロークペインターマップ
     */
    public Map<NTQuadeTixLineInfo, List<INTNvGLStrokePainter>> getPainterMap() {
        // Returns the holder's own map, so changes made by callers change the holder's contents.
        return mPainterMap;
    }

    /**
     * アンロード.
     */
    public void onUnload() {
        // Unlike dispose, the entries stay in the map and no GL context is needed.
        for (List<INTNvGLStrokePainter> painter : mPainterMap.values()) {
            unloadPainter(painter);
        }
    }

}
