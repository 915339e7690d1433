/*
 * Lets one Function1 class serve two calls, picked by kind. With kind 0, the DAO in first, the
 * MyFolderEntity in second and the SQLiteConnection argument go to MyFolderDao_Impl.runUpdate. Any
 * other kind passes the SpotDetailViewModel in first, the Spot in second and a ShortUrl argument
 * to SpotDetailViewModel.shareSpotWithUrl$lambda$12$lambda$11.
 */
package com.sysazo.local.bike.infra.database.mydata;

import com.sysazo.local.bike.data.ShortUrl;
import com.sysazo.local.bike.data.Spot;
import com.sysazo.local.bike.infra.database.mydata.data.MyFolderEntity;
import com.sysazo.local.bike.presentation.spotdetail.SpotDetailViewModel;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;

public final class MyFolderOrSpotDetailInvoker implements Function1 {

    // Selects which of the merged calls this function performs.
    public final int kind;

    /**
     * Holds the MyFolderDao_Impl for kind 0 and a SpotDetailViewModel otherwise.
     */
    public final Object first;

    /**
     * Holds the entity to update for kind 0 and the Spot to share otherwise.
     */
    public final Object second;

    public MyFolderOrSpotDetailInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object argument) {
        // first, second and the argument must all match the branch that kind selects, or a cast
        // throws ClassCastException.
        switch (kind) {
            case 0:
                return MyFolderDao_Impl.runUpdate((MyFolderDao_Impl) first, (MyFolderEntity) second, (SQLiteConnection) argument);
            default:
                return SpotDetailViewModel.shareSpotWithUrl$lambda$12$lambda$11((SpotDetailViewModel) first, (Spot) second, (ShortUrl) argument);
        }
    }
}
