/*
 * Builds and refreshes a sectioned settings list whose rows depend on membership status, stored
 * vehicles and the saved home, and turns row taps into navigator actions. The init block
 * subscribes to memberUseCase.userStatusCheckObserve in viewModelScope, and each emission calls
 * setupView, which rebuilds the whole list through createMyPageItemList and hands it to the
 * adapter. The item factories pick each row's sub text, either a string resource id or a literal
 * string, plus a color attribute. Taps reach the anonymous adapter callback, which logs a
 * select-content event and then opens a URL built from appUrls.baseUrl or calls a navigator
 * method, sending non-members to a member page instead. onCleared nulls the navigator, so later
 * navigation calls do nothing.
 */
package com.sysazo.local.bike.presentation.mypage

import androidx.lifecycle.viewModelScope
import com.sysazo.local.bike.R
import com.sysazo.local.bike.infra.net.url.AppUrls
import com.sysazo.local.bike.infra.net.url.MemberPageUrls
import com.sysazo.local.bike.infra.net.url.member.MemberPageFlow
import com.sysazo.local.bike.infra.net.url.member.MemberPageInductionType
import com.sysazo.local.bike.presentation.mypage.adapter.MyPageAdapter
import com.sysazo.local.bike.presentation.mypage.adapter.MyPageAdapter.MyPageAdapterCallback
import com.sysazo.local.bike.presentation.mypage.adapter.MyPageAdapter.MyPageItem
import com.sysazo.local.bike.presentation.toolbar.ToolbarViewModel
import com.sysazo.local.bike.usecase.GarageUseCase
import com.sysazo.local.bike.usecase.MemberUseCase
import com.sysazo.local.bike.usecase.MyDataUseCase
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The toolbar menu argument is decided once, at construction: R.menu.menu_my_page when isNoMember
 * is true, otherwise null, so a later status change does not alter it.
 */
