/*
 * Groups the polygon figures of one postal-code shape with an optional text overlay and a refresh
 * flag. Figures are added one at a time or as a list, and callers read them back through the list
 * getter. dispose destroys every figure, empties the list and releases the overlay anchor's
 * textures.
 */
package com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.tool;

import android.content.Context;

import app.map.overlay3.TextOverlay;

import com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonFigure;

import java.util.LinkedList;
import java.util.List;

import map.render.gl.GraphicContext;

public class NTPostalCodeShapeItem {

    private final LinkedList<NTPostalCodeShapeAreaPolygonFigure> mPolygonList;
    private TextOverlay mTextLocationTag;
    /**
     * Only stored and returned here; it is written through setIsRefresh.
     */
    private boolean mIsRefresh;

    public NTPostalCodeShapeItem(Context context) {
        mPolygonList = new LinkedList<>();
        mTextLocationTag = null;
        mIsRefresh = false;
    }

    public void addPolygon(NTPostalCodeShapeAreaPolygonFigure figure) {
        mPolygonList.add(figure);
    }

    public void addPolygonList(List<NTPostalCodeShapeAreaPolygonFigure> figureList) {
        mPolygonList.addAll(figureList);
    }

    /**
     * Each figure is destroyed before the list is cleared. The overlay reference is kept, and only
     * its anchor textures are released.
     */
    public void dispose(GraphicContext gc) {
        for (NTPostalCodeShapeAreaPolygonFigure figure : mPolygonList) {
            figure.destroy();
        }
        mPolygonList.clear();
        if (mTextLocationTag != null) {
            mTextLocationTag.anchor.disposeTextures();
        }
    }

    /**
     * Returns the live list, so changes made by a caller change this item.
     */
    public LinkedList<NTPostalCodeShapeAreaPolygonFigure> getPolygonList() {
        return mPolygonList;
    }

    public TextOverlay getTextLocationTag() {
        return mTextLocationTag;
    }

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        mIsRefresh = isRefresh;
    }

    public void setTextLocationTag(TextOverlay textLocationTag) {
        mTextLocationTag = textLocationTag;
    }
}
