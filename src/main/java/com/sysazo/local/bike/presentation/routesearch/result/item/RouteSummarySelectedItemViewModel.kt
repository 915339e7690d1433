/*
 * Extends the route row model for the selected-route detail panel, which starts in the selected
 * state. It tracks the displayed summary and tab index separately from the summary it was built
 * with. It also shows up to two construction text links. A tap on a construction link goes to the
 * hanko back-page URL when one is set. Otherwise it goes to the tapped item's URL, shown in a web
 * view dialog or an external browser.
 */
package com.sysazo.local.bike.presentation.routesearch.result.item

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.sysazo.local.bike.data.construction.ConstructionInfo
import com.sysazo.local.bike.data.construction.ConstructionInfoItems
import com.sysazo.local.bike.data.route.RouteSummary

open class RouteSummarySelectedItemViewModel(
    routeSummary: RouteSummary,
    private val listener: RouteSummaryClickListener?,
    isMember: Boolean,
    isFreeMemberEnableNavi: Boolean = false
) : RouteSummaryItemViewModel(routeSummary, listener, isMember) {

    // 詳細表示
    var tabIndex = 0
    /**
     * Starts as the constructor summary and follows every later updateRouteSummary call.
     * onClickList reports this value, not routeSummary.
     */
    var selectedSummary: RouteSummary? = routeSummary
    val routeArrangeEnabled = ObservableBoolean(false)

    // 工事
    val constructionText1 = ObservableField<String>()
    val constructionText2 = ObservableField<String>()

    var constructionInfoItems: ConstructionInfoItems? = null

    // タップ時の処理を保持
    var onClick: ((ConstructionInfo) -> Unit)? = null
    // 判子をwebsiteに戻って再検索URL
    var hankoBackPageUrl: String? = null

    val unavailableEtcTotalFare = ObservableField<Int>()

    /**
     * Runs after the superclass has built its observables. The call below sets tab 0, enables
     * route arrangement and sets the promotion flag.
     */
    init {
        // 詳細表示情報用
        isSelected.set(true)
        isShowPromote.set(!isMember && !isFreeMemberEnableNavi)
        updateRouteSummary(routeSummary, MOST_RECOMMEND_ROUTE_TAB_INDEX, isFreeMemberEnableNavi)
    }

    fun clearConstructionInfoItems() {
        constructionText1.set("")
        constructionText2.set("")
    }

    /**
     * Checks for a back-page URL first, so once one is set, taps ignore the construction items.
     * Otherwise the index must be within items. An item without textlinkUrl does nothing and does
     * not trigger onClick.
     */
    fun onClickConstruction(index: Int) {
        val backPageUrl = hankoBackPageUrl
        if (backPageUrl != null) {
            listener?.openBrowser(backPageUrl)
        } else {
            constructionInfoItems?.items?.get(index)?.let {
                it.textlinkUrl?.let { urlString ->
                    if (it.isWebViewDialog) {
                        listener?.showWebViewDialog(urlString)
                    } else {
                        listener?.openBrowser(urlString)
                    }
                    onClick?.invoke(it)
                }
            }
        }
    }

    /**
     * Ignores position and passes the current tab index along with selectedSummary instead.
     */
    override fun onClickList(position: Int) {
        selectedSummary?.let {
            listener?.onClickList(it, tabIndex)
        }
    }

    /**
     * Replaces the tap callback even when no items are given. Clearing first leaves both texts
     * empty when constructionItems or its items are null. With only one item, the second text is
     * set to null.
     */
    fun updateConstructionInfoItems(
        constructionItems: ConstructionInfoItems?,
        click: ((ConstructionInfo) -> Unit)?
    ) {
        onClick = click
        clearConstructionInfoItems()
        constructionInfoItems = constructionItems
        constructionItems?.items?.let { list ->
            constructionText1.set(list.getOrNull(0)?.textlinkText)
            constructionText2.set(list.getOrNull(1)?.textlinkText)
        }
    }

    /**
     * Both texts are overwritten, so they replace any construction text that was shown, while
     * constructionInfoItems itself stays as it is.
     */
    fun updateHankoBackPageUrlItem(url: String) {
        this.hankoBackPageUrl = url
        constructionText1.set("Webサイトに戻って再検索")
        constructionText2.set("")
    }

    /**
     * Overloads the base method rather than overriding it. It records the new summary and tab
     * position, and it recomputes the promotion flag without looking at selection.
     */
    fun updateRouteSummary(summary: RouteSummary, position: Int, isFreeMemberEnableNavi: Boolean = false) {
        super.updateRouteSummary(summary)
        selectedSummary = summary
        routeArrangeEnabled.set(true)
        tabIndex = position
        isShowPromote.set(!isMember && !isFreeMemberEnableNavi)
    }

    /**
     * A null fare clears the observable.
     */
    fun updateUnavailableEtcTotalFare(fare: Int?) {
        unavailableEtcTotalFare.set(fare)
    }
}
