/*
 * Routes a click on a card view to the adapter's onCardClicked, passing the clicked view and the
 * LanraZo captured at construction.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

import android.view.View;

import com.sysazo.local.bike.data.my.LanraZo;

public final class MyFolderListCardClickListener implements View.OnClickListener {
    public final MyFolderListCardAdapter adapter;
    /**
     * Fixed when the listener is made, so each click reports the item the listener was built for.
     */
    public final LanraZo spot;

    public MyFolderListCardClickListener(MyFolderListCardAdapter myFolderListCardAdapter, LanraZo lanraZo) {
        this.adapter = myFolderListCardAdapter;
        this.spot = lanraZo;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onCardClicked(this.spot, view);
    }
}
