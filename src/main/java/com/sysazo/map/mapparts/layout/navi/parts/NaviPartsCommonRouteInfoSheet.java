/*
 * Bottom sheet that shows route information, made of a header, a detail body and a speed limit
 * view, all bound to the same map parts viewer. The sheet's state is kept in a field, and tapping
 * the header toggles between collapsed and expanded. When the view goes from hidden to visible, a
 * global layout listener scrolls the sheet content back to the top. updateRouteInfo sends each
 * guidance update to all three parts. bind must run before updateRouteInfo, and onDestroy removes
 * the layout listener.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import viewer.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import guidance.GuidanceInfo;

import prefs.RouteMode;

public final class NaviPartsCommonRouteInfoSheet extends CoordinatorLayout {

    private NaviPartsCommonSheetBody sheetBody;
    private NaviPartsCommonSheetHeader sheetHeader;
    private BottomSheetBehavior bottomSheetBehavior;
    /**
     * Starts collapsed and is applied to the behaviour in bind; after that the callback's
     * onStateChanged keeps it in step with the sheet.
     */
    private int sheetState = BottomSheetBehavior.STATE_COLLAPSED;
    private SpeedLimitLayout speedLimitLayout;
    /**
     * Kept so the listener can be removed again in onDestroy or before a new one is added in bind.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public NaviPartsCommonRouteInfoSheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy(){
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
    }

    /**
     * The header is bound before the body because the body's ETA listener forwards the new route
     * mode to the header.
     */
    public void bind(final MapPartsViewer mapPartsViewer){

        //見出し部
        sheetHeader = findViewById(R.id.mapparts_navi_common_route_info_sheet_header);
        sheetHeader.bindViews(mapPartsViewer);
        //詳細部
        sheetBody = findViewById(R.id.mapparts_navi_common_route_info_sheet_body);
        sheetBody.bind(mapPartsViewer);
        sheetBody.setOnEtaSettingListener(new NaviPartsCommonSheetBody.EtaSettingListener() {
            @Override
            public void onEtaSettingSelected(RouteMode routeMode) {
                sheetHeader.applyMode(routeMode);
            }
        });

        final NestedScrollView bottomLayout = findViewById(R.id.mapparts_navi_common_route_info_sheet_root);

        // BottomSheetBehaviorオブジェクトを取得
        bottomSheetBehavior = BottomSheetBehavior.from(bottomLayout);
        bottomSheetBehavior.setState(sheetState);
        bottomSheetBehavior.N0(false);
        bottomSheetBehavior.c0(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onSlide(View view, float slideOffset) {
                // スライド中の処理
            }

            @Override
            public void onStateChanged(View view, int newState) {
                // スライド開始時と完了時の処理
                sheetState = newState;
            }

        });

        sheetHeader.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                // Only the two settled states are toggled; a tap while the sheet is dragging,
                // settling or in any other state does nothing.
                if (sheetState == BottomSheetBehavior.STATE_COLLAPSED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (sheetState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });


        //速度制限表示
        speedLimitLayout = findViewById(R.id.mapparts_navi_common_route_info_sheet_speed_limit);
        speedLimitLayout.onMapPartsViewerChanged(mapPartsViewer);

        // The tag holds the last seen visibility as an Integer so the layout listener can notice
        // changes; it must be set before the listener is added or the cast in the listener would
        // fail.
        setTag(getVisibility());

        // Removing the old listener first keeps repeated bind calls from stacking listeners on the
        // view tree observer.
        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Acts only on a visibility change: for example GONE to VISIBLE scrolls the
                // content to the top, while VISIBLE to INVISIBLE only updates the tag.
                if ((int) getTag() != getVisibility()) {

                    setTag(getVisibility());

                    if (getVisibility() == View.VISIBLE) {

                        bottomLayout.scrollTo(0, 0);
                    }
                }
            }
        });
    }

    /**
     * All three parts must already be bound; each gets the same guidance object.
     */
    public void updateRouteInfo(GuidanceInfo guidanceInfo){
        sheetHeader.setRouteInfo(guidanceInfo);
        sheetBody.refresh(guidanceInfo);
        speedLimitLayout.updateSpeedLimit(guidanceInfo);
    }

}
