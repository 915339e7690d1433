/*
 * Shows a large or small guidance image for a guide point based on its distance and road type, and
 * reports through isActive whether one is visible. The constructor reads four distance limits from
 * a styled integer array. bind looks up the two image views and starts the layout inactive and
 * hidden. Each update either shows an image and sets active, or resets the whole layout to
 * inactive and GONE. currentImageId lets a picture already on screen skip being applied again.
 */
package com.sysazo.map.mapparts.layout.navi.subparts;

import util.DialogUtil;

import viewer.MapPartsViewer;

import listener.GuidanceListener;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.carlocation.RoadType;

import guidance.GuidePointViewData;

import attrs.NaviAttrs;

/**
 * 案内図非表示・表示を集約して処理.
 */
public final class NaviSubpartsGuidanceImageLayout extends RelativeLayout {

    /**
     * Indexes 0 and 1 are the large and small limits for ordinary roads, and 2 and 3 are the
     * limits for highways. Entries the array lacks read as -1.
     */
    private int[] distances;
    /**
     * Resource id of the picture on screen, -1 when none; both views share it.
     */
    private int currentImageId = -1;
    private boolean active = false;

    public NaviSubpartsGuidanceImageLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, NaviAttrs.NaviSubpartsStyleable);

        setGuidanceImageDistanceArray(typedArray);

        typedArray.recycle();
    }

    private MapPartsViewer mapContext;

    private GuidanceListener largeImageView;
    private GuidanceListener smallImageView;

    /**
     * A value of -1 from getLargeImageId means no picture. When the id matches the one already
     * shown, nothing is applied again and the image counts as shown.
     */
    private boolean showLargeImage(GuidePointViewData point) {
        final int imageResId = point.getInfo().getLargeImageId();
        if (imageResId != -1) {
            if (currentImageId == imageResId) {
                return true;
            }

            // コンテント更新
            applyGuide(largeImageView, point);
            // The view is cast to ImageView, so the large view found in bind must be one.
            if (((ImageView) largeImageView).getDrawable() == null) {
                // ドローアブルをセットできなかった
                if (largeImageView.getVisibility() == View.VISIBLE) {
                    largeImageView.setVisibility(View.GONE);
                }
                return false;
            }

            // 可視設定
            smallImageView.setVisibility(View.GONE);
            largeImageView.setVisibility(View.VISIBLE);

            currentImageId = imageResId;
            return true;
        }

        // 表示させる画像がないので非表示化
        if (largeImageView.getVisibility() == View.VISIBLE) {
            largeImageView.setVisibility(View.GONE);
        }
        return false;
    }

    private boolean showSmallImage(GuidePointViewData point) {
        final int imageResId = point.getInfo().getSmallImageId();
        if (imageResId != -1) {
            if (currentImageId == imageResId) {
                return true;
            }

            // コンテント更新
            applyGuide(smallImageView, point);
            if (((ImageView) smallImageView).getDrawable() == null) {
                // ドローアブルをセットできなかった
                if (smallImageView.getVisibility() == View.VISIBLE) {
                    smallImageView.setVisibility(View.GONE);
                }
                return false;
            }

            // 可視設定
            largeImageView.setVisibility(View.GONE);
            smallImageView.setVisibility(View.VISIBLE);

            currentImageId = imageResId;
            return true;
        }

        // 表示させる画像がないので非表示化
        if (smallImageView.getVisibility() == View.VISIBLE) {
            smallImageView.setVisibility(View.GONE);
        }
        return false;
    }

    /**
     * Uses the small-image limit, the longer reach, as the outer bound before any image is tried.
     */
    private boolean isWithinDistance(GuidePointViewData point) {
        int distance = point.getInfo().getRoadType() == RoadType.HIGHWAY ?
                distances[3] : distances[1];
        return point.getDistance() <= distance;
    }

    private boolean isShowing() {
        if (smallImageView.getVisibility() == View.VISIBLE) {
            return true;
        }

        return largeImageView.getVisibility() == View.VISIBLE ? true : false;
    }

    private void reset() {
        active = false;
        currentImageId = -1;
        setVisibility(View.GONE);
    }

    private void updateImageVisibility(GuidePointViewData point, final int pointDistance) {
        final int largeImageShowingDistance;
        final int smallImageShowingDistance;

        // Example with ordinary-road limits of 300 and 700: at 200 m the large image is tried
        // first. At 500 m, or when the large one fails, the small image is tried. Beyond 700 m
        // tryShow stops before reaching here.
        if (point.getInfo().getRoadType() == RoadType.HIGHWAY) {
            largeImageShowingDistance = distances[2];
            smallImageShowingDistance = distances[3];
        } else {
            largeImageShowingDistance = distances[0];
            smallImageShowingDistance = distances[1];
        }

        // A large image that shows ends the method here; otherwise the small check below still
        // runs.
        if (pointDistance <= largeImageShowingDistance) {
            if (showLargeImage(point)) {
                return;
            }
        } else {
            // 大交差点を非表示にする
            if (largeImageView.getVisibility() == View.VISIBLE) {
                largeImageView.setVisibility(View.GONE);
            }
        }

        if (pointDistance <= smallImageShowingDistance) {
            showSmallImage(point);
        }
    }

    private boolean tryShow(GuidePointViewData point) {
        if (point == null) {
            return false;
        }

        // 画像を表示していい距離になってる？
        if (!isWithinDistance(point)) {
            // 画像を表示していい距離になっていない
            return false;
        }

        // 距離に対して表示非表示判定
        updateImageVisibility(point, point.getDistance());

        // 表示判定
        if (isShowing()) {
            active = true;
            return true;
        }

        return false;
    }

    private void applyGuide(GuidanceListener view, GuidePointViewData point) {
        if (view == null) {
            return;
        }
        view.setGuidePoint(point);
    }

    private void setGuidanceImageDistanceArray(TypedArray typedArray) {
        // Styleable index 2 holds the id of the limit array, which is read only when that id
        // resolves.
        int imageDistanceResId = typedArray.getResourceId(2, -1);
        if (imageDistanceResId != -1) {
            TypedArray distanceTypedArray = getResources().obtainTypedArray(imageDistanceResId);
            distances = new int[distanceTypedArray.length()];
            for (int i = 0; i < distanceTypedArray.length(); i++) {
                distances[i] = distanceTypedArray.getInteger(i, -1);
            }
            distanceTypedArray.recycle();
        }
    }

    public void showHelp() {
        if (getContext() instanceof Activity) {
            // The dialog resource is fixed, and contexts that are not an Activity get no dialog.
            DialogUtil.showDialog((Activity) getContext(), 2131100685);
        }
    }

    /**
     * アクティブであるかの検出.
     *
     * @return ガイド画像が表示されていたらtrue
     */
    public boolean isActive() {
        return active;
    }

    public void bind(final MapPartsViewer mapContext) {
        this.mapContext = mapContext;

        largeImageView = findViewById(R.id.mapparts_navi_basic_guidepoint_guide_image_view);
        smallImageView = findViewById(R.id.mapparts_navi_basic_guidepoint_guide_image_small_view);

        // Starts inactive, with no image and the layout GONE.
        reset();
    }

    public void update(final GuidePointViewData point) {
        // Any failure, including a null point, clears active and the cached id and hides the
        // layout.
        if (!tryShow(point)) {
            // 画像が表示されるのを止める
            reset();
        }
    }

}
