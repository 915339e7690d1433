/*
 * Describes a saved route with start, goal and via points, an id and a name. getRegisterTimeStr
 * reformats registerTime into a slash-separated date for display.
 */
package com.sysazo.value.ridersroute.myroute

import com.sysazo.local.bike.data.DateFormat

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class MyRoutePlan : Serializable {

    /** ルートの作成日時- */
    @SerializedName("register_time")
    var registerTime: String? = null

    var goal: MyRouteNodeValue? = null

    var start: MyRouteNodeValue? = null

    var via: List<MyRouteNodeValue>? = null

    var viaStr: String? = null

    /**
     * -1 and an empty name stay as defaults until a value is set.
     */
    var id: Int = -1

    var name: String = ""

    /**
     * 登録日時をスラッシュ区切りの日付文字列で取得.
     *
     * @return 日付文字列
     */
    fun getRegisterTimeStr(): String {
        // A missing time and a failed conversion both give an empty string, so this never returns
        // null.
        val registerTime = this.registerTime ?: return ""
        return DateFormat.convertOtherFormatDateString(
            registerTime,
            DateFormat.DATETIME_UNIT_MILLISECOND,
            DateFormat.DATE_SPLIT_SLASH
        ) ?: ""
    }

}