class MyPageViewModel(
    private var navigator: MyPageNavigator?,
    val memberUseCase: MemberUseCase,
    val myDataUseCase: MyDataUseCase,
    val garageUseCase: GarageUseCase,
    val appUrls: AppUrls,
) : ToolbarViewModel(
    navigator,
    if (memberUseCase.isNoMember) R.menu.menu_my_page else null,
) {

    /**
     * Membership flags are read when the row is tapped, not when the list was built, so a tap
     * follows the current status even if the list has not been rebuilt yet.
     */
    val adapter: MyPageAdapter = MyPageAdapter(object : MyPageAdapterCallback {
        override fun onClickList(type: MyPageItemType) {
            when (type) {
                MyPageItemType.MILEAGE -> {
                    sendFirebaseAnalytics("マイレージ")
                    val mileageUrl = MemberPageUrls.MILEAGE_PAGE.createUrl(appUrls.baseUrl)
                    this@MyPageViewModel.navigator?.showWebView(mileageUrl)
                }
                MyPageItemType.USER_LOCATION_SETTING -> {
                    sendFirebaseAnalytics("自車アイコンの設定")
                    this@MyPageViewModel.navigator?.onClickUserLocationSetting()
                }
                MyPageItemType.VEHICLE_MANAGER -> {
                    sendFirebaseAnalytics("車種選択")
                    // Unlike the rows below, which test isMember, this row tests isNoMember: a
                    // non-member gets the web view for the SYSAZO_ID_INTRO URL instead of the
                    // vehicle manager.
                    when (memberUseCase.isNoMember) {
                        true -> {
                            val sysazoIdIntroUrl = MemberPageUrls.SYSAZO_ID_INTRO.createUrl(appUrls.baseUrl)
                            this@MyPageViewModel.navigator?.showWebView(sysazoIdIntroUrl)
                        }
                        false -> this@MyPageViewModel.navigator?.onClickCarManager()
                    }
                }
                MyPageItemType.MY_HOME -> {
                    sendFirebaseAnalytics("自宅")
                    when (memberUseCase.isMember) {
                        true -> this@MyPageViewModel.navigator?.onClickMyHome()
                        false -> this@MyPageViewModel.navigator?.showMemberPage(
                            MemberPageInductionType.MYHOME
                        )
                    }
                }
                MyPageItemType.MY_SPOT -> {
                    sendFirebaseAnalytics("Myフォルダ")
                    when (memberUseCase.isMember) {
                        true -> this@MyPageViewModel.navigator?.onClickLanraZo() // Myフォルダ画面へ遷移
                        false -> this@MyPageViewModel.navigator?.showMemberPage(
                            MemberPageInductionType.LANRAZO
                        )
                    }
                }
                MyPageItemType.DELETE_HISTORY -> {
                    sendFirebaseAnalytics("地点履歴の削除")
                    when (memberUseCase.isMember) {
                        true -> this@MyPageViewModel.navigator?.onClickDeleteHistory()
                        false -> this@MyPageViewModel.navigator?.showMemberPage(
                            MemberPageInductionType.SPOT_HISTORY
                        )
                    }
                }
                // All three account rows share one handler, opening the member page with no
                // induction type and the USER_INFO flow.
                MyPageItemType.ACCOUNT_INFO_MEMBER, MyPageItemType.ACCOUNT_INFO_PLUS_MEMBER, MyPageItemType.ACCOUNT_INFO_FREE -> {
                    sendFirebaseAnalytics("アカウント管理")
                    this@MyPageViewModel.navigator?.showMemberPage(null, MemberPageFlow.USER_INFO)
                }
                MyPageItemType.LOG_IN -> showLogInPage()
            }
        }
    })

    /**
     * The list is filled only when this flow emits or when setupView is called from outside, so
     * the adapter stays as it was until then.
     */
    init {
        memberUseCase
            .userStatusCheckObserve
            .onEach {
                setupView()
            }
            .launchIn(viewModelScope)
    }

    /**
     * The row order is fixed: data, registration and account sections, each starting with a
     * SectionItem header. Only the account row and the optional login row vary with membership.
     */
    private suspend fun createMyPageItemList(): List<MyPageItem> {
        val list = mutableListOf<MyPageItem>()
        // データセクション
        list.add(MyPageItem.SectionItem(R.string.my_page_data))
        list.add(createMileageItem())
        list.add(createUserLocationSetting())

        // 登録情報セクション
        list.add(MyPageItem.SectionItem(R.string.my_page_register_info))
        list.add(createVehicleManagerItem())
        list.add(createMyHomeItem())
        list.add(createLanraZoItem())
        list.add(MyPageItem.SingleLineItem(MyPageItemType.DELETE_HISTORY))

        // アカウント管理
        list.add(MyPageItem.SectionItem(R.string.my_page_account_manager))
        // For example, isMember true and isPlusMember false gives the member account row, and
        // isMember false gives the free row whatever isPlusMember holds.
        when (memberUseCase.isMember) {
            false -> list.add(createFreeAccountInfoItem()) // 非会員の場合
            else -> when (memberUseCase.isPlusMember) {
                true -> list.add(createPlusMemberAccountInfoItem()) // Plus会員の場合
                false -> list.add(createMemberAccountInfoItem()) // 一般会員の場合
            }
        }
        // This is checked separately from isMember above, so the login row appears only when
        // isNoMember is true.
        if (memberUseCase.isNoMember) {
            // ログインボタン
            list.add(MyPageItem.SingleLineItem(MyPageItemType.LOG_IN))
        }
        return list
    }

    private fun createMileageItem(): MyPageItem.DoubleLineItem {
        // A null or false mileageMember selects the free sub text. Only an explicit true selects
        // the member text.
        val subResId =
            if (memberUseCase.mileageInformation.mileageMember == true) R.string.my_page_mileage_sub_member else R.string.my_page_mileage_sub_free
        val subColorResId =
            if (memberUseCase.mileageInformation.mileageMember == true) R.attr.text_error else R.attr.text_emphasis_link
        return MyPageItem.DoubleLineItem(
            MyPageItemType.MILEAGE,
            subResId,
            subColorResId,
        )
    }

    private fun createUserLocationSetting(): MyPageItem.SingleLineItem {
        return MyPageItem.SingleLineItem(MyPageItemType.USER_LOCATION_SETTING)
    }

    // 廃車されていない最初の車両の名前をサブに表示
    private suspend fun createVehicleManagerItem(): MyPageItem.DoubleLineItem {
        // Non-members skip the garage read entirely. For a list [scrapped A, B with empty nickname
        // and modelName "X"], B is chosen and its sub text is "X" in text_sub.
        val primaryGarageEntity = if (memberUseCase.isNoMember) {
            null
        } else {
            garageUseCase.getGarageListFromLocal().firstOrNull { !it.isScrapped }
        }
        // Typed Any because it holds either an Int resource id or the nickname or model name
        // String.
        val subResId: Any
        val subColorResId: Int
        if (primaryGarageEntity == null) {
            subResId = R.string.my_page_vehicle_manager_sub_free
            subColorResId = R.attr.text_emphasis_link
        } else {
            subResId = when {
                primaryGarageEntity.nickname.isNotEmpty() -> primaryGarageEntity.nickname
                primaryGarageEntity.modelName.isNotEmpty() -> primaryGarageEntity.modelName
                else -> R.string.my_page_vehicle_manager_sub_is_registered_user_car_data
            }
            subColorResId = R.attr.text_sub
        }
        return MyPageItem.DoubleLineItem(
            MyPageItemType.VEHICLE_MANAGER,
            subResId,
            subColorResId
        )
    }

    private suspend fun createMyHomeItem(): MyPageItem.DoubleLineItem {
        // A failed lookup becomes null and falls back to the free text with the link color. A
        // non-null but empty className passes "" as the sub text, yet still gets
        // text_emphasis_link, because the color test needs a non-empty string.
        val myHome = myDataUseCase.getMyHome().getOrNull()
        val subText = myHome?.className
        val subResId = subText ?: R.string.my_page_my_home_sub_free
        val subColorResId = when (subText?.isNotEmpty()) {
            true -> R.attr.text_sub
            else -> R.attr.text_emphasis_link
        }
        return MyPageItem.DoubleLineItem(MyPageItemType.MY_HOME, subResId, subColorResId)
    }

    private fun createLanraZoItem(): MyPageItem.DoubleLineItem {
        return MyPageItem.DoubleLineItem(
            MyPageItemType.MY_SPOT,
            R.string.my_page_my_spot_sub,
            R.attr.text_sub,
        )
    }

    private fun createFreeAccountInfoItem(): MyPageItem.DoubleLineItem {
        return MyPageItem.DoubleLineItem(
            MyPageItemType.ACCOUNT_INFO_FREE,
            R.string.my_page_account_info_free_sub,
            R.attr.text_emphasis_link
        )
    }

    private fun createMemberAccountInfoItem(): MyPageItem.ThreeLineItem {
        val accountInfo = memberUseCase.accountInformation
        // Joined as "paymentName / courseName", which becomes the third line. The plus-member row
        // below builds the same text.
        val subText = "${accountInfo.paymentName} / ${accountInfo.courseName}"

        return MyPageItem.ThreeLineItem(
            MyPageItemType.ACCOUNT_INFO_MEMBER,
            when (memberUseCase.hasLoginMailAddress()) {
                true -> ""
                false -> R.string.my_page_account_info_member_sub
            },
            subText,
            R.attr.text_sub,
        )
    }

    private fun createPlusMemberAccountInfoItem(): MyPageItem.ThreeLineItem {
        val accountInfo = memberUseCase.accountInformation
        val subText = "${accountInfo.paymentName} / ${accountInfo.courseName}"

        return MyPageItem.ThreeLineItem(
            MyPageItemType.ACCOUNT_INFO_PLUS_MEMBER,
            when (memberUseCase.hasLoginMailAddress()) {
                true -> ""
                false -> R.string.my_page_account_info_member_sub
            },
            subText,
            R.attr.text_sub,
        )
    }

    private fun sendFirebaseAnalytics(itemId: String?) {
        // A null id skips logging. Every call in this class passes a non-null literal, and each is
        // logged under the fixed screen name "マイページ".
        itemId?.let {
            AnalyticsLogger.logSelectContent("マイページ", it)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // After this, every navigator?. call in the callback and in showLogInPage does nothing.
        navigator = null
    }

    fun setupView() {
        // Building the list suspends on the garage and home reads, so it runs in viewModelScope
        // and is cancelled with the view model. The finished list replaces the adapter contents in
        // one call.
        viewModelScope.launch {
            adapter.addAllItemList(createMyPageItemList())
        }
    }

    fun showLogInPage() {
        // Used both by the LOG_IN row and by outside callers. The URL is resolved against
        // appUrls.baseUrl at call time.
        navigator?.showWebView(MemberPageUrls.LOG_IN.createUrl(appUrls.baseUrl))
    }
}
