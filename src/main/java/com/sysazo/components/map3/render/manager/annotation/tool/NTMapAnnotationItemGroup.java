/*
 * Keeps one NTMapAnnotationItem per map region and offers merged views over all of them. Each list
 * getter builds a new LinkedList by joining the matching list of every item in the map's iteration
 * order. A HashMap does not fix that order, so the region order in the result is unspecified.
 * dispose and the refresh flag are passed on to every item.
 */
package com.sysazo.components.map3.render.manager.annotation.tool;

import app.map.poi.MapAnnotationItem;

import app.map.landmark.MapLandmarkItem;

import app.map.sprite.PositionedSprite;

import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

import map.render.gl.GraphicContext;

/**
 * 複数のNTMapAnnotationItemをリージョンと共に管理するクラス
 * 
 */
public class NTMapAnnotationItemGroup {

    private final Map<NTMapRegion, NTMapAnnotationItem> mAnnotationItemMap;

    public NTMapAnnotationItemGroup() {
        mAnnotationItemMap = new HashMap<>();
    }

    public void addAnnotationItem(NTMapRegion region, NTMapAnnotationItem item) {
        // A second item for the same region replaces the first one in the map; the replaced item
        // is not disposed here.
        mAnnotationItemMap.put(region, item);
    }

    /**
     * The items are disposed but stay in the map, so their regions are still listed by
     * getRegionSet afterwards.
     */
    public void dispose(final GraphicContext gc) {
        for (NTMapAnnotationItem item : mAnnotationItemMap.values()) {
            item.dispose(gc);
        }
    }

    public LinkedList<MapLandmarkItem> getMarkItemList() {
        LinkedList<MapLandmarkItem> itemList = new LinkedList<>();
        for (NTMapAnnotationItem item : mAnnotationItemMap.values()) {
            itemList.addAll(item.getMarkItemList());
        }
        return itemList;
    }

    public LinkedList<MapAnnotationItem> getNoteLabelAfterAlongLineList() {
        LinkedList<MapAnnotationItem> itemList = new LinkedList<>();
        for (NTMapAnnotationItem item : mAnnotationItemMap.values()) {
            itemList.addAll(item.getNoteLabelAfterAlonglineList());
        }
        return itemList;
    }

    public LinkedList<MapAnnotationItem> getNoteLabelBeforeAlongLineList() {
        final LinkedList<MapAnnotationItem> itemList = new LinkedList<>();
        for (NTMapAnnotationItem item : mAnnotationItemMap.values()) {
            itemList.addAll(item.getNoteLabelList());
        }
        return itemList;
    }

    /**
     * For each region, the normal labels come before that region's after-along-line labels.
     * getNoteLabelBeforeAlongLineList, by contrast, returns only the normal ones.
     */
    public LinkedList<MapAnnotationItem> getNoteLabelList() {
        final LinkedList<MapAnnotationItem> itemList = new LinkedList<>();
        for (NTMapAnnotationItem item : mAnnotationItemMap.values()) {
            itemList.addAll(item.getNoteLabelList());
            itemList.addAll(item.getNoteLabelAfterAlonglineList());
        }
        return itemList;
    }

    public LinkedList<PositionedSprite> getOnewayItemList() {
        final LinkedList<PositionedSprite> itemList = new LinkedList<>();
        for (NTMapAnnotationItem item : mAnnotationItemMap.values()) {
            itemList.addAll(item.getOnewayItemList());
        }
        return itemList;
    }

    /**
     * Returns the map's live key set rather than a copy.
     */
    public Set<NTMapRegion> getRegionSet() {
        return mAnnotationItemMap.keySet();
    }

    /**
     * True only if every item is flagged; with no items registered it returns true.
     */
    public boolean isRefresh() {
        for (NTMapAnnotationItem item : mAnnotationItemMap.values()) {
            if (!item.isRefresh()) {
                return false;
            }
        }
        return true;
    }

    public void setIsRefresh(boolean isRefresh) {
        for (NTMapAnnotationItem item : mAnnotationItemMap.values()) {
            item.setIsRefresh(isRefresh);
        }
    }
}
