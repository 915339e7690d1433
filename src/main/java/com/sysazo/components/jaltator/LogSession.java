/*
 * Holds the settings of one logging run (mode, version, time and distance intervals, writer,
 * unique ID, headers, listener and device info) as public mutable fields, with no logic of its
 * own.
 */
package com.sysazo.components.jaltator;

import com.sysazo.components.jaltator.internal.http.HeaderData;

import java.util.ArrayList;

import app.carlocation.RouteDataHolder;

public final class LogSession {

    /** ログモード. */
    public JaltaTorRecorder.LogMode logMode;
    /** バージョン番号. */
    public int version;
    /** 間隔時間. */
    public int intervalTime;
    /** ログ書き込みオブジェクト. */
    public JaltaTorRecorder.LogWriter writer;
    /** 一意のID. */
    public String uniqId;
    /** ヘッダーリスト. */
    public ArrayList<HeaderData> headers;
    /** リスナ. */
    public LogSessionListener listener;
    public RouteDataHolder deviceInfo;
    /** 間隔距離. */
    public int intervalDistance;
}
