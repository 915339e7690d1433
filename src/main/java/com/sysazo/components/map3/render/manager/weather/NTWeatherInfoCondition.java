/*
 * Holds the weather layer's display state, which is the kind of weather info to render, the
 * forecast data group, the image asset and visibility, and reports changes to one optional
 * listener. The setters store the new value and then call update, passing true when forecast data
 * or the image asset changed and false for type or visibility, so the listener can tell what must
 * be rebuilt. Notification happens synchronously inside the setter, after the field is written.
 */
package com.sysazo.components.map3.render.manager.weather;

import android.content.Context;

import com.sysazo.components.map3.render.manager.weather.type.NTWeatherForecastDataGroup;

import weather.WeatherInfoType;

/**
 * 各種天気の表示条件を管理するクラス.<br>
 */
public class NTWeatherInfoCondition {

    /**
     * 天気状態変更のリスナー.<br>
     */
    public interface NTOnWeatherInfoStatusChangeListener {

        /**
         * 状態が変更された際に呼び出される.<br>
         *
         * @param isForecastData
         *            地点天気情報または画像素材の変更かどうか
         */
        void onChangeStatus(boolean isForecastData);
    }

    private Context mContext;

    private NTWeatherInfoImageAsset mImageAsset;

    private boolean mIsVisible;

    private WeatherInfoType mWeatherInfoType;

    private NTWeatherForecastDataGroup mForecastData;

    private NTOnWeatherInfoStatusChangeListener mStatusChangeListener;

    /**
     * Starts with no image asset.
     */
    public NTWeatherInfoCondition(Context context) {
        this(context, null);
    }

    /**
     * Defaults are the WEATHER type, an empty forecast group and visible; no listener is set, so
     * changes go unreported until one is registered.
     */
    public NTWeatherInfoCondition(Context context, NTWeatherInfoImageAsset asset) {
        mContext = context;
        mImageAsset = asset;

        mWeatherInfoType = WeatherInfoType.WEATHER;
        mForecastData = new NTWeatherForecastDataGroup();
        mIsVisible = true;
    }

    /**
     * 天気情報のリスナーをセットする.
     *
     * @param listener
     *            天気レイヤーの情報変更のリスナー
     */
    public final void setOnWeatherInfoStatusChangeListener(NTOnWeatherInfoStatusChangeListener listener) {
        // Only one listener is kept; a later call replaces it and null stops notifications.
        mStatusChangeListener = listener;
    }

    /**
     * レンダラーが処理する天気情報のタイプをセットする.<br>
     *
     * @param type
     *            天気情報のタイプ
     */
    public void setWeatherInfoType(WeatherInfoType type) {
        mWeatherInfoType = type;
        // Notifies even when the type equals the current one.
        update(false);
    }

    /**
     * レンダラーが処理する天気情報のタイプを取得する.<br>
     *
     * @return 天気情報のタイプ
     */
    public WeatherInfoType getWeatherInfoType() {
        return mWeatherInfoType;
    }

    /**
     * レンダラーが処理する地点天気情報をセットする.<br>
     *
     * @param group
     *            地点天気情報
     */
    public void setForecastData(NTWeatherForecastDataGroup group) {
        // Passing the same group instance is ignored without notifying; a different instance, even
        // with equal contents, replaces it and notifies with true.
        if (mForecastData == group) {
            return;
        }
        mForecastData = group;
        update(true);
    }

    /**
     * レンダラーが処理する地点天気情報を取得する.<br>
     *
     * @return 地点天気情報
     */
    public NTWeatherForecastDataGroup getForecastDataGroup() {
        return mForecastData;
    }

    /**
     * 天気アイコンに用いる画像素材を設定する<br>
     *
     * @param asset
     *            画像素材
     */
    public void setImageAsset(NTWeatherInfoImageAsset asset) {
        // Unlike setForecastData, this always notifies, even for the same asset or null.
        mImageAsset = asset;
        update(true);
    }

    /**
     * 天気アイコンに用いる画像素材を取得する<br>
     *
     * @return 画像素材
     */
    public NTWeatherInfoImageAsset getImageAsset() {
        return mImageAsset;
    }

    /**
     * 表示可否の設定.<br>
     *
     * @param visible
     *            表示可否状態
     */
    public void setVisible(boolean visible) {
        mIsVisible = visible;
        update(false);
    }

    /**
     * 表示可否を取得.<br>
     *
     * @return
     *         表示可否状態
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 状態が変更された際に呼び出す.<br>
     *
     * @param isZoomData
     *            地点天気情報または画像素材の変更かどうか
     */
    private void update(boolean isZoomData) {
        // With no listener registered the change is not reported.
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(isZoomData);
        }
    }
}
