/*
 * Owns the regulation stroke painters, kept as an ordinary-road list and an express-road list,
 * plus the pixel offsets and per-zoom variations set by the creator. getPainterList chooses a list
 * by RoadType. unload forwards onUnload to every painter, while dispose destroys every painter and
 * then clears both lists.
 */
package com.sysazo.components.map3.render.manager.trafficinfo.tool;

import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter;

import java.util.List;

import map.traffic.RoadType;

import map.render.gl.GraphicContext;

public class NTTrafficRegulationPainterHolder {

    /**
     * Null when the no-argument constructor is used. dispose and unload check for that, but
     * getPainterList does not, so it then throws NullPointerException.
     */
    private NTTrafficRegulationPainterGroup mPainterGroup;
    /**
     * The offset fields stay 0 until setOffset is called.
     */
    private float mOrdinaryOffset;
    private float mOrdinaryVariation;
    private float mExpressOffset;
    private float mExpressVariation;

    public NTTrafficRegulationPainterHolder() {
    }

    public NTTrafficRegulationPainterHolder(NTTrafficRegulationPainterGroup painterGroup) {
        mPainterGroup = painterGroup;
    }

    public static NTTrafficRegulationPainterHolder createPainterHolder(NTTrafficRegulationPainterGroup painterGroup) {
        return new NTTrafficRegulationPainterHolder(painterGroup);
    }

    public void dispose(GraphicContext gl) {
        if (mPainterGroup != null) {
            mPainterGroup.destroy(gl);
        }
    }

    public float getExpressOffset() {
        return mExpressOffset;
    }

    public float getExpressVariation() {
        return mExpressVariation;
    }

    public float getOrdinaryOffset() {
        return mOrdinaryOffset;
    }

    public float getOrdinaryVariation() {
        return mOrdinaryVariation;
    }

    public List<INTNvGLStrokePainter> getPainterList(RoadType roadType) {
        return mPainterGroup.getPainter(roadType);
    }

    /**
     * The values arrive from the creator already multiplied by display density.
     */
    public void setOffset(float ordinaryOffset, float ordinaryVariation, float expressOffset, float expressVariation) {
        mOrdinaryOffset = ordinaryOffset;
        mOrdinaryVariation = ordinaryVariation;
        mExpressOffset = expressOffset;
        mExpressVariation = expressVariation;
    }

    public void unload() {
        if (mPainterGroup != null) {
            mPainterGroup.unload();
        }
    }

    public static class NTTrafficRegulationPainterGroup {

        private List<INTNvGLStrokePainter> mOrdinaryPainter;
        private List<INTNvGLStrokePainter> mExpressPainter;

        public NTTrafficRegulationPainterGroup(List<INTNvGLStrokePainter> ordinaryPainter, List<INTNvGLStrokePainter> expressPainter) {
            mOrdinaryPainter = ordinaryPainter;
            mExpressPainter = expressPainter;
        }

        /**
         * Null or empty lists are skipped. Because the list is cleared after its painters are
         * destroyed, a repeated destroy walks an empty list and touches no painter.
         */
        private void destroyPainterList(GraphicContext gl, List<INTNvGLStrokePainter> painterList) {
            if (painterList == null || painterList.isEmpty()) {
                return;
            }
            for (INTNvGLStrokePainter painter : painterList) {
                painter.destroy();
            }
            painterList.clear();
        }

        /**
         * Unlike destroyPainterList, this leaves the list in place, so the same painters stay
         * reachable through getPainter.
         */
        private void unloadPainter(List<INTNvGLStrokePainter> painterList) {
            if (painterList == null || painterList.isEmpty()) {
                return;
            }
            for (INTNvGLStrokePainter painter : painterList) {
                painter.onUnload();
            }
        }

        public void destroy(GraphicContext gl) {
            destroyPainterList(gl, mOrdinaryPainter);
            destroyPainterList(gl, mExpressPainter);
        }

        /**
         * Any value other than ORDINARY, null included, selects the express list.
         */
        public List<INTNvGLStrokePainter> getPainter(RoadType roadType) {
            return roadType == RoadType.ORDINARY
                    ? mOrdinaryPainter : mExpressPainter;
        }

        public void unload() {
            unloadPainter(mOrdinaryPainter);
            unloadPainter(mExpressPainter);
        }
    }
}
