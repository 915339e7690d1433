/*
 * Shows a list of guide points that keeps the next relevant point scrolled into view, while
 * letting the user scroll freely for a while. bindController resets the state and installs a touch
 * listener. setGuideRoute stores the route and creates an adapter through createAdapter only when
 * none exists or the NORMAL point list changed, then repositions the list. Positioning runs in
 * setSelectPosition, first from the initial dispatchDraw once children exist, then on each
 * refresh. A touch suspends auto-positioning, and releasing it schedules resetRunnable after
 * resetIntervalMs to turn it back on.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import mapcontrol.MapPartsViewer;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.sysazo.libra.core.GuideKind;

import java.util.Iterator;
import java.util.List;

import guidance.GuidanceInfo;
import guidance.GuidanceInfo.GuideFilter;
import guidance.GuidancePointViewData;

public class NaviPartsGuideGuidanceListLayout extends ListView {

    private MapPartsViewer mapController;
    private Handler handler;
    /**
     * False from touch-down until resetRunnable runs; setSelectPosition returns early while it is
     * false.
     */
    private boolean positionEnabled = true;
    private boolean scrollInitialized = false;
    /**
     * List index last jumped to, with -1 meaning none; setSelectPosition compares it with the new
     * target to choose between moving and re-pinning.
     */
    private int selectedPosition = -1;
    private int resetIntervalMs = 5000;
    private int scrollTimeMs = 2500;

    private GuidanceInfo guideRoute;

    private GuidanceListAdapter adapter;

    public NaviPartsGuideGuidanceListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            try {
                // Attributes are read without a namespace; absent values keep the defaults, and
                // any exception also leaves the defaults in place.
                resetIntervalMs = attrs.getAttributeIntValue(null, "position_reset_interval", 5000);
                scrollTimeMs = attrs.getAttributeIntValue(null, "list_scroll_time", 2500);
            } catch (Exception e) {
                //  ignore.
            }
        }
    }

    /**
     * Runs on the handler after a touch ends. Setting selectedPosition to -1 makes the next
     * setSelectPosition see a change and jump without animation.
     */
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            positionEnabled = true;
            selectedPosition = -1;
            setSelectPosition(false);
        }
    };

    /**
     * The listener uses handler, so bindController creates it before calling this.
     */
    private void initTouchBehavior() {
        setScrollingCacheEnabled(false);
        setSelected(true);
        setSmoothScrollbarEnabled(true);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event != null) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            positionEnabled = false;
                            // Cancels a pending reset, so a new touch keeps auto-positioning off.
                            handler.removeCallbacks(resetRunnable);
                        }
                        break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL: {
                            handler.postDelayed(resetRunnable, resetIntervalMs);
                        }
                        break;
                    }
                }
                // Returning false lets the ListView still handle the touch and scroll.
                return false;
            }
        });
    }

    private void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        setSelectPosition(true);
    }

    /**
     * Walks the filtered guide points, counting positions until the first one whose isActive() is
     * false. That count becomes a key through adapter.getItemKey, or getItemKey(-1) if no point
     * matched. It then searches the adapter rows for the same key, defaulting to row 0. E.g. for
     * filtered points active, active, inactive, the count is 2 and the list moves to the row whose
     * key equals getItemKey(2).
     */
    private synchronized void setSelectPosition(boolean scrollFlag) {
        if (getChildAt(0) == null) {
            // 表示部品の描画されていない時は処理をしない.
            return;
        }
        if (!positionEnabled || guideRoute == null || adapter == null) {
            return;
        }

        GuidancePointViewData activeGuidePoint = null;
        int selectedPosition = -1;
        Iterator<GuidancePointViewData> iterator = guideRoute.filterGuidePoints(guideFilter).iterator();
        while (iterator.hasNext()) {
            GuidancePointViewData guidePoint = iterator.next();
            selectedPosition++;
            if (!guidePoint.isActive()) {
                activeGuidePoint = guidePoint;
                break;
            }
        }

        int actualPosiion = adapter.getItemKey(activeGuidePoint != null ? selectedPosition : -1);
        // リスト内に同じキーが無い場合は先頭へ移動する.
        int jumpToIndex = 0;
        for (int position = 0; position < adapter.getCount(); position++) {
            if (adapter.getItemKey(position) == actualPosiion) {
                jumpToIndex = position;
                break;
            }
        }


        if (this.selectedPosition != jumpToIndex) {
            if (scrollFlag) {
                // The top offset is the list height minus the first child's height, so a row as
                // tall as that child ends at the list's bottom edge.
                smoothScrollToPositionFromTop(jumpToIndex, getHeight() - getChildAt(0).getHeight());
            } else {
                setSelectionFromTop(jumpToIndex, getHeight() - getChildAt(0).getHeight());
            }
        } else {
            // The target is unchanged, so it is re-pinned at the same offset without animation.
            setSelectionFromTop(this.selectedPosition, getHeight() - getChildAt(0).getHeight());
        }
        this.selectedPosition = jumpToIndex;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The first draw is the earliest point where children exist, since setSelectPosition
        // returns early without one, so the initial position is applied here only once.
        if (!scrollInitialized) {
            setSelectPosition(false);
            scrollInitialized = true;
        }
    }

    protected GuidanceListAdapter createAdapter(GuidanceInfo guidanceRoute) {
        return new GuidanceListAdapter(getContext(), guidanceRoute);
    }

    public void reset() {
        //empty
    }

    /**
     * Must be called before touches or route updates. It creates the handler used by the touch
     * listener and clears the adapter so the next setGuideRoute builds a fresh one.
     */
    public void bindController(MapPartsViewer controller) {
        mapController = controller;
        handler = new Handler();
        positionEnabled = true;
        scrollInitialized = false;
        selectedPosition = -1;
        adapter = null;
        initTouchBehavior();
    }

    /**
     * The adapter is rebuilt only when the NORMAL point list differs by equals from the adapter's;
     * otherwise the existing adapter is only notified.
     */
    public void setGuideRoute(GuidanceInfo guideRoute) {
        this.guideRoute = guideRoute;

        List<GuidancePointViewData> newList = guideRoute.getGuidePoints(GuidanceInfo.GuidanceInfoType.NORMAL);
        if (adapter == null) {
            adapter = createAdapter(guideRoute);
            setAdapter(adapter);
        } else if (!newList.equals(adapter.getGuidePoints())) {
            adapter = createAdapter(guideRoute);
            setAdapter(adapter);
        }
        refreshAdapter();
    }

    /**
     * 表示判定フィルタ
     */
    static final GuideFilter guideFilter = new GuideFilter() {
        @Override
        public boolean accept(GuidancePointViewData item) {
            if( item.getData().getKind() == GuideKind.LOCAL ) {
                return item.getData().isLocalVisible();
            }
            return item.getData().isVisible();
        }
    };
}
