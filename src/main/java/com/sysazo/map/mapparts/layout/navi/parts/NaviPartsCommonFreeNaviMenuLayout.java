/*
 * Menu for free navigation with two buttons: one opens the navigation section of the contents
 * manager, the other asks for confirmation before stopping free navigation. bind must be called
 * after inflation so both buttons can be found and given their click handlers; onDestroy holds no
 * cleanup.
 */
package com.sysazo.map.mapparts.layout.navi.parts;

import dialog.DialogType;

import viewer.MapPartsViewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import contents.ContentsTab;

public final class NaviPartsCommonFreeNaviMenuLayout extends LinearLayout {

    private ImageButton navigationButton = null;
    private ImageButton stopNaviButton = null;
    private MapPartsViewer mapPartsRootView;

    public NaviPartsCommonFreeNaviMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onDestroy(){
    }

    /**
     * Stores the viewer and wires both buttons; the click handlers use the viewer passed in here.
     */
    public void bind(final MapPartsViewer mapPartsRootView){

        this.mapPartsRootView = mapPartsRootView;

        //ナビ画面へボタン
        navigationButton = findViewById(R.id.mapparts_navi_common_nevi_simple_mode_button);
        navigationButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mapPartsRootView.getContentsManager().open(ContentsTab.Section.Type.NAVI);
            }
        });
        //自由ナビ終了ボタン
        stopNaviButton = findViewById(R.id.mapparts_navi_common_nevi_stop_navi_button);
        stopNaviButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stopping is not done directly; the confirmation dialog decides whether free
                // navigation ends.
                mapPartsRootView.getDialogManager().showDialog(DialogType.STOP_FREE_NAVIGATION_CONFIRM);
            }
        });


    }
}
