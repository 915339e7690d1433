/*
 * Routes a view click to one of two static click handlers, picked by the integer kind given at
 * construction, and passes along the adapter and item captured then.
 */
package com.sysazo.local.bike.presentation.mypage.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sysazo.local.bike.data.traffictext.TrafficTextRoad;
import com.sysazo.local.bike.presentation.traffictext.road.TrafficTextRoadAdapter;

public final class AdapterItemClickListener implements View.OnClickListener {

    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final Object item;

    public AdapterItemClickListener(RecyclerView.Adapter adapter, Object obj, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 goes to the three-line MyPage item handler and any other value falls to the road
        // handler. An adapter or item of the wrong type for the kind fails its cast with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                MyPageAdapter.ThreeLineItemViewHolder.onItemClicked((MyPageAdapter) this.adapter, (MyPageAdapter.MyPageItem.ThreeLineItem) this.item, view);
                return;
            default:
                TrafficTextRoadAdapter.onRoadClicked((TrafficTextRoadAdapter) this.adapter, (TrafficTextRoad) this.item, view);
                return;
        }
    }
}
