package app.map.listener;

import android.graphics.PointF;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.NTOnAccessRequestListener;
import com.sysazo.local.bike.data.Coord;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import map.traffic.DayNightMode;
import map.traffic.MapDisplayMode;
import map.traffic.TrackingMode;

import app.util4.MapPosition;

/**
 * マップ関連のイベント転送用リスナー。
 */
public interface MapEventListener {
    /**
     * マップ表示モードの変更を通知する。
     *
     * @param userDisplayMap 地図表示種類
     * @param display        昼夜表示種類
     */
    void onRouteChanged(MapDisplayMode userDisplayMap, DayNightMode display);

    /**
     * マップ表示位置を変更された場合に通知される。
     *
     * @param mapPosition マップ位置情報
     */
    void onChangeMapPosition(MapPosition mapPosition);

    /**
     * 長押しされた場合に通知される。
     *
     * @param screen スクリーン座標位置。
     * @param ground マップ地点座標位置。
     */
    void onLongPress(final PointF screen, final NTGeoLocation ground);

    /**
     * マップが表示開始される場合に通知される。
     */
    void onLoadStarted();

    /**
     * マップのロードが完了した場合に通知される。
     */
    void onDoneFirstDraw();

    /**
     * マップのクローズが命じられた場合。
     */
    void onMapClosed();

    /**
     * マップがタッチされた通知。
     */
    void onMapTouched();

    /**
     * マップがスクロールされた通知。
     * @param deltaX 移動距離X
     * @param deltaY 移動距離Y
     */
    void onScroll(final int deltaX, final int deltaY);

    /**
     * マップタッチスクロールが開始された通知。
     */
    void onStartTouchScroll();

    /**
     * マップの長押しスクロール開始通知。
     */
    void onStartLongPressScroll();

    /**
     * マップ関連のアクセスで失敗が発生した場合の通知。
     *
     * @param type リクエストタイプ。
     */
    void onAccessFailure(NTOnAccessRequestListener.NTMapRequestType type);

    /**
     * マップ関連のアクセスで成功が発生した場合の通知。
     *
     * @param type リクエストタイプ。
     */
    void onAccessSuccess(NTOnAccessRequestListener.NTMapRequestType type);

    /**
     * 各種マップデータ選択時の通知。
     *
     * @param event イベントタイプ。
     */
    void onItemsUpdated(ArrayList event);

    /**
     * スポットが変化した時の通知
     *
     * @param spots 選択スポットリスト
     */
    void onSpotsUpdated(LinkedHashSet spots);

    /**
     * スポット選択が変化した際の通知
     *
     * @param spot 選択スポット
     */
    void onSpotSelected(Coord spot);

    /**
     * マップのメニュー表示要求の通知。
     */
    void onMapMenuRequested();

    /**
     * マップの追従モード変更通知。
     *
     * @param nextTrackingMode 変更後の追従モード。
     */
    void onChangeTrackingMode(TrackingMode nextTrackingMode);
}
