package com.sysazo.value;

import com.sysazo.value.ridersroute.ridersroute.RidersRouteCore;
import com.sysazo.value.routesearch.RouteSearchParameter;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * スポット詳細画面→スポットシーンでスポットを検索→決定したのち推薦ルート登録を行う場合に必要なArgumentクラスを保持
 */
public class PeltaRiaInputFlowValue implements Serializable {

    /**
     * スポット選択結果リスト.
     */
    public ArrayList<RouteCreateSpotValue> originalSpotList = null;

    /**
     * 選択スポットの変更時、targetSpotと更替するスポットのindex.
     */
    public int targetIndex = -1;

    /**
     * 選択したスポット
     */
    public RouteCreateSpotValue targetSpot;

    /**
     * 日付
     */
    public String dateString;

    /**
     * スポットの指定タイプ（出発・経由・到着）、及び推薦ルートから遷移されたことを表す指定
     * 推薦ルートの「追加」ボタンから遷移される場合はSpecifyType.NONEで受け取ること
     */
    public RouteSearchParameter.SpecifyType specifyType;

    /**
     * 推薦ルートの「変更」ボタンから遷移された場合はtrue
     */
    public boolean isFromList;

    /**
     * 自宅登録から遷移された場合はtrue
     */
    public boolean isFromHomeReg = false;

    /**
     * ツーリングノート画面から遷移された場合はtrue
     */
    public boolean isFromTouringNote = false;

    /**
     * 推薦ルートから遷移した際に、推薦ルートのCoreを格納するとする各画面で使用可能となる.
     */
    public RidersRouteCore routeCore = null;
}
