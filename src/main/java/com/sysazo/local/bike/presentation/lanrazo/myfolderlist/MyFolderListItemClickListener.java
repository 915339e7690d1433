/*
 * Routes a click on a list item view to the adapter's onItemClicked, passing the clicked view and
 * the LanraZo captured at construction.
 */
package com.sysazo.local.bike.presentation.lanrazo.myfolderlist;

import android.view.View;

import com.sysazo.local.bike.data.my.LanraZo;

public final class MyFolderListItemClickListener implements View.OnClickListener {
    public final MyFolderListItemAdapter adapter;
    /**
     * Fixed when the listener is made, so each click reports the item the listener was built for.
     */
    public final LanraZo spot;

    public MyFolderListItemClickListener(MyFolderListItemAdapter myFolderListItemAdapter, LanraZo lanraZo) {
        this.adapter = myFolderListItemAdapter;
        this.spot = lanraZo;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onItemClicked(this.spot, view);
    }
}
