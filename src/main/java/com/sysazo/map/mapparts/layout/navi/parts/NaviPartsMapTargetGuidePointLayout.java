/*
 * Shows the next guide point as an arrow, an icon, a name and a distance text, and switches to
 * guide mode when its details button is clicked. bindViews looks up the views and wires the button
 * to send GUIDE_MODE through the controller's map state controller. updateGuidePoint then binds
 * the route's TARGET point to all four views. When AutoSettingsProvider reports enabled and
 * GuidanceHelper finds a point, that point is shown instead, with a fixed icon and suffix text.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import settings.AutoSettingsProvider;

import mapmanager.MapState;

import mapcontrol.MapPartsViewer;

import guidehelper.GuidanceHelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysazo.map.mapparts.widget.navi.DirectionBgColorView;

import guidance.GuidanceInfo;
import guidance.GuidancePointViewData;

import guideview.GuidanceListener;

/**
 * 次の案内地点を表現するレイアウト.
 */
public final class NaviPartsMapTargetGuidePointLayout extends FrameLayout {

    private MapPartsViewer mapController;
    private DirectionBgColorView directionArrow;
    private GuidanceListener iconView;
    private GuidanceListener nameView;
    private GuidanceListener textView;

    public NaviPartsMapTargetGuidePointLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyGuide(GuidanceListener view, GuidancePointViewData guide) {
        if (view == null) {
            return;
        }
        view.bind(guide);
    }

    /**
     * Does nothing until bindViews has found the arrow view.
     */
    public void resetArrow() {
        if (directionArrow != null) {
            directionArrow.applyDefaultBackground();
        }
    }

    public void bindViews(MapPartsViewer controller) {
        mapController = controller;
        directionArrow = (DirectionBgColorView) findViewById(R.id.image_map_direction_arrow);
        iconView = (GuidanceListener) findViewById(R.id.image_map_direction_icon);
        nameView = (GuidanceListener) findViewById(R.id.text_map_next_point_name);
        textView = (GuidanceListener) findViewById(R.id.text_map_next_point_distance);

        View detailsButton = (View) findViewById(R.id.layout_map_next_point_details_btn);
        if (detailsButton != null) {
            detailsButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mapController is read at click time, so the click uses the controller last
                    // passed to bindViews.
                    mapController.getMapStateController().sendEvent(MapState.MapStateEvent.GUIDE_MODE);
                }
            });
        }
    }

    public void updateGuidePoint(GuidanceInfo route) {
        GuidancePointViewData guidePoint = route.getGuidePoint(GuidanceInfo.GuidanceInfoType.TARGET);
        boolean useAuto = false;
        // 設定が有効で別の案内地点がある場合は、その地点と専用のテキスト・アイコンを表示する.
        if (AutoSettingsProvider.isEnabled(getContext())) {
            GuidancePointViewData autoPoint = GuidanceHelper.findGuidePoint(route);
            if (autoPoint != null) {
                useAuto = true;
                guidePoint = autoPoint;
            }
        }

        // The fixed icon and text are set after binding, so they overwrite what bind put in those
        // views. With no point at all, every view keeps its old content.
        if (guidePoint != null) {
            applyGuide(directionArrow, guidePoint);
            applyGuide(iconView, guidePoint);
            applyGuide(nameView, guidePoint);
            applyGuide(textView, guidePoint);
            if (useAuto) {
                if (iconView instanceof ImageView) {
                    ((ImageView) iconView).setImageResource(R.drawable.ic_nivi_auto_point);
                }
                if (textView instanceof TextView) {
                    ((TextView) textView).setText(R.string.navi_auto_guidance_suffix);
                }
            }
        }
    }
}
