/*
 * Pairs a zoom-in and a zoom-out ZoomButton and passes enable state, click listeners and repeat
 * speed through to them. Both buttons are bound in onFinishInflate, which also sets their repeat
 * interval. Every setter therefore needs inflation to have finished.
 */
package com.sysazo.map.mapparts.widget.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ZoomButton;

public class MapZoomController extends RelativeLayout {

    protected ZoomButton zoomInButton;
    protected ZoomButton zoomOutButton;

    public MapZoomController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        zoomInButton = findViewById(R.id.zoom_in_btn);
        zoomOutButton = findViewById(R.id.zoom_out_btn);
        // A ZoomButton keeps firing its click listener while it is held. 350 means one zoom step
        // about every 350 ms, until setZoomSpeed is called again.
        setZoomSpeed(350);
    }

    /**
     * ズームインボタンの押下可否を設定します.
     *
     * @param isZoomInEnabled ズームインボタンを押下可能とするか
     */
    public void setIsZoomInEnabled(boolean isZoomInEnabled) {
        // A disabled button takes neither taps nor held repeats.
        zoomInButton.setEnabled(isZoomInEnabled);
    }

    /**
     * ズームアウトボタンの押下可否を設定します.
     *
     * @param isZoomOutEnabled ズームアウトボタンを押下可能とするか
     */
    public void setIsZoomOutEnabled(boolean isZoomOutEnabled) {
        zoomOutButton.setEnabled(isZoomOutEnabled);
    }

    /**
     * ズームインボタン押下時のリスナーを設定します.
     *
     * @param onClickListener OnClickListener
     */
    public void setOnZoomInClickListener(View.OnClickListener onClickListener) {
        zoomInButton.setOnClickListener(onClickListener);
    }

    /**
     * ズームアウトボタン押下時のリスナーを設定します.
     *
     * @param onClickListener OnClickListener
     */
    public void setOnZoomOutClickListener(View.OnClickListener onClickListener) {
        zoomOutButton.setOnClickListener(onClickListener);
    }

    /**
     * 拡大縮小させる場合の間隔を設定します.
     *
     * @param milliseconds 拡大縮小処理の実行間隔
     */
    public void setZoomSpeed(long milliseconds) {
        // Both buttons get the same interval; this class has no way to set a speed for one button
        // alone.
        zoomInButton.setZoomSpeed(milliseconds);
        zoomOutButton.setZoomSpeed(milliseconds);
    }

}
