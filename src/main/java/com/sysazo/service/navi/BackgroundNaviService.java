/*
 * A bound service that keeps navigation running in the background. As soon as it is created, it
 * promotes itself to a location-type foreground service with a navigation notification. Clients
 * bind and receive it through LocalBinder as a ForegroundController, which lets them redraw the
 * notification for reroute or route-shown state and record a foreground flag. The notification is
 * removed on unbind and on destroy; if location permission is missing or startForeground fails,
 * the service stops itself.
 */
package com.sysazo.service.navi;

import logging.ErrorLogger;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.IBinder;

import androidx.core.app.ServiceCompat;

import com.sysazo.app.NaviApplication;

import navigation.ForegroundController;
import navigation.NotificationHelper;

import permission.PermissionHelper;

/**
 * ナビゲーションをバックグラウンドにて実行するためのサービス.
 */
public class BackgroundNaviService extends Service implements ForegroundController {

    /**
     * startForeground and updateNotification use the same id, so each update replaces the
     * foreground notification rather than adding another.
     */
    private static final int NOTIFICATION_ID = 100000;

    private boolean foreground = false;

    private final IBinder binder = new LocalBinder();

    /**
     * ローカルバインダ.
     */
    public class LocalBinder extends Binder {

        public ForegroundController getService() {
            return BackgroundNaviService.this;
        }
    }

    /**
     * フォアグラウンドのサービスを開始する.
     */
    private void startForegroundNotification() {
        //位置情報の権限が取得出来ていない場合パーミッションエラーとなるのでバックグラウンド起動しない
        if (!PermissionHelper.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            stopSelf();
            return;
        }
        // The first notification reads reroute and route-shown state from the application's
        // navigation controller, so that controller must exist by the time the service is created.
        try {
            //開始出来なかった場合はサービスを停止する
            ServiceCompat.startForeground(this, NOTIFICATION_ID,
                    NotificationHelper.createNotification(this, ((NaviApplication) getApplication()).getNavigationController().isReroute(), ((NaviApplication) getApplication()).getNavigationController().isShowingRoute()),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION);
        } catch (Exception e) {
            ErrorLogger.log(e, "BGNavi");
            stopSelf();
        }
    }

    /**
     * 通知を更新する.
     */
    @Override
    public void updateNotification(boolean isReroute, boolean showingRoute) {
        Notification notification = NotificationHelper.createNotification(this, isReroute, showingRoute);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // getSystemService can return null; in that case the update is dropped silently.
        if (notificationManager != null) {
            notificationManager.notify(NOTIFICATION_ID, notification);
        }
    }

    @Override
    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    @Override
    public boolean isForeground() {
        return foreground;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        startForegroundNotification();
    }

    @Override
    public void onDestroy() {
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        stopForeground(true);
        return super.onUnbind(intent);
    }
}
