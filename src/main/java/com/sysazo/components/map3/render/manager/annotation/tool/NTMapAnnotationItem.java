/*
 * Collects the renderable pieces of one map area in four lists: note labels drawn normally, note
 * labels drawn after along-line items, landmark marks and one-way sprites. Callers fill the lists
 * through the add methods and read them back through getters that return the live lists. Finally
 * they call dispose, which releases note and mark resources and empties every list. A refresh flag
 * is stored next to the lists for callers; nothing here reads or changes it except its setter.
 */
package com.sysazo.components.map3.render.manager.annotation.tool;

import app.map.poi.MapAnnotationItem;

import app.mapannotation.ImageAnnotation;

import app.map.landmark.MapLandmarkItem;

import app.map.sprite.PositionedSprite;

import java.util.LinkedList;
import java.util.List;

import map.render.gl.GraphicContext;

/**
 * アノテーションアイテムの管理クラス
 */
public class NTMapAnnotationItem {

    /** アノテーションのアイテムリスト */
    private final LinkedList<MapAnnotationItem> mNoteLabelList = new LinkedList<>();
    /** アノテーションのアイテムリスト(沿道の後で描画する) */
    private final LinkedList<MapAnnotationItem> mNoteLabelAfterAlonglineList = new LinkedList<>();
    /** マークのアイテムリスト */
    private final LinkedList<MapLandmarkItem> mMarkItemList = new LinkedList<>();
    /** 一方通行のアイテムリスト */
    private final LinkedList<PositionedSprite> mOnewayItemList = new LinkedList<>();
    /** リフレッシュ状態の管理 */
    private boolean mIsRefresh = false;

    /**
     * ノートラベルのリストを追加<br>
     *
     * @param noteLabelList
     */
    public void addNoteLabelList(List<MapAnnotationItem> noteLabelList) {
        this.mNoteLabelList.addAll(noteLabelList);
    }

    /**
     * Sorts each item by its annotation data. Type "icon" always goes to the normal list. Any
     * other type is cast to ImageAnnotation and goes to the after-along-line list only when its
     * priority is below maxPriority and its enabled flag is false. With maxPriority 10, a text
     * item of priority 3 that is not enabled is deferred; priority 10, or priority 3 with enabled
     * set, stays in the normal list.
     */
    public void addNoteLabelList(List<MapAnnotationItem> noteLabelList, int maxPriority) {
        for (MapAnnotationItem annotationItem : noteLabelList) {
            if (annotationItem.getMapAnnotationObject().getAnnotationData().getType().equals("icon")) {
                mNoteLabelList.add(annotationItem);
            } else {
                final ImageAnnotation image = (ImageAnnotation) annotationItem.getMapAnnotationObject();
                if (annotationItem.getMapAnnotationObject().getAnnotationData().getPriority() < maxPriority && !image.enabled) {
                    mNoteLabelAfterAlonglineList.add(annotationItem);
                } else {
                    mNoteLabelList.add(annotationItem);
                }
            }
        }
    }

    /**
     * マークアイテムのリストを追加<br>
     *
     * @param markItemList
     */
    public void addMarkItemList(List<MapLandmarkItem> markItemList) {
        this.mMarkItemList.addAll(markItemList);
    }

    /**
     * 一方通行アイテムのリストを追加<br>
     *
     * @param onewayItemList
     */
    public void addOneWayItemList(List<PositionedSprite> onewayItemList) {
        this.mOnewayItemList.addAll(onewayItemList);
    }

    /**
     * アイテムリストを削除<br>
     */
    public void dispose(final GraphicContext gc) {
        for (MapAnnotationItem noteLabelItem : mNoteLabelList) {
            if (noteLabelItem.getMapAnnotationObject() instanceof ImageAnnotation) {
                final ImageAnnotation imageAnnotation = (ImageAnnotation) noteLabelItem.getMapAnnotationObject();
                if (imageAnnotation.bitmapSprite != null) {
                    imageAnnotation.bitmapSprite.dispose();
                }
            }
            // The item is disposed while holding its own monitor, so this step waits for any other
            // block synchronized on the same item.
            synchronized (noteLabelItem) {
                noteLabelItem.dispose();
            }
        }
        mNoteLabelList.clear();
        for (MapAnnotationItem noteLabelItem : mNoteLabelAfterAlonglineList) {
            if (noteLabelItem.getMapAnnotationObject() instanceof ImageAnnotation) {
                final ImageAnnotation imageAnnotation = (ImageAnnotation) noteLabelItem.getMapAnnotationObject();
                if (imageAnnotation.bitmapSprite != null) {
                    imageAnnotation.bitmapSprite.dispose();
                }
            }
            synchronized (noteLabelItem) {
                noteLabelItem.dispose();
            }
        }
        mNoteLabelAfterAlonglineList.clear();

        for (MapLandmarkItem markItem : mMarkItemList) {
            if (markItem.renderState != null) {
                markItem.renderState.dispose();
            }
        }
        mMarkItemList.clear();

        // One-way sprites are only dropped from the list; no dispose call is made on them here.
        mOnewayItemList.clear();
    }

    /**
     * The getters return the internal lists themselves, so any change the caller makes alters this
     * object's contents.
     */
    public LinkedList<MapLandmarkItem> getMarkItemList() {
        return mMarkItemList;
    }

    public LinkedList<MapAnnotationItem> getNoteLabelAfterAlonglineList() {
        return mNoteLabelAfterAlonglineList;
    }

    public LinkedList<MapAnnotationItem> getNoteLabelList() {
        return mNoteLabelList;
    }

    public LinkedList<PositionedSprite> getOnewayItemList() {
        return mOnewayItemList;
    }

    public boolean isRefresh() {
        return mIsRefresh;
    }

    public void setIsRefresh(boolean isRefresh) {
        this.mIsRefresh = isRefresh;
    }
}
