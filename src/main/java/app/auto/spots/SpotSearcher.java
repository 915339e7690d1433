/*
 * Spot search contract that reports through callbacks, a list of spots to onSuccess or a Throwable
 * to onError, plus a cancel operation.
 */
package app.auto.spots;

import com.sysazo.local.bike.data.Spot;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * スポットを検索する.
 */
public interface SpotSearcher {

    void searchSpots(@NotNull Function1<? super List<Spot>, Unit> onSuccess, @NotNull Function1<? super Throwable, Unit> onError);

    void cancel();
}
