/*
 * Holds the guidance state for a route: the navigation controller, the guidance result, the
 * ordered list of passing points, and mutable "next" indexes and current values that other code
 * updates. getTargetIndex and getGuidePointList choose the index or the point list for one of
 * three guidance kinds. loadImage fetches images through the controller's media loader. toString
 * dumps the public state in a fixed key order.
 */
package app.guidepoint;

import android.graphics.Bitmap;

import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.routesearch.guidance.NTMediaLoader;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;

import logging.ErrorLog;

import java.util.ArrayList;
import java.util.List;

public abstract class GuidanceInfo {

    @SuppressWarnings("unused")
    private static final String TAG = ErrorLog.tagOf(GuidanceInfo.class);

    public final NavigationController navigation;
    public final NTNvGuidanceResult guidanceResult;
    public final List<PassingPoint> guidePoints;
    /**
     * Returned by getTargetIndex for TARGET. Like the other int fields, it starts at 0 until code
     * outside this class sets it.
     */
    public int nextTargetGuidePointIndex;
    /**
     * ガイドポイントインデックス
     */
    public int nextGuidePointIndex;
    /**
     * 次の有効なガイドポイントインデックス
     */
    public int nextShowGuidePointIndex;
    /**
     * 次に到着するビアポイントインデックス
     */
    public int nextViaGuidePointIndex;

    /**
     * 風景インデックス
     */
    public int scenicId;

    /**
     * 現在のフロア情報
     */
    public int currentFloorIndex;

    /**
     * 現在の区間インデックス
     */
    public int currentSectionIndex ;

    /**
     * 現在の自然音声ガイド
     */
    public String currentNaturalGuideText;
    /**
     * 最大速度
     */
    public int maxSpeed;

    /**
     * The list is stored as given. The NORMAL list and getGuidePoint read this same list, so later
     * changes to it show up in both.
     */
    public GuidanceInfo(NavigationController navigation, NTNvGuidanceResult guidanceResult,
            List<PassingPoint> guidePoints) {
    	this.navigation = navigation;
    	this.guidanceResult = guidanceResult;
        this.guidePoints = guidePoints;
    }

    /**
     * ガイドポイント数を取得
     * 
     * @return ガイドポイント数
     */
    public final int getGuidePointCount() {
        // Returns one less than the list size, so 5 passing points give 4 and an empty list gives
        // -1.
        return guidePoints.size() - 1;
    }

    /**
     * An imageId of -1 means no image and gives null without touching the media loader.
     */
    public final Bitmap loadImage(int imageId) {
        if (imageId == -1) {
            return null;
        }

        NTMediaLoader mediaLoader = navigation.mediaLoader;
        // With no media loader on the controller, the result is also null rather than an error.
        if (mediaLoader == null) {
            return null;
        }

        return mediaLoader.getImageData(imageId);
    }

    public final PassingPoint getGuidePoint(int index) {
        // A negative index gives null. An index at or past the list size still throws
        // IndexOutOfBoundsException from List.get.
        if (index >= 0) {
            return guidePoints.get(index);
        }
        return null;
    }

    /**
     * 案内地点の種類: 通常の案内地点 (NORMAL)、ターゲット案内地点 (TARGET)、表示する案内地点 (SHOW).
     */
    public enum GuidanceTargetType {
        NORMAL,
        TARGET,
        SHOW
    }

    /**
     * 次の案内地点インデックスを種類ごとに取得
     */
    public final int getTargetIndex(GuidanceTargetType type) {
        // Any type other than TARGET or SHOW, which means NORMAL, falls to nextGuidePointIndex. A
        // null type throws NullPointerException at the switch.
        switch (type) {
            case TARGET:
                return nextTargetGuidePointIndex;
            case SHOW:
                return nextShowGuidePointIndex;
            default:
                return nextGuidePointIndex;
        }
    }

    /**
     * 種類ごとの案内地点リストをルート順に取得. NORMAL lists every guide point; TARGET and SHOW
     * keep the points whose guide point is a target or is shown.
     */
    public final List<PassingPoint> getGuidePointList(GuidanceTargetType type) {
        // For NORMAL the backing list itself is returned, not a copy. TARGET and SHOW get a new
        // list on each call.
        if (type == GuidanceTargetType.NORMAL) {
            return guidePoints;
        }
        List<PassingPoint> list = new ArrayList<>();
        for (PassingPoint point : guidePoints) {
            // Points with no guide point are left out of TARGET and SHOW but stay in the NORMAL
            // list.
            if (point.guidePoint != null && (type == GuidanceTargetType.TARGET ? point.guidePoint.isTarget() : point.guidePoint.isShow())) {
                list.add(point);
            }
        }
        return list;
    }

    @Override
    public String toString() {
        // GuidanceInfoMap keeps insertion order, so the printed keys follow the order of these
        // puts.
        GuidanceInfoMap map = new GuidanceInfoMap();

        map.put("CurrentSectionIndex", currentSectionIndex );
        map.put("NextGuidePointIndex", nextGuidePointIndex);
        map.put("NextTargetGuidePointIndex", nextTargetGuidePointIndex);
        map.put("NextShowGuidePointIndex", nextShowGuidePointIndex);
        map.put("NextViaGuidePointIndex", nextViaGuidePointIndex);
        map.put("ScenicId", scenicId);
        map.put("MaxSpeed", maxSpeed);
        map.put("CurrentNaturalGuideText", currentNaturalGuideText);
        map.put("CurrentFloorIndex", currentFloorIndex);
        // This is the raw list size, one more than getGuidePointCount returns.
        map.put("GuidePointCount", guidePoints.size());

        return map.toString();
    }
}
