/*
 * Turns a typhoon response string into a serial and a list of typhoon entries by Gson mapping of
 * the "serial" and "typhoon_list" JSON keys. Instances come only from create, because the
 * constructor is private. create returns null for a null or empty string and for any exception
 * thrown while parsing, so callers must check for null before using the getters.
 */
package com.sysazo.components.map3.options.access.loader.common.value.typhoon;

import android.text.TextUtils;

import com.sysazo.components.map3.render.manager.typhoon.type.NTTyphoonData;

import java.util.List;

import com.google.gson.Gson;

import com.google.gson.annotations.SerializedName;

/**
 * 台風情報をサーバから取得した時のデータを保持するクラス
 *
 */
public class NTTyphoonMainInfo {

    @SerializedName("serial")
    private String mSerial = null;
    @SerializedName("typhoon_list")
    private List<NTTyphoonData> mTyphoonList = null;

    private NTTyphoonMainInfo() {
        // DO NOTHING
    }

    /**
     * 台風情報のレスポンスを解析してインスタンスを生成する
     *
     * @param response レスポンスのデータ
     * @return NTTyphoonMainInfo、解析できない場合はnull
     */
    public static NTTyphoonMainInfo create(final String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }

        final Gson serializer = new Gson();
        try {
            return serializer.fromJson(response, NTTyphoonMainInfo.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * シリアルを取得する
     *
     * @return シリアル
     */
    public String getSerial() {
        return mSerial;
    }

    /**
     * 台風情報リストを取得する
     *
     * @return 台風情報リスト
     */
    public List<NTTyphoonData> getTyphoonList() {
        return mTyphoonList;
    }
}
